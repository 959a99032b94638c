/*
 * Drives the static ReconnectController.onTick tick by tick on a stub world, using a fresh
 * ModConfig with the mod on, spawnerRange 2 and only "friend" whitelisted. init() runs both before
 * and after each test to clear the controller's static state, which would otherwise carry over
 * between tests. When a stranger arrives, the controller mines the spawners in range with waits
 * taken from the configured delays, then disconnects with a reason that names the stranger. After
 * a new world appears it walks toward reconnect.targetX. The arrive helper is shared with the
 * other test classes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_419;
import net.minecraft.class_638;
import net.minecraft.class_642;
import net.minecraft.class_742;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Behind the lock: onTick is what DefenderClient.handleTick calls once the guard allows. */
class ReconnectControllerTest {
    private ModConfig saved;
    private class_310 client;

    @BeforeEach
    void setUp() {
        saved = ModConfig.INSTANCE;
        ModConfig.INSTANCE = new ModConfig();
        ModConfig.INSTANCE.general.enabled = true;
        // With range 2, the first test expects the blocks at (1,64,0) and (0,64,2) to be mined and
        // the one at (3,64,0) to be left.
        ModConfig.INSTANCE.general.spawnerRange = 2;
        ModConfig.INSTANCE.whitelist.enableWhitelist = true;
        ModConfig.INSTANCE.whitelist.whitelistedPlayers = new ArrayList<>(List.of("friend"));
        ReconnectController.init();
        client = StubGame.newClient();
    }

    @AfterEach
    void tearDown() {
        ModConfig.INSTANCE = saved;
        ReconnectController.init();
    }

    /**
     * Creates a named player at 3.5, 64, 3.5, adds it to the world's players and lists its id on
     * the server player list, so it counts as a listed remote player.
     */
    static class_742 arrive(class_310 client, String name) {
        class_742 player = new class_742(name);
        player.method_5814(3.5, 64, 3.5);
        client.field_1687.players.add(player);
        client.method_1562().addPlayerListEntry(player.method_5667(), name);
        return player;
    }

    private class_2338 spawner(int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        // Stores the spawner block at pos in the stub world's block map, so a mined spawner shows
        // up as a missing entry there.
        client.field_1687.method_8652(pos, class_2246.field_10260.method_9564(), 3);
        return pos;
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            ReconnectController.onTick(client);
        }
    }

    @Test
    void strangerGetsTheSpawnersInRangeMinedAtTheDelaysThenLeavesAndTheServerIsKept() {
        ModConfig.General general = ModConfig.INSTANCE.general;
        general.spawnerCheckDelayTicks = 1;
        general.recheckDelayTicks = 2;
        general.autoStackDelayTicks = 3;
        // The server entry is kept in a local so the test can later check that the controller held
        // on to this exact object.
        class_642 server = new class_642("Sunucu", "play.example.net", class_642.class_8678.field_45613);
        client.setCurrentServerEntry(server);
        class_2338 near = spawner(1, 64, 0);
        class_2338 farther = spawner(0, 64, 2);
        class_2338 outside = spawner(3, 64, 0);
        arrive(client, "Stranger");

        // mine, wait 1, mine, wait 1, none found, recheck after 2, none again, 3 ticks to stack, leave
        tick(11);
        // Both in-range spawners are gone from the block map after the 11 ticks traced above.
        assertTrue(client.field_1687.blocks.get(near) == null && client.field_1687.blocks.get(farther) == null);
        assertEquals(class_2246.field_10260, client.field_1687.method_8320(outside).method_26204());
        // There is no screen yet: the disconnect comes on the twelfth tick, once the three
        // stacking ticks have passed.
        assertNull(client.field_1755);
        tick(1);
        assertInstanceOf(class_419.class, client.field_1755);
        assertTrue(client.field_1687.disconnectReason.getString().contains("Stranger"));

        // The client's current entry is cleared after leaving, so lastServerInfo can only still be
        // the server if the controller kept its own reference.
        client.setCurrentServerEntry(null);
        tick(1);
        assertSame(server, ReconnectController.lastServerInfo);
    }

    @Test
    void whitelistedNameStartsNothing() {
        class_2338 pos = spawner(1, 64, 0);
        arrive(client, "Friend");
        // 20 ticks is well past the 12 that a stranger needs, so nothing happening shows that
        // "Friend" matched the whitelisted "friend".
        tick(20);
        assertEquals(class_2246.field_10260, client.field_1687.method_8320(pos).method_26204());
        assertNull(client.field_1755);
        assertNull(client.field_1687.disconnectReason);
    }

    @Test
    void afterTheReconnectTheTargetIsWalkedToUntilReached() {
        ModConfig.INSTANCE.reconnect.targetX = 10;
        arrive(client, "Stranger");
        tick(20);
        assertInstanceOf(class_419.class, client.field_1755);

        class_638 left = client.field_1687;
        // Replacing the world object stands in for the reconnect; the next tick should notice the
        // new world and start walking.
        client.field_1687 = new class_638(left.method_27983(), -64, 384);
        tick(1);
        assertTrue(client.field_1690.field_1894.method_1434());
        // A yaw of -90 faces along +x, toward targetX 10, matching the direction the trajectory
        // tests use.
        assertEquals(-90.0F, client.field_1724.method_36454(), 0.01F);

        // Standing at x 10.5 counts as reaching the target, so the key is released on the next
        // tick.
        client.field_1724.method_5814(10.5, 64, 0.5);
        tick(1);
        assertFalse(client.field_1690.field_1894.method_1434());
    }
}
