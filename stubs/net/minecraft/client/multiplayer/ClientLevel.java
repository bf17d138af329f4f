// Stand-in for Minecraft's client world: the entities in render distance and the world's registries.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;

public class ClientLevel {
    public final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess;

    public ClientLevel(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public Iterable<Entity> entitiesForRendering() { return entities; }
    public RegistryAccess registryAccess() { return registryAccess; }
}
