package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_310;

/**
 * Warns once each time a verified player who is not on the whitelist (while it is on) comes into the world near
 * the player, that is into the range in which the server sends players to the client.
 */
public class PlayerDetectionModule {
    public static final PlayerDetectionModule INSTANCE = new PlayerDetectionModule();

    // Players warned about that are still in the world; one who leaves is warned about again on coming back.
    private final Set<UUID> seen = new HashSet<>();

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!WhitelistConfig.INSTANCE.enabled) return;
            if (!ModuleGuard.canRunProtectedLogic()) return;
            onTick(client);
        });
    }

    public void onDeactivate() {
        seen.clear();
    }

    public void onTick(class_310 client) {
        WhitelistConfig config = WhitelistConfig.INSTANCE;
        Set<UUID> present = new HashSet<>();
        if (client.field_1687 != null) {
            for (class_1657 player : client.field_1687.method_18456()) {
                if (!RemotePlayerCheck.isVerifiedRemotePlayer(client, player)) continue;
                String name = player.method_5477().getString();
                if (config.enableWhitelist && config.whitelist.stream().anyMatch(name::equalsIgnoreCase)) continue;
                present.add(player.method_5667());
                if (seen.add(player.method_5667())) {
                    WarningNotifier.sendWarning("Player Detection", "Oyuncu tespit edildi: " + name);
                }
            }
        }
        seen.retainAll(present);
    }
}
