/*
 * Checks PlayerOutlineHelper.outlinesPlayer, the check that sits past the guard, on a player that
 * is on the server's player list, first in range and then out of range. It then calls the guarded
 * shouldOutline with the player back in range and an enabled VisibilityConfig, and expects a
 * refusal.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import net.minecraft.class_310;
import net.minecraft.class_742;
import org.junit.jupiter.api.Test;

/** Behind the lock: outlinesPlayer is what shouldOutline asks past the guard. */
class PlayerOutlineHelperTest {
    @Test
    void outlinesAVerifiedPlayerInRangeAndNoneBeyondIt() {
        class_310 client = StubGame.newClient();
        PlayerOutlineHelper helper = new PlayerOutlineHelper();
        class_742 other = new class_742("Other");
        // Without this list entry the player would not count as verified, as RemotePlayerCheckTest
        // shows for an unlisted player of the same name.
        client.method_1562().addPlayerListEntry(other.method_5667(), "Other");
        other.method_5814(100.5, 64.0, 0.5);
        assertTrue(helper.outlinesPlayer(other));

        // Placing the player 10 blocks past maxDistance along x puts it out of range whatever
        // maximum is configured.
        other.method_5814(VisibilityConfig.INSTANCE.maxDistance + 10.0, 64.0, 0.5);
        assertFalse(helper.outlinesPlayer(other));
        // The player is moved back into range so the refusal below can only come from the guard,
        // not from distance.
        other.method_5814(100.5, 64.0, 0.5);
        VisibilityConfig saved = VisibilityConfig.INSTANCE;
        VisibilityConfig.INSTANCE = new VisibilityConfig();
        VisibilityConfig.INSTANCE.enabled = true;
        try {
            // locked: the guard refuses
            assertFalse(helper.shouldOutline(other));
        } finally {
            // Restored in finally so that a failed assertion can't leave the enabled config in
            // place for later tests.
            VisibilityConfig.INSTANCE = saved;
        }
    }
}
