// Stand-in for Minecraft's GUI drawing: keeps each string with its position after the pose.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<Text> texts = new ArrayList<>();

    public Matrix3x2fStack pose() { return pose; }

    public void text(Font font, String text, int x, int y, int color) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        texts.add(new Text(text, at.x, at.y, color));
    }

    public record Text(String text, float x, float y, int color) {}
}
