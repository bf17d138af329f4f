// Stand-in for Minecraft's chat component: literal text with a style, then siblings.
package net.minecraft.network.chat;

import java.util.List;
import java.util.Optional;

public interface Component {
    String getContents();
    Style getStyle();
    List<Component> getSiblings();

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    /** Hands over each piece of text with its style merged over its parent's; stops at the first answer. */
    default <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style parent) {
        Style style = getStyle().applyTo(parent);
        Optional<T> answer = consumer.accept(style, getContents());
        for (int i = 0; answer.isEmpty() && i < getSiblings().size(); i++) {
            answer = getSiblings().get(i).visit(consumer, style);
        }
        return answer;
    }

    default String getString() {
        StringBuilder text = new StringBuilder();
        visit((style, content) -> { text.append(content); return Optional.empty(); }, Style.EMPTY);
        return text.toString();
    }

    interface StyledContentConsumer<T> {
        Optional<T> accept(Style style, String content);
    }
}
