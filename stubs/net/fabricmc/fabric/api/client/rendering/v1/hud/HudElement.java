// Stand-in for the Fabric API's HUD element; the unread tick counter is untyped.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface HudElement {
    void render(GuiGraphicsExtractor graphics, Object tickCounter);
}
