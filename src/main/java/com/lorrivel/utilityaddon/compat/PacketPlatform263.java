package com.lorrivel.utilityaddon.compat;

import com.lorrivel.utilityaddon.ItemBytes;
import com.lorrivel.utilityaddon.PacketPlatform;
import com.lorrivel.utilityaddon.PacketState;
import com.lorrivel.utilityaddon.ServerMessages;

import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundContainerButtonClickPacket;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.network.protocol.game.ServerboundContainerClosePacket;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/**
 * Packet Tools for this version: a column of buttons on every container screen while the module is on,
 * and the check that the send mixin asks before a packet goes out.
 */
public final class PacketPlatform263 implements PacketPlatform {

    @Override
    public void init() {
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            if (PacketState.enabled && screen instanceof AbstractContainerScreen<?> s) addButtons(s);
        });
    }

    /**
     * Whether the send hook cancels this packet. Container UI packets are dropped while sending is off,
     * or queued while delaying is on; every other packet goes through.
     */
    public static boolean intercept(Packet<?> packet) {
        if (!PacketState.enabled || !(packet instanceof ServerboundContainerClickPacket
                || packet instanceof ServerboundContainerButtonClickPacket)) return false;
        if (!PacketState.sendUiPackets) return true;
        if (!PacketState.delayUiPackets) return false;
        PacketState.delayedPackets.add(packet);
        return true;
    }

    private static void addButtons(AbstractContainerScreen<?> screen) {
        Minecraft mc = Minecraft.getInstance();
        List<AbstractWidget> buttons = Screens.getButtons(screen);
        AbstractContainerMenu menu = screen.getMenu();
        add(buttons, onOff("Send packets", PacketState.sendUiPackets), b -> {
            PacketState.sendUiPackets = !PacketState.sendUiPackets;
            b.setMessage(Component.literal(onOff("Send packets", PacketState.sendUiPackets)));
            PacketState.message(onOff("Send packets", PacketState.sendUiPackets));
        });
        add(buttons, onOff("Delay packets", PacketState.delayUiPackets), b -> {
            PacketState.delayUiPackets = !PacketState.delayUiPackets;
            b.setMessage(Component.literal(onOff("Delay packets", PacketState.delayUiPackets)));
            PacketState.message(PacketState.delayUiPackets ? "Delaying container packets."
                    : "Sent " + PacketState.flushDelayedPackets() + " delayed packet(s).");
        });
        add(buttons, "Close without packet", b -> {
            mc.setScreen(null);
            PacketState.message("Closed on this client only.");
        });
        add(buttons, "De-sync", b -> {
            mc.getConnection().send(new ServerboundContainerClosePacket(menu.containerId));
            PacketState.message("Sent the close packet; the screen stays open.");
        });
        add(buttons, "Save GUI", b -> {
            PacketState.savedScreen = screen;
            PacketState.savedMenu = mc.player.containerMenu;
            PacketState.message("GUI saved.");
        });
        add(buttons, "Restore GUI", b -> {
            if (PacketState.savedScreen == null) {
                PacketState.message("No GUI saved.");
                return;
            }
            mc.player.containerMenu = PacketState.savedMenu;
            mc.setScreen(PacketState.savedScreen);
            PacketState.message("GUI restored.");
        });
        add(buttons, "Steal", b -> PacketState.message("Stole " + quickMove(menu, false) + " stack(s)."));
        add(buttons, "Dump", b -> PacketState.message("Dumped " + quickMove(menu, true) + " stack(s)."));
        add(buttons, "Fabricate", b -> mc.setScreen(new FabricateScreen(menu)));
        add(buttons, "Copy title JSON", b -> {
            mc.keyboardHandler.setClipboard(ServerMessages.toJson(screen.getTitle()));
            PacketState.message("Copied the title JSON.");
        });
        add(buttons, "Bytes", b -> ItemBytes.measureOpenContainer());
    }

    /** Adds a button below the ones already in the column. */
    private static void add(List<AbstractWidget> column, String label, Button.OnPress action) {
        column.add(Button.builder(Component.literal(label), action).bounds(4, 4 + 22 * column.size(), 110, 20).build());
    }

    private static String onOff(String what, boolean on) {
        return what + ": " + (on ? "on" : "off");
    }

    /** Quick-moves each non-empty slot of the container, or of the player's inventory, to the other side. */
    private static int quickMove(AbstractContainerMenu menu, boolean fromInventory) {
        Minecraft mc = Minecraft.getInstance();
        int moved = 0;
        for (Slot slot : menu.slots) {
            if (slot.getItem().isEmpty() || (slot.container == mc.player.getInventory()) != fromInventory) continue;
            mc.gameMode.handleInventoryMouseClick(menu.containerId, slot.index, 0, ClickType.QUICK_MOVE, mc.player);
            moved++;
        }
        return moved;
    }

    /** Sends a slot click or a menu button click, typed in by hand, for the menu it was opened from. */
    public static final class FabricateScreen extends Screen {
        private final AbstractContainerMenu menu;
        private EditBox slot, button, clickType;

        FabricateScreen(AbstractContainerMenu menu) {
            super(Component.literal("Fabricate packet"));
            this.menu = menu;
        }

        @Override
        protected void init() {
            Font font = Minecraft.getInstance().font;
            slot = addRenderableWidget(new EditBox(font, 4, 4, 110, 20, Component.literal("Slot")));
            button = addRenderableWidget(new EditBox(font, 4, 26, 110, 20, Component.literal("Button")));
            clickType = addRenderableWidget(new EditBox(font, 4, 48, 110, 20, Component.literal("Click type")));
            addRenderableWidget(Button.builder(Component.literal("Send click"), b -> send(false))
                    .bounds(4, 70, 110, 20).build());
            addRenderableWidget(Button.builder(Component.literal("Send button click"), b -> send(true))
                    .bounds(4, 92, 110, 20).build());
        }

        private void send(boolean buttonClick) {
            Packet<?> packet;
            try {
                int number = Integer.parseInt(button.getValue().trim());
                packet = buttonClick ? new ServerboundContainerButtonClickPacket(menu.containerId, number)
                        : new ServerboundContainerClickPacket(menu.containerId, menu.getStateId(),
                                Integer.parseInt(slot.getValue().trim()), number,
                                ClickType.valueOf(clickType.getValue().trim().toUpperCase(Locale.ROOT)));
            } catch (IllegalArgumentException e) {
                PacketState.message("Not sent, a field does not parse: " + e.getMessage());
                return;
            }
            Minecraft.getInstance().getConnection().send(packet);
            PacketState.message(buttonClick ? "Sent the button click." : "Sent the slot click.");
        }
    }
}
