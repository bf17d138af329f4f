package com.lorrivel.utilityaddon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Render-distance entity counting for the Entity Counter HUD panel.
 */
public final class EntityCounter {
    public static volatile boolean enabled = false;
    public static boolean showPlayers = true;
    public static boolean showMobs = true;
    public static boolean showItems = true;
    public static double scale = 1.0;

    public static int players;
    public static int mobs;
    public static int items;

    private EntityCounter() {}

    public static void recount() {
        Minecraft mc = Minecraft.getInstance();
        int p = 0, m = 0, i = 0;
        if (mc.level != null) {
            for (Entity e : mc.level.entitiesForRendering()) {
                // Player is tested first, then ItemEntity, then Mob, so each entity counts once at
                // most. Other entity kinds are not counted at all.
                if (e instanceof Player) p++;
                else if (e instanceof ItemEntity) i++;
                else if (e instanceof Mob) m++;
            }
        }
        // Totals are tallied in locals and only then stored, so the fields never hold a partial
        // tally. With no level, all three drop to 0.
        players = p;
        mobs = m;
        items = i;
    }

    public static List<String> lines() {
        List<String> l = new ArrayList<>();
        l.add("Entities");
        if (showPlayers) l.add("Players: " + players);
        if (showMobs) l.add("Mobs: " + mobs);
        if (showItems) l.add("Items: " + items);
        return l;
    }

    /** HUD scale clamped to the slider's range. */
    public static float clampedScale() {
        // For example, a scale of 3.0 gives 2.0 and a scale of 0.2 gives 0.5.
        return (float) Math.max(0.5, Math.min(2.0, scale));
    }
}
