// Stand-in for Minecraft's keyboard handler: holds the clipboard's text.
package net.minecraft.client;

public class KeyboardHandler {
    private String clipboard = "";

    /**
     * Only held in a field here; Minecraft's writes the system clipboard.
     */
    public void setClipboard(String text) { clipboard = text; }
    public String getClipboard() { return clipboard; }
}
