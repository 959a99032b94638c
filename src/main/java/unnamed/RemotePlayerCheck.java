package unnamed;

import net.minecraft.class_1657;
import net.minecraft.class_310;

/**
 * Tells a real other player from the client's own player and from player-shaped NPCs: a real player is one the
 * server's player list holds.
 */
public final class RemotePlayerCheck {
    private RemotePlayerCheck() {
    }

    // The player list is read when asked, so there is nothing to hook.
    public static void register() {
    }

    public static boolean isVerifiedRemotePlayer(class_310 client, class_1657 player) {
        if (player == null || client.field_1724 == null || client.method_1562() == null) {
            return false;
        }
        if (player == client.field_1724 || player.method_5667().equals(client.field_1724.method_5667())) {
            return false;
        }
        return client.method_1562().method_2871(player.method_5667()) != null;
    }
}
