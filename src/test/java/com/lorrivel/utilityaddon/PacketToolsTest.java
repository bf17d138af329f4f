package com.lorrivel.utilityaddon;

import static com.lorrivel.mod.ExampleHost.CIPHER;
import static com.lorrivel.mod.ExampleHost.press;
import static com.lorrivel.utilityaddon.UtilityAddonTest.lastChat;
import static com.lorrivel.utilityaddon.compat.PacketPlatform263.intercept;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrivel.mod.ExampleHost;
import com.lorrivel.utilityaddon.compat.PacketPlatform263;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundContainerButtonClickPacket;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.network.protocol.game.ServerboundContainerClosePacket;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PacketToolsTest {
    private final Minecraft mc = Minecraft.getInstance();
    private final Packet<?> click = new ServerboundContainerClickPacket(1, 0, 0, 0, ClickType.PICKUP);
    private List<Packet<?>> sent;

    @BeforeEach
    void openChest() {
        ExampleHost.world();
        sent = mc.getConnection().sent;
        CIPHER.module("packet_tools").setEnabled(true);
        ExampleHost.openChest();
    }

    @Test
    void sendCheckDropsOrQueuesContainerPacketsOnly() {
        Packet<?> button = new ServerboundContainerButtonClickPacket(1, 2);
        assertFalse(intercept(click));
        press("Send packets");
        assertEquals("[Cipher Utility] Send packets: off", lastChat());
        assertTrue(intercept(button));
        assertFalse(intercept(new ServerboundContainerClosePacket(1)));
        press("Delay packets");
        press("Send packets");
        assertTrue(intercept(click));
        assertEquals(List.of(click), PacketState.delayedPackets);

        PacketState.sendUiPackets = false;
        assertEquals(1, PacketState.flushDelayedPackets());
        assertEquals(List.of(click), sent);
        assertTrue(PacketState.delayUiPackets && !PacketState.sendUiPackets);
        PacketState.sendUiPackets = true;
        intercept(button);
        press("Delay packets");
        assertEquals("[Cipher Utility] Sent 1 delayed packet(s).", lastChat());
        assertEquals(List.of(click, button), sent);
    }

    @Test
    void containerScreenButtons() {
        Screen chest = mc.screen;
        AbstractContainerMenu menu = mc.player.containerMenu;
        PacketState.savedScreen = null;
        press("Restore GUI");
        assertEquals("[Cipher Utility] No GUI saved.", lastChat());
        press("Save GUI");
        press("De-sync");
        assertEquals(List.of(new ServerboundContainerClosePacket(1)), sent);
        assertSame(chest, mc.screen);
        press("Close without packet");
        assertNull(mc.screen);
        assertEquals(1, sent.size());

        mc.player.containerMenu = new AbstractContainerMenu(2) {};
        ExampleHost.openChest();
        press("Restore GUI");
        assertSame(chest, mc.screen);
        assertSame(menu, mc.player.containerMenu);

        press("Steal");
        press("Dump");
        assertEquals(List.of(quickMove(0), quickMove(2), quickMove(3)), sent.subList(1, 4));
        assertEquals("[Cipher Utility] Dumped 1 stack(s).", lastChat());
        press("Copy title JSON");
        assertEquals("{\"text\":\"Chest\"}", mc.keyboardHandler.getClipboard());
        press("Bytes");
        assertTrue(lastChat().matches("\\[Cipher Utility] Container: \\d+ B  \\|  Inventory: \\d+ B"), lastChat());

        CIPHER.module("packet_tools").setEnabled(false);
        ExampleHost.openChest();
        assertTrue(mc.screen.widgets.isEmpty());
    }

    private static Packet<?> quickMove(int slot) {
        return new ServerboundContainerClickPacket(1, 0, slot, 0, ClickType.QUICK_MOVE);
    }

    @Test
    void fabricateSendsTypedPacketsForItsMenu() {
        press("Fabricate");
        assertTrue(mc.screen instanceof PacketPlatform263.FabricateScreen);
        List<EditBox> fields = mc.screen.widgets.stream()
                .filter(w -> w instanceof EditBox).map(w -> (EditBox) w).toList();
        fields.get(0).setValue("two");
        fields.get(1).setValue("1");
        fields.get(2).setValue("quick_move");
        press("Send click");
        assertTrue(lastChat().startsWith("[Cipher Utility] Not sent, a field does not parse"), lastChat());
        assertTrue(sent.isEmpty());

        fields.get(0).setValue("2");
        press("Send click");
        press("Send button click");
        assertEquals(List.of(new ServerboundContainerClickPacket(1, 0, 2, 1, ClickType.QUICK_MOVE),
                new ServerboundContainerButtonClickPacket(1, 1)), sent);
    }
}
