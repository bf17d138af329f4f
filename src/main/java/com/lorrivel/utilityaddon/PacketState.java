package com.lorrivel.utilityaddon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Shared state for the Packet Tools module and its HUD buttons. */
public final class PacketState {
    public static volatile boolean enabled = false;

    /** When true this client still sends container UI packets. */
    public static boolean sendUiPackets = true;
    /** When true container UI packets queue instead of sending. */
    public static boolean delayUiPackets = false;
    /** Queued outbound packets awaiting {@link #flushDelayedPackets()}. */
    public static final List<Packet<?>> delayedPackets = new ArrayList<>();

    /** Saved screen and menu. */
    public static Screen savedScreen;
    public static AbstractContainerMenu savedMenu;

    private PacketState() {}

    /**
     * Sends the queued packets and clears the queue. The send and delay flags
     * are reset while flushing so the queued packets go straight out the
     * connection, then restored. Returns how many were flushed.
     */
    public static int flushDelayedPackets() {
        Minecraft mc = Minecraft.getInstance();
        // The queue is copied and cleared before the connection check. With no connection, the
        // queued packets are dropped and 0 is returned.
        List<Packet<?>> packets = new ArrayList<>(delayedPackets);
        delayedPackets.clear();
        if (mc.getConnection() == null) return 0;
        // Both flags are saved and then restored in finally. A send that throws still leaves the
        // user's send and delay settings as they were.
        boolean delay = delayUiPackets, send = sendUiPackets;
        delayUiPackets = false;
        sendUiPackets = true;
        try {
            for (Packet<?> packet : packets) {
                mc.getConnection().send(packet);
            }
        } finally {
            delayUiPackets = delay;
            sendUiPackets = send;
        }
        // This counts packets handed to send, not packets confirmed as delivered.
        return packets.size();
    }

    public static void message(String text) {
        Notify.send(text);
    }
}
