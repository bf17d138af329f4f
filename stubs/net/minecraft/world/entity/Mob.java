// Stand-in for Minecraft's mob, a kind of entity.
package net.minecraft.world.entity;

public class Mob extends Entity {}
