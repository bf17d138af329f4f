// Stand-in for Minecraft's container, which slots name as the store they show.
package net.minecraft.world;

public interface Container {}
