/*
 * Checks TrajectoriesListener's projectile paths on a stub world that has a stone wall at x = 5,
 * spanning y 60 to 71 and z -3 to 3. Each test starts from a fresh TrajectoriesConfig and puts the
 * original back afterwards. The tests cover a pearl thrown by the local player stopping at the
 * wall, an off-hand bow whose speed depends on how long it has been drawn, other players' throws
 * and projectiles already in flight that appear only when their flags are set, and a path that
 * ends on an entity in the way.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import example.StubGame;
import java.util.List;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_7923;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Behind the lock: collectPaths is what the guarded tick listener calls. */
class TrajectoriesListenerTest {
    private TrajectoriesConfig saved;
    private class_310 client;
    private final TrajectoriesListener trajectories = new TrajectoriesListener();

    @BeforeEach
    void setUp() {
        saved = TrajectoriesConfig.INSTANCE;
        TrajectoriesConfig.INSTANCE = new TrajectoriesConfig();
        client = StubGame.newClient();
        // a wall across x = 5
        class_2680 stone = XrayRendererTest.block("stone").method_9564();
        for (int y = 60; y < 72; y++) {
            for (int z = -3; z < 4; z++) {
                client.field_1687.method_8652(new class_2338(5, y, z), stone, 3);
            }
        }
    }

    @AfterEach
    void tearDown() {
        TrajectoriesConfig.INSTANCE = saved;
    }

    private static class_1799 item(String id) {
        // Registers an item under minecraft:id and wraps it in a stack, so the listener can
        // recognise the held item by its id.
        return new class_1799(class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), new class_1792(id)));
    }

    @Test
    void aThrownPearlEndsOnTheBlockItHits() {
        // A yaw of -90 points along +x toward the wall, as the growing x of the points below
        // shows.
        client.field_1724.method_36456(-90.0F);
        client.field_1724.method_31548().method_5447(0, item("ender_pearl"));

        List<TrajectoriesListener.Path> paths = trajectories.collectPaths();
        assertEquals(1, paths.size());
        List<class_243> points = paths.get(0).points();
        // from 0.1 below the eyes, 1.5 blocks in the first tick, then 0.99 drag and 0.03 gravity
        assertEquals(new class_243(0.5, 65.52, 0.5).toString(), round(points.get(0)));
        assertEquals(new class_243(2.0, 65.52, 0.5).toString(), round(points.get(1)));
        // Second step: vx 1.5 × 0.99 = 1.485 gives x 3.485, and vy 0 × 0.99 − 0.03 = −0.03 gives y
        // 65.49.
        assertEquals(new class_243(3.485, 65.49, 0.5).toString(), round(points.get(2)));
        assertEquals(new class_2338(5, 65, 0), paths.get(0).hitBlock());
        // The last point is clipped to the wall's face at exactly x = 5.0.
        assertEquals(5.0, points.get(points.size() - 1).field_1352, 1.0E-9);

        // With showEnderPearl off, the same held pearl gives no path.
        TrajectoriesConfig.INSTANCE.showEnderPearl = false;
        assertEquals(List.of(), trajectories.collectPaths());
    }

    @Test
    void heldArrowsAreNoBowSoTheOffHandBowIsShownAtItsDraw() {
        client.field_1724.method_36456(-90.0F);
        // The arrow sits in the selected slot but makes no path of its own; only the bow set in
        // the other hand below produces one.
        client.field_1724.method_31548().method_5447(0, item("arrow"));
        class_1799 bow = item("bow");
        client.field_1724.method_5673(class_1304.field_6171, bow);
        client.field_1724.setActiveItem(bow, 4);

        List<TrajectoriesListener.Path> paths = trajectories.collectPaths();
        assertEquals(1, paths.size());
        // drawn 4 ticks: 3.0 * 0.1467 = 0.44 blocks in the first tick, not a full draw's 3.0
        assertEquals(0.94, paths.get(0).points().get(1).field_1352, 1.0E-6);
    }

    @Test
    void otherPlayersThrowsAndProjectilesInFlightAreShownWhenAsked() {
        class_742 other = new class_742("Other");
        // This player stands at z -2.5 facing +x, so its snowball reaches the wall at block (5,
        // 65, -3).
        other.method_5814(0.5, 64.0, -2.5);
        other.method_36456(-90.0F);
        other.method_31548().method_5447(0, item("snowball"));
        client.field_1687.players.add(other);
        class_1297 charge = new class_1297();
        charge.setType(class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", "wind_charge"), new class_1299<>()));
        charge.method_5814(0.5, 70.0, 3.5);
        // A projectile already in flight at 1.5 blocks per tick along x, at a height and z that
        // meet the wall.
        charge.method_18799(new class_243(1.5, 0.0, 0.0));
        client.field_1687.entities.add(charge);
        // With both flags off, neither the other player's throw nor the flying charge is shown,
        // and the local player holds nothing.
        assertEquals(List.of(), trajectories.collectPaths());

        TrajectoriesConfig.INSTANCE.otherPlayers = true;
        TrajectoriesConfig.INSTANCE.firedProjectiles = true;
        List<TrajectoriesListener.Path> paths = trajectories.collectPaths();
        assertEquals(2, paths.size());
        // Here the other player's path comes before the in-flight projectile's.
        assertEquals(new class_2338(5, 65, -3), paths.get(0).hitBlock());
        // a wind charge flies straight
        assertEquals(new class_243(5.0, 70.0, 3.5), paths.get(1).points().get(paths.get(1).points().size() - 1));
    }

    @Test
    void aPathEndsOnAnEntityInTheWay() {
        class_742 inTheWay = new class_742("Other");
        inTheWay.method_5814(3.5, 64.0, 0.5);
        client.field_1687.entities.add(inTheWay);
        client.field_1724.method_36456(-90.0F);
        // simulate is called directly with the snowball kind and a speed of 1.5, skipping
        // collectPaths and its config flags.
        TrajectoriesListener.Path path = TrajectoriesListener.simulate(client.field_1687, client.field_1724, TrajectoriesListener.Kind.SNOWBALL, 1.5);
        assertSame(inTheWay, path.hitEntity());
        assertNull(path.hitBlock());
        // The path stops at x 2.9, before the entity's x of 3.5 and well short of the wall.
        assertEquals(2.9, path.points().get(path.points().size() - 1).field_1352, 1.0E-9);
    }

    private static String round(class_243 v) {
        // Rounds each coordinate to three decimals and compares text forms, so floating-point
        // noise from repeated drag can't break the equality.
        return new class_243(Math.round(v.field_1352 * 1000) / 1000.0, Math.round(v.field_1351 * 1000) / 1000.0, Math.round(v.field_1350 * 1000) / 1000.0).toString();
    }
}
