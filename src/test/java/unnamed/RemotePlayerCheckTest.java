/*
 * Checks RemotePlayerCheck.isVerifiedRemotePlayer on three players: one added by arrive, which is
 * both in the world and on the server list; one with the same name that was never listed; and the
 * local player. The local player is listed as well, so its rejection comes from being the client's
 * own player, not from a missing entry.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import net.minecraft.class_310;
import net.minecraft.class_742;
import org.junit.jupiter.api.Test;

class RemotePlayerCheckTest {

    @Test
    void onlyOtherPlayersOnTheServersListAreVerified() {
        class_310 client = StubGame.newClient();
        client.method_1562().addPlayerListEntry(client.field_1724.method_5667(), "Player");
        class_742 listed = ReconnectControllerTest.arrive(client, "Stranger");
        class_742 npc = new class_742("Stranger");

        assertTrue(RemotePlayerCheck.isVerifiedRemotePlayer(client, listed));
        assertFalse(RemotePlayerCheck.isVerifiedRemotePlayer(client, npc));
        assertFalse(RemotePlayerCheck.isVerifiedRemotePlayer(client, client.field_1724));
    }
}
