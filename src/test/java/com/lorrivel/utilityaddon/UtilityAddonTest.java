package com.lorrivel.utilityaddon;

import static com.lorrivel.mod.ExampleHost.CIPHER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrivel.mod.ExampleHost;
import com.lorrivel.mod.addon.AddonModule;

import java.io.File;
import java.util.List;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UtilityAddonTest {
    private final Minecraft mc = Minecraft.getInstance();

    @BeforeEach
    void freshWorld() {
        CIPHER.categories().forEach(c -> c.modules().forEach(m -> m.setEnabled(false)));
        ExampleHost.world();
    }

    static AddonModule run(String id, String... settings) {
        AddonModule module = CIPHER.module(id);
        for (int i = 0; i < settings.length; i += 2) module.settings().set(settings[i], settings[i + 1]);
        module.setEnabled(true);
        CIPHER.tick();
        return module;
    }

    static String lastChat() {
        List<Component> chat = Minecraft.getInstance().player.chat;
        return chat.get(chat.size() - 1).getString();
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) CIPHER.tick();
    }

    @Test
    void copyCoordinatesInEachFormatRoundingDown() {
        mc.player.setPos(-0.5, 64.9, 10.2);
        run("copy_coordinates", "format", "x y z");
        assertEquals("-1 64 10", mc.keyboardHandler.getClipboard());
        assertEquals("[Cipher Utility] Copied coordinates: -1 64 10", lastChat());
        run("copy_coordinates", "format", "/tp x y z");
        assertEquals("/tp -1 64 10", mc.keyboardHandler.getClipboard());
        assertFalse(run("copy_coordinates", "format", "{x, z}").isEnabled());
        assertEquals("{-1, 10}", mc.keyboardHandler.getClipboard());

        mc.player = null;
        run("copy_coordinates", "format", "x y z");
        assertEquals("{-1, 10}", mc.keyboardHandler.getClipboard());
    }

    @Test
    void quickScreenshotSavesFileNamedWithPrefix() {
        run("quick_screenshot", "prefix", "base");
        String saved = lastChat();
        assertTrue(saved.matches("Saved screenshot as base-\\d+\\.png"), saved);
        assertTrue(new File(mc.gameDirectory, "screenshots/" + saved.substring(20)).isFile());
        run("quick_screenshot", "prefix", " ");
        assertTrue(lastChat().startsWith("Saved screenshot as cipher-"), lastChat());
    }

    @Test
    void copyServerMessageAsJsonOrMiniMessage() {
        run("copy_server_message", "format", "JSON");
        assertEquals("[Cipher Utility] No server message captured yet.", lastChat());
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(Component.literal("action bar"), true);
        run("copy_server_message");
        assertEquals("[Cipher Utility] No server message captured yet.", lastChat());

        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(Component.literal("Hi ")
                .withStyle(s -> s.withColor(0xFF5555).withBold(true))
                .append(Component.literal("a<b\\").withStyle(s -> s.withBold(false))), false);
        run("copy_server_message");
        assertEquals("{\"text\":\"Hi \",\"color\":\"#FF5555\",\"bold\":true,"
                + "\"extra\":[{\"text\":\"a<b\\\\\",\"bold\":false}]}", mc.keyboardHandler.getClipboard());
        mc.level = null;
        run("copy_server_message", "format", "MiniMessage");
        assertEquals("<#FF5555><bold>Hi </bold>a\\<b\\\\", mc.keyboardHandler.getClipboard());
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(Component.literal("")
                .append(Component.literal("A").withStyle(s -> s.withColor(0xFF5555)))
                .append(Component.literal("B")), false);
        run("copy_server_message");
        assertEquals("<#FF5555>A<reset>B", mc.keyboardHandler.getClipboard());
        run("copy_server_message", "format", "JSON");
        assertEquals("[Cipher Utility] Join a world first (JSON needs the registries).", lastChat());
    }

    @Test
    void afkNotifierAlertsOnceAfterIdleMinutesAndMovementRestartsCount() {
        String alert = "[Cipher Utility] You have been idle for 1 minute(s).";
        run("afk_notifier", "minutes", "1", "sound", "true");
        ticks(1199);
        assertEquals(0, mc.player.chat.size());
        ticks(1);
        assertEquals(alert, lastChat());
        assertEquals("minecraft:entity.experience_orb.pickup", mc.getSoundManager().played.get(0).sound().toString());
        ticks(2000);
        assertEquals(1, mc.player.chat.size());

        mc.player.setPos(1, 2, 3);
        ticks(1200);
        assertEquals(1, mc.player.chat.size());
        ticks(1);
        assertEquals(2, mc.player.chat.size());
        assertEquals(alert, lastChat());
    }

    @Test
    void itemByteSizeTooltipLines() {
        ItemStack box = ExampleHost.shulkerBox();
        assertEquals(1, ExampleHost.tooltip(box).size());
        CIPHER.module("item_byte_size").setEnabled(true);
        List<Component> lines = ExampleHost.tooltip(box);
        assertEquals("Container: 2 stacks", lines.get(2).getString());
        List<Component> plain = ExampleHost.tooltip(new ItemStack("minecraft:shulker_box", 1));
        assertEquals(2, plain.size());
        assertTrue(bytes(lines) > bytes(plain), lines.get(1).getString());
    }

    private static long bytes(List<Component> tooltip) {
        String line = tooltip.get(1).getString();
        assertTrue(line.matches("Bytes: \\d+ B"), line);
        return Long.parseLong(line.replaceAll("\\D", ""));
    }

    @Test
    void entityCounterCountsByKindInScaledColumn() {
        AddonModule counter = CIPHER.module("entity_counter");
        counter.settings().set("mobs", "false");
        counter.settings().set("scale", "1.5");
        counter.setEnabled(true);
        GuiGraphicsExtractor hud = ExampleHost.hud();
        assertEquals(List.of(new GuiGraphicsExtractor.Text("Entities", 314, 4, 0xFF9D6FFF),
                new GuiGraphicsExtractor.Text("Players: 3", 314, 19, 0xFFFFFFFF),
                new GuiGraphicsExtractor.Text("Items: 2", 314, 34, 0xFFFFFFFF)), hud.texts);

        mc.level.entities().add(new Mob());
        counter.settings().set("mobs", "true");
        counter.settings().set("scale", "3");
        CIPHER.tick();
        hud = ExampleHost.hud();
        assertEquals("Mobs: 4", hud.texts.get(2).text());
        assertEquals(260, hud.texts.get(2).x());
    }

    @Test
    void byteFormatRanges() {
        assertEquals("?", ByteFormat.format(-1));
        assertEquals("1023 B", ByteFormat.format(1023));
        assertEquals("1536 (1.5 KiB)", ByteFormat.format(1536));
        assertEquals("1572864 (1.5 MiB)", ByteFormat.format(1572864));
    }
}
