// Stand-in for Minecraft's network buffer over a netty ByteBuf; item ids go as text, not registry ids.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf {
    private final ByteBuf source;

    public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registries) { this.source = source; }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    public void writeUtf(String text) {
        // No length limit here; Minecraft's throws when the text exceeds 32767 characters.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
    }

    public int readableBytes() { return source.readableBytes(); }
    public boolean release() { return source.release(); }
}
