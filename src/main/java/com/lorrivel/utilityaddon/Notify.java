package com.lorrivel.utilityaddon;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

/**
 * Sends a short chat notice to the player. The prefix is built from
 * {@code Component.literal} + {@code withStyle}.
 */
public final class Notify {
    /** Where messages are delivered. */
    public static volatile Consumer<Component> sink = c -> {};

    private Notify() {}

    /** Sends a "[Cipher Utility] msg" line in the addon's tag colour. */
    public static void send(String text) {
        // With the default sink, every message is discarded until a real sink is assigned.
        sink.accept(prefixed(text));
    }

    /** "[Cipher Utility] msg" in purple + white, pure-literal. */
    public static Component prefixed(String text) {
        // The message text carries its own white colour, so it does not take on the prefix's
        // purple.
        return Component.literal("[Cipher Utility] ")
                .withStyle(s -> s.withColor(0x9D6FFF))
                .append(Component.literal(text).withStyle(s -> s.withColor(0xFFFFFF)));
    }
}
