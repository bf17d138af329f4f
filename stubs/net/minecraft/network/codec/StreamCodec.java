// Stand-in for Minecraft's network codec, its encoding half.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    void encode(B buffer, V value);
}
