package com.lorrivel.utilityaddon;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

/** Renders a {@link Component} tree to the MiniMessage dialect (tag format). */
public final class MiniMessageSerializer {
    private MiniMessageSerializer() {}

    public static String serialize(Component component) {
        // Flatten the tree into (style, text) runs first.
        List<Run> runs = new ArrayList<>();
        // Runs with empty text are dropped. Returning Optional.empty() keeps the visitor walking
        // the whole tree.
        component.visit((style, content) -> {
            if (!content.isEmpty()) runs.add(new Run(style, content));
            return Optional.empty();
        }, Style.EMPTY);

        StringBuilder sb = new StringBuilder();
        String prevColor = null;
        boolean bold = false, italic = false, under = false, strike = false, obf = false;

        for (Run r : runs) {
            Style s = r.style();
            // Close decorations that are no longer in effect.
            if (bold && !s.isBold()) { sb.append("</bold>"); bold = false; }
            if (italic && !s.isItalic()) { sb.append("</italic>"); italic = false; }
            if (under && !s.isUnderlined()) { sb.append("</underlined>"); under = false; }
            if (strike && !s.isStrikethrough()) { sb.append("</strikethrough>"); strike = false; }
            if (obf && !s.isObfuscated()) { sb.append("</obfuscated>"); obf = false; }

            // Color change. serialize() gives a named color or a hex form, e.g. "red", "#FF00AA".
            TextColor color = s.getColor();
            String cs = color == null ? null : color.serialize();
            // Uncoloured after coloured: reset all tags, decorations reopen below.
            if (cs == null && prevColor != null) {
                sb.append("<reset>");
                prevColor = null;
                bold = italic = under = strike = obf = false;
            }
            if (cs != null && !cs.equals(prevColor)) {
                sb.append('<').append(cs).append('>');
                prevColor = cs;
            }
            // Open newly-applied decorations.
            if (!bold && s.isBold()) { sb.append("<bold>"); bold = true; }
            if (!italic && s.isItalic()) { sb.append("<italic>"); italic = true; }
            if (!under && s.isUnderlined()) { sb.append("<underlined>"); under = true; }
            if (!strike && s.isStrikethrough()) { sb.append("<strikethrough>"); strike = true; }
            if (!obf && s.isObfuscated()) { sb.append("<obfuscated>"); obf = true; }

            sb.append(escape(r.text()));
        }
        // Decorations still open after the last run are left unclosed.
        return sb.toString();
    }

    /** Escape literal '<' and '\' so text survives a MiniMessage round-trip. */
    private static String escape(String text) {
        StringBuilder b = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // For example, "a<b" becomes "a\<b" and a lone "\" becomes "\\". The character '>' is
            // left as is.
            if (c == '\\' || c == '<') b.append('\\');
            b.append(c);
        }
        return b.toString();
    }

    private record Run(Style style, String text) {}
}
