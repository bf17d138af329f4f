package com.lorrivel.utilityaddon;

import com.lorrivel.mod.addon.AddonCategory;
import com.lorrivel.mod.addon.AddonContext;
import com.lorrivel.mod.addon.AddonModule;
import com.lorrivel.mod.addon.AddonSettings;
import com.lorrivel.mod.addon.CipherAddon;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * Utility tools: coordinate copying, screenshots, an AFK notifier, an entity
 * counter HUD, server-message export, item byte sizes, and (where the platform
 * supports them) container packet tools. Version-specific parts live behind
 * {@link UtilPlatform}.
 */
public final class UtilityAddon implements CipherAddon {

    // AFK notifier state.
    private double lastX, lastY, lastZ;
    private float lastYaw, lastPitch;
    private int idleTicks;
    private boolean afkNotified;
    private boolean afkInitialised;

    @Override public String id() { return "cipher.utility"; }
    @Override public String name() { return "Utility Addon"; }
    @Override public String description() {
        return "Everyday client tools: copy coords, quick screenshot, entity "
                + "counter, AFK notifier, copy server-message JSON, container packet tools.";
    }
    @Override public String version() { return "1.0.0"; }

    @Override
    public void build(AddonContext context) {
        // If no platform implementation is found, this throws and build stops before any module is
        // added.
        UtilPlatform platform = Platforms.get();
        platform.registerHuds();
        ServerMessages.register();
        ItemBytes.register();

        AddonCategory utilities = context.category("utilities", "Utilities");
        utilities.addModule(copyCoordinates());
        utilities.addModule(quickScreenshot());
        utilities.addModule(copyServerMessage());
        utilities.addModule(afkNotifier());
        utilities.addModule(itemByteSize());

        AddonCategory world = context.category("world", "World");
        world.addModule(entityCounter());

        // initPacketTools is only called when packetToolsSupported() is true, as the interface
        // requires. Otherwise the Packets category is never created.
        if (platform.packetToolsSupported()) {
            platform.initPacketTools();
            AddonCategory packets = context.category("packets", "Packets");
            packets.addModule(packetTools());
        }
    }

    // ---- Copy Coordinates ----
    private AddonModule copyCoordinates() {
        return action("copy_coordinates", "Copy Coordinates",
                "Copies your position to the clipboard in the chosen format.",
                s -> s.choice("format", "Format",
                        List.of("x y z", "/tp x y z", "{x, z}"), "x y z"),
                m -> {
                    Minecraft mc = Minecraft.getInstance();
                    LocalPlayer p = mc.player;
                    if (p == null) { Notify.send("No player."); return; }
                    // Math.floor is used rather than a plain cast so negative coordinates round
                    // down. For example, -0.5 gives -1, not 0.
                    int x = (int) Math.floor(p.getX());
                    int y = (int) Math.floor(p.getY());
                    int z = (int) Math.floor(p.getZ());
                    // Any unrecognised format value falls back to "x y z".
                    String out = switch (m.settings().getString("format")) {
                        case "/tp x y z" -> "/tp " + x + " " + y + " " + z;
                        case "{x, z}" -> "{" + x + ", " + z + "}";
                        default -> x + " " + y + " " + z;
                    };
                    mc.keyboardHandler.setClipboard(out);
                    Notify.send("Copied coordinates: " + out);
                });
    }

    // ---- Quick Screenshot ----
    private AddonModule quickScreenshot() {
        return action("quick_screenshot", "Quick Screenshot",
                "Saves a screenshot whose filename starts with your prefix.",
                s -> s.text("prefix", "Filename prefix", "cipher"),
                m -> {
                    String prefix = m.settings().getString("prefix");
                    // A null or blank prefix falls back to "cipher", the setting's default.
                    if (prefix == null || prefix.isBlank()) prefix = "cipher";
                    Platforms.get().takeScreenshot(prefix);
                });
    }

    // ---- Copy Server Message ----
    private AddonModule copyServerMessage() {
        return action("copy_server_message", "Copy Server Message",
                "Copies the last server message to the clipboard, as JSON or MiniMessage.",
                s -> s.choice("format", "Format",
                        List.of("JSON", "MiniMessage"), "JSON"),
                m -> ServerMessages.copyLast(
                        "MiniMessage".equals(m.settings().getString("format"))));
    }

    // ---- AFK Notifier ----
    private AddonModule afkNotifier() {
        return AddonModule.builder("afk_notifier", "AFK Notifier")
                .description("Alerts you after you have been idle (no movement) for a set number of minutes.")
                .settings(s -> s
                        .integer("minutes", "Idle minutes", 5, 1, 60, 1)
                        .bool("sound", "Play sound", true))
                .onEnable(m -> resetAfk())
                .onClientTick(this::afkTick)
                .build();
    }

