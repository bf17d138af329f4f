// Stand-in for DataFixerUpper's codec: encodes a value through the ops it is given.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
}
