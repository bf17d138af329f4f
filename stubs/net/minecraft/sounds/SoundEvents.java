// Stand-in for Minecraft's sound events, named by their identifiers.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Identifier EXPERIENCE_ORB_PICKUP =
            Identifier.fromNamespaceAndPath("minecraft", "entity.experience_orb.pickup");

    private SoundEvents() {}
}
