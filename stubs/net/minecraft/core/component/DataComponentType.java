// Stand-in for Minecraft's data component type, the key of one piece of item data.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}
