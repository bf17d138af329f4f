// Stand-in for Minecraft's menu slot: its container, stack and index in the menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final ItemStack item;
    public int index;

    public Slot(Container container, ItemStack item) { this.container = container; this.item = item; }

    /**
     * Returns the stack given at construction; Minecraft's reads it from the container.
     */
    public ItemStack getItem() { return item; }
}
