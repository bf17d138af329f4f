// Stand-in for DataFixerUpper's ops: builds values of one format (JSON, for JsonOps).
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);
    T createBoolean(boolean value);
    T createList(List<T> values);
    T createMap(Map<String, T> entries);
}
