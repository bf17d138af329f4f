// Stand-in for Minecraft's component codec: text, colour, decorations set and siblings ("extra").
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComponentSerialization {
    public static final Codec<Component> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Component input) {
            return new DataResult<>(encode(ops, input));
        }
    };

    private ComponentSerialization() {}

    private static <T> T encode(DynamicOps<T> ops, Component c) {
        Map<String, T> map = new LinkedHashMap<>();
        // Always writes an object; Minecraft's codec writes a bare string for unstyled text
        // without siblings, and also encodes events, font and insertion.
        map.put("text", ops.createString(c.getContents()));
        Style s = c.getStyle();
        if (s.getColor() != null) map.put("color", ops.createString(s.getColor().serialize()));
        String[] names = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};
        Boolean[] flags = {s.bold(), s.italic(), s.underlined(), s.strikethrough(), s.obfuscated()};
        for (int i = 0; i < names.length; i++) if (flags[i] != null) map.put(names[i], ops.createBoolean(flags[i]));
        if (!c.getSiblings().isEmpty()) {
            map.put("extra", ops.createList(c.getSiblings().stream().map(sibling -> encode(ops, sibling)).toList()));
        }
        return ops.createMap(map);
    }
}
