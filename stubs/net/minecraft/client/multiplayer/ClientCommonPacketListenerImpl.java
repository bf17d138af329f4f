// Stand-in for Minecraft's connection: keeps each packet sent.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public abstract class ClientCommonPacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();

    /**
     * Only records the packet; Minecraft's sends it over the connection.
     */
    public void send(Packet<?> packet) { sent.add(packet); }
}
