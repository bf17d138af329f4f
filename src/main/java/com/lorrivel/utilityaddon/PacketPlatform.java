package com.lorrivel.utilityaddon;

/**
 * Per-version platform hook for the packet tools.
 */
public interface PacketPlatform {
    /** Initialises the platform's packet hooks. */
    void init();
}
