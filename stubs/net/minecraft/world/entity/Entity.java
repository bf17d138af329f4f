// Stand-in for Minecraft's entity: its position and rotation.
package net.minecraft.world.entity;

public class Entity {
    private double x, y, z;
    private float yRot, xRot;

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}
