// Stand-in for Minecraft's own player on this client: keeps the chat lines shown to it.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final List<Component> chat = new ArrayList<>();

    public void sendSystemMessage(Component message) { chat.add(message); }
}
