package com.lorrivel.utilityaddon;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;

/**
 * Captures the most recent game message the server sent, so the Copy
 * Server Message module can put it on the clipboard as JSON or as a
 * MiniMessage string.
 */
public final class ServerMessages {
    /** Written from the message event, read when copying. */
    private static volatile Component last;

    private ServerMessages() {}

    public static void register() {
        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            // Overlay (action bar) text is not captured.
            if (overlay) return;
            // Only the newest non-overlay game message is kept; each new one replaces the last.
            last = message;
        });
    }

    /**
     * Copies the last captured message to the clipboard, as MiniMessage when
     * {@code miniMessage} is true, otherwise as JSON. JSON encoding needs the
     * world's registries.
     */
    public static void copyLast(boolean miniMessage) {
        Minecraft mc = Minecraft.getInstance();
        // The message is read once into a local, so a message arriving during the copy cannot
        // change what gets serialized.
        Component c = last;
        if (c == null) {
            Notify.send("No server message captured yet.");
            return;
        }

        final String out;
        if (miniMessage) {
            out = MiniMessageSerializer.serialize(c);
        } else {
            // MiniMessage output needs no world, so only the JSON branch requires a level.
            if (mc.level == null) {
                Notify.send("Join a world first (JSON needs the registries).");
                return;
            }
            try {
                // getOrThrow raises if encoding fails. The catch reports the error and leaves the
                // clipboard unchanged.
                out = toJson(c);
            } catch (RuntimeException e) {
                Notify.send("Could not serialize message: " + e.getMessage());
                return;
            }
        }

        mc.keyboardHandler.setClipboard(out);
        Notify.send("Copied last server message (" + (miniMessage ? "MiniMessage" : "JSON") + ") to clipboard.");
    }

    /** The component as JSON, encoded with the world's registries; Packet Tools copies screen titles with it. */
    public static String toJson(Component c) {
        JsonElement json = ComponentSerialization.CODEC
                .encodeStart(
                        Minecraft.getInstance().level.registryAccess().createSerializationContext(JsonOps.INSTANCE),
                        c)
                .getOrThrow();
        return json.toString();
    }
}
