// Stand-in for Minecraft's player: an entity with an inventory and the menu it has open.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu;

    public Inventory getInventory() { return inventory; }
}
