package com.lorrivel.utilityaddon;

import net.minecraft.world.item.ItemStack;

/**
 * Per-version platform hook implemented in {@code compat.UtilPlatformImpl}
 * (HUD layers, screenshots, sounds and item access touch version-specific APIs).
 */
public interface UtilPlatform {
    /** Registers this addon's HUD layers. Call once at build time. */
    void registerHuds();

    /** Saves a screenshot whose filename starts with {@code prefix}. */
    void takeScreenshot(String prefix);

    /** Plays a short alert sound. */
    void playAlertSound();

    /** Stack count held by a container item, or -1 if it isn't one. */
    int containerStackCount(ItemStack stack);

    /** Whether Packet Tools is available on this Minecraft version. */
    boolean packetToolsSupported();

    /** Sets up the Packet Tools.
     *  Only called when {@link #packetToolsSupported()} is true. */
    void initPacketTools();
}
