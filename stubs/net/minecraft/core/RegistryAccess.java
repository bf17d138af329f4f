// Stand-in for Minecraft's registries; nothing this project encodes looks an entry up in them.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

import net.minecraft.resources.RegistryOps;

public class RegistryAccess {
    public <T> RegistryOps<T> createSerializationContext(DynamicOps<T> ops) { return new RegistryOps<>(ops); }
}
