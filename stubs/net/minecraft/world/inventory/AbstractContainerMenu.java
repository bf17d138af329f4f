// Stand-in for Minecraft's container menu: its id, state id and slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private int stateId;

    protected AbstractContainerMenu(int containerId) { this.containerId = containerId; }

    public Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /**
     * Always 0 here, as nothing sets it; Minecraft's changes as the menu's contents change.
     */
    public int getStateId() { return stateId; }
}
