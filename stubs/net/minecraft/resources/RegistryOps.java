// Stand-in for Minecraft's registry-aware ops: hands each call on to the ops it wraps.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;

import java.util.List;
import java.util.Map;

public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;

    public RegistryOps(DynamicOps<T> delegate) { this.delegate = delegate; }

    @Override public T createString(String value) { return delegate.createString(value); }
    @Override public T createBoolean(boolean value) { return delegate.createBoolean(value); }
    @Override public T createList(List<T> values) { return delegate.createList(values); }
    @Override public T createMap(Map<String, T> entries) { return delegate.createMap(entries); }
}
