package com.lorrivel.utilityaddon;

/**
 * Locates this version's {@link UtilPlatform} implementation by class name,
 * so it isn't referenced at compile time.
 */
public final class Platforms {
    private static UtilPlatform instance;

    private Platforms() {}

    public static UtilPlatform get() {
        // The instance is created on first use. A failed lookup leaves instance null, so every
        // later call tries again and throws again.
        if (instance == null) {
            try {
                instance = (UtilPlatform) Class
                        .forName("com.lorrivel.utilityaddon.compat.UtilPlatformImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable t) {
                throw new IllegalStateException(
                        "Cipher UtilityAddon: no UtilPlatform for this Minecraft version", t);
            }
        }
        return instance;
    }
}
