// Stand-in for Minecraft's client world: its entities and registries.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;

public record ClientLevel(RegistryAccess registryAccess, List<Entity> entities) {
    public Iterable<Entity> entitiesForRendering() { return entities; }
}
