// Stand-in for Minecraft's button: pressing it runs its action.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public void press() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }

    public static final class Builder {
        private final Button button;

        private Builder(Component message, OnPress onPress) { button = new Button(message, onPress); }

        /**
         * Ignores its arguments here; Minecraft's sets the button's position and size.
         */
        public Builder bounds(int x, int y, int width, int height) { return this; }
        public Button build() { return button; }
    }
}
