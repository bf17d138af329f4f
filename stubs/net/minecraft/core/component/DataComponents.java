// Stand-in for Minecraft's data component types: the stacks a container item holds.
package net.minecraft.core.component;

import net.minecraft.world.item.component.ItemContainerContents;

public final class DataComponents {
    public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>("container");

    private DataComponents() {}
}
