// Stand-in for Minecraft's screenshots: a blank PNG of the render target's size in <game dir>/screenshots.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;

public final class Screenshot {
    private Screenshot() {}

    public static void grab(File gameDirectory, String name, RenderTarget target, int downscale,
                            Consumer<Component> callback) {
        File dir = new File(gameDirectory, "screenshots");
        dir.mkdirs();
        File file = new File(dir, name);
        try {
            // Writes a blank image sized by the target over downscale; Minecraft's saves the
            // rendered frame.
            ImageIO.write(new BufferedImage(target.width / downscale, target.height / downscale,
                    BufferedImage.TYPE_INT_RGB), "png", file);
            callback.accept(Component.literal("Saved screenshot as " + file.getName()));
        } catch (IOException e) {
            callback.accept(Component.literal("Couldn't save screenshot: " + e.getMessage()));
        }
    }
}
