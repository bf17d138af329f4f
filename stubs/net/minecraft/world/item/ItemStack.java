// Stand-in for Minecraft's item stack: an item id, a count and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.component.ItemContainerContents;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);

    /** Writes the count, then the item id and the container contents, each stack encoded in turn. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = (buf, stack) -> {
        buf.writeVarInt(stack.isEmpty() ? 0 : stack.count);
        if (stack.isEmpty()) return;
        buf.writeUtf(stack.item);
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        List<ItemStack> held = contents == null ? List.of() : contents.nonEmptyItemCopyStream().toList();
        buf.writeVarInt(held.size());
        for (ItemStack s : held) ItemStack.STREAM_CODEC.encode(buf, s);
    };

    public final String item;
    private final int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(String item, int count) { this.item = item; this.count = count; }

    /**
     * An air item with a positive count is not empty here, unlike Minecraft, where air always is.
     */
    public boolean isEmpty() { return this == EMPTY || count <= 0; }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    /**
     * An empty stack is copied as a new stack; Minecraft's returns EMPTY.
     */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
}