    private void resetAfk() {
        afkInitialised = false;
        idleTicks = 0;
        afkNotified = false;
    }

    private void afkTick(AddonModule m) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer p = mc.player;
        if (p == null) { resetAfk(); return; } // don't count time off the server

        double x = p.getX(), y = p.getY(), z = p.getZ();
        float yaw = p.getYRot(), pitch = p.getXRot();
        // The first tick after enabling, or after rejoining, only records the pose. A stale stored
        // position therefore never counts as movement.
        if (!afkInitialised) {
            afkInitialised = true;
            lastX = x; lastY = y; lastZ = z; lastYaw = yaw; lastPitch = pitch;
            idleTicks = 0;
            return;
        }

        // Small thresholds ignore tiny drift: 0.001 blocks for position and 0.01 degrees for
        // rotation.
        boolean moved = Math.abs(x - lastX) > 0.001 || Math.abs(y - lastY) > 0.001
                || Math.abs(z - lastZ) > 0.001
                || Math.abs(yaw - lastYaw) > 0.01f
                || Math.abs(pitch - lastPitch) > 0.01f;
        // The stored pose is updated every tick, so movement is judged tick to tick rather than
        // against where idling began.
        lastX = x; lastY = y; lastZ = z; lastYaw = yaw; lastPitch = pitch;

        if (moved) {
            idleTicks = 0;
            afkNotified = false;
            return;
        }
        idleTicks++;
        // Values below 1 are clamped to 1, so the threshold can never be zero.
        int minutes = Math.max(1, m.settings().getInt("minutes"));
        // The threshold is in ticks at 20 per second, so 5 minutes means 6000 idle ticks.
        // afkNotified prevents repeat alerts until movement clears it.
        if (!afkNotified && idleTicks >= minutes * 20 * 60) {
            afkNotified = true;
            Notify.send("You have been idle for " + minutes + " minute(s).");
            if (m.settings().getBool("sound")) Platforms.get().playAlertSound();
        }
    }

    // ---- Item Byte Size ----
    private AddonModule itemByteSize() {
        return AddonModule.builder("item_byte_size", "Item Byte Size")
                .description("Shows each item's serialized network size (bytes) in its "
                        + "tooltip, as the server sends it \u2014 including nested shulker/bundle "
                        + "contents. Container items also show their stack count.")
                .onEnable(m -> ItemBytes.enabled = true)
                .onDisable(m -> ItemBytes.enabled = false)
                .build();
    }

    // ---- Entity Counter ----
    private AddonModule entityCounter() {
        return AddonModule.builder("entity_counter", "Entity Counter")
                .description("HUD panel counting entities in render distance by kind.")
                .settings(s -> s
                        .bool("players", "Count players", true)
                        .bool("mobs", "Count mobs", true)
                        .bool("items", "Count items", true)
                        .number("scale", "HUD scale", 1.0, 0.5, 2.0, 0.1))
                .onEnable(m -> { syncEntityCounter(m); EntityCounter.enabled = true; })
                .onDisable(m -> EntityCounter.enabled = false)
                .onClientTick(this::syncEntityCounter)
                .build();
    }

    /**
     * This runs on enable as well as every client tick, so settings and counts are fresh before
     * the HUD is first shown.
     */
    private void syncEntityCounter(AddonModule m) {
        EntityCounter.showPlayers = m.settings().getBool("players");
        EntityCounter.showMobs = m.settings().getBool("mobs");
        EntityCounter.showItems = m.settings().getBool("items");
        EntityCounter.scale = m.settings().getDouble("scale");
        EntityCounter.recount();
    }

    // ---- Packet Tools ----
    private AddonModule packetTools() {
        return AddonModule.builder("packet_tools", "Packet Tools")
                .description("Open any container, then use the on-screen buttons: "
                        + "block/delay click packets, close without packet, de-sync, "
                        + "save/restore GUI, steal/dump, fabricate packets, copy GUI title JSON.")
                .onEnable(m -> PacketState.enabled = true)
                .onDisable(m -> PacketState.enabled = false)
                .build();
    }

    /** Wraps a one-shot action as a module: on the next client tick it runs
     *  the action, then disables itself. */
    private static AddonModule action(String id, String name, String description,
                                      Consumer<AddonSettings> settings, Consumer<AddonModule> effect) {
        AddonModule.Builder b = AddonModule.builder(id, name).description(description);
        if (settings != null) b.settings(settings);
        // The effect runs on the first client tick after enabling, and then the module turns
        // itself off. Each enable therefore performs the action once.
        return b.onClientTick(m -> { effect.accept(m); m.setEnabled(false); }).build();
    }
}
