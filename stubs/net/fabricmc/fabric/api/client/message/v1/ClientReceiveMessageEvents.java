// Stand-in for the Fabric API's chat events: GAME fires for each game message received.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.chat.Component;

public final class ClientReceiveMessageEvents {
    public static final Event<Game> GAME = new Event<>(listeners -> (message, overlay) ->
            listeners.forEach(l -> l.onReceiveGameMessage(message, overlay)));

    private ClientReceiveMessageEvents() {}

    public interface Game {
        void onReceiveGameMessage(Component message, boolean overlay);
    }
}
