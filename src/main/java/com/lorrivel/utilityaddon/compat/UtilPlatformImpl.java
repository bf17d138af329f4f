package com.lorrivel.utilityaddon.compat;

import com.lorrivel.utilityaddon.EntityCounter;
import com.lorrivel.utilityaddon.Notify;
import com.lorrivel.utilityaddon.PacketPlatform;
import com.lorrivel.utilityaddon.UtilPlatform;
import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

import org.joml.Matrix3x2fStack;

/**
 * Version-specific client operations: HUD, screenshots, sounds, container contents and
 * the optional packet tools.
 */
public final class UtilPlatformImpl implements UtilPlatform {

    private PacketPlatform packet;
    private boolean packetResolved;

    public UtilPlatformImpl() {
        // Route chat output to the local player, if one is logged in.
        Notify.sink = c -> {
            Minecraft mc = Minecraft.getInstance();
            // Messages sent while no player is present are dropped.
            if (mc.player != null) mc.player.sendSystemMessage(c);
        };
    }

    @Override
    public void registerHuds() {
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("cipher_utilityaddon", "hud"), (g, tickCounter) -> {
            // The flag is checked every frame, so toggling it takes effect immediately.
            if (EntityCounter.enabled) renderEntityCounter(g);
        });
    }

    /** Draws the entity-counter column in the top-right corner at the current scale (see
     *  {@link EntityCounter#clampedScale()}). */
    private static void renderEntityCounter(GuiGraphicsExtractor g) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn until a player exists.
        if (mc.player == null) return;
        List<String> lines = EntityCounter.lines();
        Font font = mc.font;
        float sc = EntityCounter.clampedScale();
        // With guiWidth 480 and scale 1.5, x = 480 - 4 - 162 = 314.
        int guiWidth = mc.getWindow().getGuiScaledWidth();
        // Anchor the column's top-left so a 108px-wide column sits 4px in from the right and top edges.
        int x = guiWidth - 4 - (int) (108f * sc);
        int y = 4;
        Matrix3x2fStack pose = g.pose();
        // Must pair with popMatrix below, or the scale would apply to later HUD elements.
        pose.pushMatrix();
        // Translate before scaling so x and y stay in GUI pixels while the text and line spacing
        // scale.
        pose.translate(x, y);
        pose.scale(sc, sc);
        int yy = 0;
        for (String line : lines) {
            // Accent the first line, white for the rest.
            int color = (yy == 0) ? 0xFF9D6FFF : 0xFFFFFFFF;
            g.text(font, line, 0, yy, color);
            // 10 units per line before scaling, so 15 GUI pixels at scale 1.5.
            yy += 10;
        }
        pose.popMatrix();
    }

    @Override
    public void takeScreenshot(String prefix) {
        // The screenshot signature differs per version, so it is resolved at runtime: first the
        // (File, String, RenderTarget, int, Consumer<Component>) overload, then the older
        // (Minecraft, boolean) one.
        Minecraft mc = Minecraft.getInstance();
        try {
            Method grab5 = Screenshot.class.getMethod("grab",
                    File.class, String.class, RenderTarget.class, int.class, Consumer.class);
            // If this method is missing, its NoSuchMethodException also falls through to the older
            // overload.
            Object rt = Minecraft.class.getMethod("getMainRenderTarget").invoke(mc);
            String name = prefix + "-" + System.currentTimeMillis() + ".png";
            // Reads Notify.sink when each message arrives, so a sink assigned later is still used.
            Consumer<Component> msg = c -> Notify.sink.accept(c);
            grab5.invoke(null, mc.gameDirectory, name, rt, 1, msg);
        } catch (NoSuchMethodException e) {
            try {
                Screenshot.class.getMethod("grab", Minecraft.class, boolean.class).invoke(null, mc, true);
            } catch (Throwable t) {
                Notify.send("Screenshot failed: " + t.getMessage());
            }
        } catch (Throwable t) {
            Notify.send("Screenshot failed: " + t.getMessage());
        }
    }

    @Override
    public void playAlertSound() {
        Minecraft.getInstance().getSoundManager()
                .play(SimpleSoundInstance.forUI(SoundEvents.EXPERIENCE_ORB_PICKUP, 1f));
    }

    @Override
    public int containerStackCount(ItemStack stack) {
        // Count non-empty slots only; -1 when the stack has no container contents.
        try {
            ItemContainerContents c = stack.get(DataComponents.CONTAINER);
            return c == null ? -1 : (int) c.nonEmptyItemCopyStream().count();
        } catch (Throwable e) {
            // Any failure also yields -1, indistinguishable from having no container contents.
            return -1;
        }
    }

    @Override
    public boolean packetToolsSupported() {
        return packet() != null;
    }

    @Override
    public void initPacketTools() {
        PacketPlatform p = packet();
        if (p != null) p.init();
    }

    /** Lazily resolves the packet implementation reflectively; {@code null} when it is unavailable. */
    private PacketPlatform packet() {
        if (!packetResolved) {
            // The flag is set before the attempt, so a failed lookup is cached as null and never
            // retried.
            packetResolved = true;
            try {
                packet = (PacketPlatform) Class.forName("com.lorrivel.utilityaddon.compat.PacketPlatform263")
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable t) {
                packet = null;
            }
        }
        return packet;
    }
}
