// Stand-in for Minecraft's player inventory; slots name it as their container.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;

public class Inventory implements Container {}
