// Stand-in for Minecraft's text style: colour and decorations, each null until set.
package net.minecraft.network.chat;

/**
 * Only colour and decorations exist here; Minecraft's style also carries click and hover events,
 * insertion and font, which applyTo likewise inherits.
 */
public record Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
                    Boolean obfuscated) {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);

    public TextColor getColor() { return color; }
    public boolean isBold() { return Boolean.TRUE.equals(bold); }
    public boolean isItalic() { return Boolean.TRUE.equals(italic); }
    public boolean isUnderlined() { return Boolean.TRUE.equals(underlined); }
    public boolean isStrikethrough() { return Boolean.TRUE.equals(strikethrough); }
    public boolean isObfuscated() { return Boolean.TRUE.equals(obfuscated); }

    public Style withColor(int rgb) {
        return new Style(new TextColor(rgb), bold, italic, underlined, strikethrough, obfuscated);
    }
    public Style withBold(Boolean b) { return new Style(color, b, italic, underlined, strikethrough, obfuscated); }

    /** This style with each unset part taken from {@code parent}. */
    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, or(bold, parent.bold), or(italic, parent.italic),
                or(underlined, parent.underlined), or(strikethrough, parent.strikethrough),
                or(obfuscated, parent.obfuscated));
    }

    private static Boolean or(Boolean own, Boolean parent) { return own != null ? own : parent; }
}
