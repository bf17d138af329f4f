// Stand-in for Minecraft's client: the one instance, whose world the host sets up.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public LocalPlayer player;
    public ClientPacketListener connection;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    public File gameDirectory = new File(".");
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final Font font = new Font();
    private final RenderTarget mainRenderTarget = new RenderTarget(960, 540);
    private final Window window = new Window(480, 270);
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() { return INSTANCE; }

    public ClientPacketListener getConnection() { return connection; }
    public RenderTarget getMainRenderTarget() { return mainRenderTarget; }
    public Window getWindow() { return window; }
    public SoundManager getSoundManager() { return soundManager; }

    /**
     * Stores the screen and inits it at the GUI size; Minecraft's also calls removed() on the old
     * screen and may replace a null screen with another.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}
