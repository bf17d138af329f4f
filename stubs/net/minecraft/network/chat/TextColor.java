// Stand-in for Minecraft's text colour, an RGB value.
package net.minecraft.network.chat;

import java.util.Locale;

public record TextColor(int value) {
    public String serialize() { return String.format(Locale.ROOT, "#%06X", value); }
}
