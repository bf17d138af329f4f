// Stand-in for Minecraft's text field: the text typed into it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
    }

    public String getValue() { return value; }
    /**
     * Keeps the whole text here; Minecraft's cuts it to the box's maximum length.
     */
    public void setValue(String value) { this.value = value; }
}
