package com.lorrivel.utilityaddon;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Item serialized byte size, appended to item tooltips as encoded by
 * {@link ItemStack#STREAM_CODEC}. Also measures the currently open container
 * and the player's inventory.
 */
public final class ItemBytes {
    public static volatile boolean enabled = false;

    private static ItemStack cacheStack;
    private static long cacheBytes = -1;

    private ItemBytes() {}

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            if (!enabled || stack == null || stack.isEmpty()) return;
            long bytes = cachedBytes(stack);
            if (bytes < 0) return;
            lines.add(Component.literal("Bytes: " + ByteFormat.format(bytes))
                    .withStyle(s -> s.withColor(0xAAAAAA)));
            // A result of -1 means the item is not a container, so the stack-count line is left
            // out.
            int stacks = Platforms.get().containerStackCount(stack);
            if (stacks >= 0) {
                lines.add(Component.literal("Container: " + stacks + " stacks")
                        .withStyle(s -> s.withColor(0xAAAAAA)));
            }
        });
    }

    /** Caches the last encoding so a hovered item isn't re-encoded on every tooltip build. */
    private static long cachedBytes(ItemStack stack) {
        // This compares identity, not equals, so another stack instance with the same contents is
        // encoded again. A cached -1 is never reused, so a failed encode is retried on the next
        // tooltip.
        if (stack == cacheStack && cacheBytes >= 0) return cacheBytes;
        long b = encodedBytes(stack);
        cacheStack = stack;
        cacheBytes = b;
        return b;
    }

    /** Serialized size in bytes, or -1 if it can't be computed right now. */
    public static long encodedBytes(ItemStack stack) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.getConnection() == null || stack == null || stack.isEmpty()) return -1;
        RegistryAccess registries = mc.getConnection().registryAccess();
        RegistryFriendlyByteBuf buf =
                new RegistryFriendlyByteBuf(Unpooled.buffer(), registries);
        try {
            // The size is exactly what STREAM_CODEC writes for this stack using the connection's
            // registries. Any throwable during encoding yields -1.
            ItemStack.STREAM_CODEC.encode(buf, stack);
            return buf.readableBytes();
        } catch (Throwable t) {
            return -1;
        } finally {
            // The buffer is released in finally, so it is freed whether encoding succeeds or
            // fails.
            buf.release();
        }
    }

    /**
     * Measures the open menu's slots, reporting the container's own slots and
     * the player's inventory slots separately.
     */
    public static void measureOpenContainer() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            // Without a player there is no menu to read.
            Notify.send("No player.");
            return;
        }
        AbstractContainerMenu menu = mc.player.containerMenu;
        long container = 0, inventory = 0;
        for (Slot slot : menu.slots) {
            ItemStack stack = slot.getItem();
            if (stack.isEmpty()) continue;
            long bytes = encodedBytes(stack);
            if (bytes < 0) continue;
            // Slots backed by the player's own Inventory count as inventory, and every other slot
            // counts as container. Stacks that can't be encoded are skipped rather than counted as
            // zero.
            if (slot.container == mc.player.getInventory()) inventory += bytes;
            else container += bytes;
        }
        Notify.send("Container: " + ByteFormat.format(container)
                + "  |  Inventory: " + ByteFormat.format(inventory));
    }
}
