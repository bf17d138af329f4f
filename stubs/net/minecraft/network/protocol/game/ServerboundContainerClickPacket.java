// Stand-in for Minecraft's slot click packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.ClickType;

public record ServerboundContainerClickPacket(int containerId, int stateId, int slotNum, int buttonNum,
                                              ClickType clickType) implements Packet<Object> {}
