// Example host, doing the Cipher client's part: loads the addons, sets up a small stand-in world, turns on the
// modules named on the command line, ticks, draws the HUD, builds a tooltip and prints what came of it.
package com.lorrivel.mod;

import com.lorrivel.mod.addon.AddonContext;
import com.lorrivel.mod.addon.AddonModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public final class ExampleHost {
    /** The addons, loaded once, as the client loads them at start. */
    public static final AddonContext CIPHER = AddonContext.load();

    private ExampleHost() {}

    /** Usage: module ids, each followed by its setting=value pairs; press=Label presses a Packet Tools button. */
    public static void main(String[] args) {
        Minecraft mc = Minecraft.getInstance();
        world();
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(Component.literal("Welcome to ")
                .withStyle(s -> s.withColor(0x55FF55))
                .append(Component.literal("<Survival>").withStyle(s -> s.withBold(true))), false);
        CIPHER.categories().forEach(c -> System.out.println(c.name() + ": "
                + c.modules().stream().map(AddonModule::name).toList()));

        List<AddonModule> modules = new ArrayList<>();
        List<String> presses = new ArrayList<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq < 0) modules.add(CIPHER.module(arg));
            else if (arg.startsWith("press=")) presses.add(arg.substring(eq + 1));
            else modules.get(modules.size() - 1).settings().set(arg.substring(0, eq), arg.substring(eq + 1));
        }
        modules.forEach(m -> m.setEnabled(true));
        if (List.of(args).contains("packet_tools")) {
            openChest();
            presses.forEach(ExampleHost::press);
        }
        for (int tick = 0; tick < 20 * 60 * 5 + 1; tick++) CIPHER.tick();

        hud().texts.forEach(t -> System.out.println("hud: " + t.text() + " at " + t.x() + ", " + t.y()));
        tooltip(shulkerBox()).forEach(line -> System.out.println("tooltip: " + line.getString()));
        mc.player.chat.forEach(line -> System.out.println("chat: " + line.getString()));
        System.out.println("clipboard: " + mc.keyboardHandler.getClipboard());
        mc.getSoundManager().played.forEach(s -> System.out.println("sound: " + s.sound()));
        mc.getConnection().sent.forEach(p -> System.out.println("sent: " + p));
    }

    /** A world around the player: other players, mobs, dropped items, an arrow, and an open chest. */
    public static void world() {
        Minecraft mc = Minecraft.getInstance();
        RegistryAccess registries = new RegistryAccess();
        mc.level = new ClientLevel(registries, new ArrayList<>());
        mc.connection = new ClientPacketListener(registries);
        mc.gameMode = new MultiPlayerGameMode(mc.connection);
        mc.gameDirectory = new File("target", "game");
        mc.player = new LocalPlayer();
        mc.player.setPos(-120.5, 64, 35.25);
        mc.level.entities().addAll(List.of(mc.player, new Player(), new Player(), new Mob(), new Mob(), new Mob(),
                new ItemEntity(), new ItemEntity(), new Entity()));
        Container chest = new Container() {};
        AbstractContainerMenu menu = new AbstractContainerMenu(1) {};
        menu.addSlot(new Slot(chest, shulkerBox()));
        menu.addSlot(new Slot(chest, ItemStack.EMPTY));
        menu.addSlot(new Slot(chest, new ItemStack("minecraft:diamond", 3)));
        menu.addSlot(new Slot(mc.player.getInventory(), new ItemStack("minecraft:bread", 16)));
        menu.addSlot(new Slot(mc.player.getInventory(), ItemStack.EMPTY));
        mc.player.containerMenu = menu;
        mc.setScreen(null);
    }

    public static ItemStack shulkerBox() {
        ItemStack box = new ItemStack("minecraft:shulker_box", 1);
        box.set(DataComponents.CONTAINER, new ItemContainerContents(List.of(new ItemStack("minecraft:diamond", 64),
                ItemStack.EMPTY, new ItemStack("minecraft:golden_apple", 5))));
        return box;
    }

    /** Shows the screen of the player's open menu, as the client does when a chest opens. */
    public static void openChest() {
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(new AbstractContainerScreen<>(mc.player.containerMenu, Component.literal("Chest")) {});
    }

    public static void press(String label) {
        for (AbstractWidget widget : Minecraft.getInstance().screen.widgets) {
            if (widget instanceof Button button && button.getMessage().getString().startsWith(label)) {
                button.press();
                return;
            }
        }
        throw new IllegalArgumentException("No button " + label);
    }

    public static GuiGraphicsExtractor hud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(graphics, null));
        return graphics;
    }

    /** The item's tooltip: its id, then the lines that listeners add. */
    public static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(Component.literal(stack.item)));
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
        return lines;
    }
}
