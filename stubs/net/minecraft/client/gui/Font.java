// Stand-in for Minecraft's font, which this project only hands on to the renderer.
package net.minecraft.client.gui;

public class Font {}
