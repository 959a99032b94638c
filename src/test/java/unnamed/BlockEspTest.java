/*
 * Checks that BlockEsp tracks only the blocks named in BlockEspConfig.targetBlocks in a StubGame
 * world, that the first sweep records every match, and that a later queued chunk scan marks what
 * it finds as fresh. Each test puts in a new config holding one target id and restores the old one
 * afterwards, so no setting leaks between tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import java.util.List;
import java.util.Set;
import net.minecraft.class_1923;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Behind the lock: onTick is what the guarded tick listener calls, and queueChunkScan what
 * queueBlockRescan does past the guard for a block the server changed (BlockUpdateMixin).
 */
class BlockEspTest {
    private BlockEspConfig saved;

    @BeforeEach
    void setUp() {
        saved = BlockEspConfig.INSTANCE;
        BlockEspConfig.INSTANCE = new BlockEspConfig();
        // An id no real block uses, so only blocks the tests place can match;
        // XrayRendererTest.block gives the block for the same name.
        BlockEspConfig.INSTANCE.targetBlocks.add("minecraft:spawner_esp_test");
    }

    @AfterEach
    void tearDown() {
        BlockEspConfig.INSTANCE = saved;
    }

    @Test
    void tracksTheChosenBlocksAndOnlyNewOnesAfterTheFirstSweep() {
        class_2248 spawner = XrayRendererTest.block("spawner_esp_test");
        class_310 client = StubGame.newClient();
        BlockEsp esp = new BlockEsp();
        StubGame.loadChunk(client.field_1687, 0, 0);
        class_2338 first = new class_2338(3, 20, 5);
        client.field_1687.method_8652(first, spawner.method_9564(), 3);
        // Stone right next to the spawner must stay untracked, so only targeted blocks count.
        client.field_1687.method_8652(new class_2338(4, 20, 5), XrayRendererTest.block("stone").method_9564(), 3);

        esp.onTick();
        assertEquals(List.of(first), esp.trackedBlocks.keySet().stream().toList());
        // After the first sweep initialScanReported is set, and with onlyRenderNew on, the blocks
        // that sweep found are not shown, so the visible list is empty.
        assertTrue(esp.initialScanReported);
        BlockEspConfig.INSTANCE.onlyRenderNew = true;
        assertEquals(List.of(), esp.collectVisibleBlocks());

        class_2338 second = new class_2338(3, 21, 5);
        client.field_1687.method_8652(second, spawner.method_9564(), 3);
        // The second spawner is found only because its chunk is queued; the chunk position is
        // taken from the block's own position.
        esp.queueChunkScan(new class_1923(second));
        esp.onTick();
        assertEquals(2, esp.getTrackedCount());
        // Only the block found after the first sweep is fresh, and it is the single one still
        // visible with onlyRenderNew on.
        assertEquals(Set.of(second), esp.freshBlocks);
        assertEquals(1, esp.collectVisibleBlocks().size());
    }

    @Test
    void anEntryWithSpacesOrCapitalsStillFindsItsBlock() {
        // The entry has surrounding spaces and capitals, yet one tick still tracks the placed
        // block.
        BlockEspConfig.INSTANCE.targetBlocks.set(0, " Minecraft:Spawner_Esp_Test ");
        class_310 client = StubGame.newClient();
        BlockEsp esp = new BlockEsp();
        StubGame.loadChunk(client.field_1687, 0, 0);
        client.field_1687.method_8652(new class_2338(3, 20, 5), XrayRendererTest.block("spawner_esp_test").method_9564(), 3);
        esp.onTick();
        assertEquals(1, esp.getTrackedCount());
    }
}
