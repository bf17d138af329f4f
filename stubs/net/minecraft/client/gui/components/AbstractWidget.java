// Stand-in for Minecraft's widget: only its label, as nothing is drawn.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private Component message;

    protected AbstractWidget(Component message) { this.message = message; }

    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
}
