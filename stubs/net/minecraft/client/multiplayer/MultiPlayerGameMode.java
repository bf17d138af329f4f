// Stand-in for Minecraft's client game mode: a slot click is sent as a packet, with no local prediction.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    private final ClientPacketListener connection;

    public MultiPlayerGameMode(ClientPacketListener connection) { this.connection = connection; }

    public void handleInventoryMouseClick(int containerId, int slot, int button, ClickType type, Player player) {
        // Sent without the changed slots and carried stack that Minecraft's packet includes.
        connection.send(new ServerboundContainerClickPacket(containerId, player.containerMenu.getStateId(), slot,
                button, type));
    }
}
