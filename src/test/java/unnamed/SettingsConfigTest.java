/*
 * Round-trips the settings classes through disk. Each has a static INSTANCE with save(), load()
 * and CONFIG_PATH, and SecureFileStore queues the writes on a background thread. Tests call
 * awaitWrites before writing files by hand, or before reading back, so that a pending write can't
 * land on top of a file they set up or compare. Further tests cover legacy migration, files that
 * are left alone when broken or not UTF-8, repair of bad values, tick value normalization,
 * duplicate keybinds and resetting one settings section.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class SettingsConfigTest {
    /** Writes are queued on one thread: once a later write lands, the earlier ones have too. */
    static void awaitWrites() throws Exception {
        // nanoTime gives each call a new marker name, so a marker left by an earlier call can't
        // end the wait early.
        Path marker = SecureFileStore.configPath("marker-" + System.nanoTime());
        SecureFileStore.writeJsonAsync(marker, HudSettings.GSON, "done");
        // Polls up to 500 times at 10 ms, about 5 seconds. On timeout it returns quietly, and the
        // assertions that follow fail instead.
        for (int i = 0; i < 500 && !Files.exists(marker); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    void changedSettingsAreReadBackAfterARestart() throws Exception {
        OrderKeybindConfig.INSTANCE.orderNickname = "Ayse";
        BlockEspConfig.INSTANCE.shapeMode = BlockEspConfig.ShapeMode.LINES;
        TrajectoriesConfig.INSTANCE.showEgg = false;
        EnchantmentRollingData.INSTANCE.targets.clear();
        EnchantmentRollingData.INSTANCE.targets.add(new EnchantmentRollingData.RollingEnchantmentTarget("minecraft:mending", 1, 10, true));
        HudSettings.INSTANCE.xyay = false;
        OrderKeybindConfig.save();
        BlockEspConfig.save();
        TrajectoriesConfig.save();
        EnchantmentRollingData.save();
        HudSettings.save();
        awaitWrites();
        // Fresh default instances, so the assertions below can pass only if load() read the saved
        // values back from disk.
        OrderKeybindConfig.INSTANCE = new OrderKeybindConfig();
        BlockEspConfig.INSTANCE = new BlockEspConfig();
        TrajectoriesConfig.INSTANCE = new TrajectoriesConfig();
        EnchantmentRollingData.INSTANCE = new EnchantmentRollingData();
        HudSettings.INSTANCE = new HudSettings();
        OrderKeybindConfig.load();
        BlockEspConfig.load();
        TrajectoriesConfig.load();
        EnchantmentRollingData.load();
        HudSettings.load();
        assertEquals("Ayse", OrderKeybindConfig.INSTANCE.orderNickname);
        assertEquals(BlockEspConfig.ShapeMode.LINES, BlockEspConfig.INSTANCE.shapeMode);
        assertFalse(TrajectoriesConfig.INSTANCE.showEgg);
        assertEquals(List.of(new EnchantmentRollingData.RollingEnchantmentTarget("minecraft:mending", 1, 10, true)),
                EnchantmentRollingData.INSTANCE.targets);
        assertFalse(HudSettings.INSTANCE.xyay);
    }

    @Test
    void legacyFileIsMigratedWhenTheNewOneIsMissing() throws Exception {
        // Waiting first stops a queued HudSettings write from earlier tests from recreating
        // CONFIG_PATH after it is deleted.
        awaitWrites();
        Files.deleteIfExists(HudSettings.CONFIG_PATH);
        Files.createDirectories(HudSettings.LEGACY_CONFIG_PATH.getParent());
        Files.writeString(HudSettings.LEGACY_CONFIG_PATH, "{\"freecam\": false}");
        HudSettings.INSTANCE = new HudSettings();
        HudSettings.load();
        assertFalse(HudSettings.INSTANCE.freecam);
        // load writes the migrated settings out to the new path.
        assertTrue(Files.exists(HudSettings.CONFIG_PATH));
    }

    @Test
    void brokenOrUnreadableFileLeavesTheDefaultsAndIsNotOverwritten() throws Exception {
        awaitWrites();
        Files.createDirectories(BlockEspConfig.CONFIG_PATH.getParent());
        // Truncated JSON that can't be parsed.
        Files.writeString(BlockEspConfig.CONFIG_PATH, "{ \"maxRenderDistance\": ");
        // Encoded as ISO-8859-1, the accented letters are not valid UTF-8. freecam staying at its
        // default then shows that the whole file was rejected even though its JSON shape is fine.
        byte[] latin1 = "{\"freecam\": false, \"note\": \"K\u00f6yl\u00fc\"}".getBytes(StandardCharsets.ISO_8859_1);
        Files.write(HudSettings.CONFIG_PATH, latin1);
        BlockEspConfig.INSTANCE = new BlockEspConfig();
        BlockEspConfig.load();
        HudSettings.INSTANCE = new HudSettings();
        HudSettings.load();
        // Waits so that any write queued by load would have landed before the file contents are
        // compared.
        awaitWrites();
        assertEquals(new BlockEspConfig().maxRenderDistance, BlockEspConfig.INSTANCE.maxRenderDistance);
        assertTrue(HudSettings.INSTANCE.freecam);
        assertEquals("{ \"maxRenderDistance\": ", Files.readString(BlockEspConfig.CONFIG_PATH));
        assertArrayEquals(latin1, Files.readAllBytes(HudSettings.CONFIG_PATH));
    }

    @Test
    void outOfRangeOrMissingValuesAreRepairedOnLoad() throws Exception {
        awaitWrites();
        Files.createDirectories(BlockEspConfig.CONFIG_PATH.getParent());
        // The asserts expect 5000 to be clamped to 512, the unknown shape name to fall back to
        // BOTH, and the null list to become empty.
        Files.writeString(BlockEspConfig.CONFIG_PATH, "{\"maxRenderDistance\": 5000, \"shapeMode\": \"CIRCLE\", \"targetBlocks\": null}");
        // The asserts expect a retry count of -4 to be raised to 0 and the null targets to become
        // an empty list.
        Files.writeString(EnchantmentRollingData.CONFIG_PATH, "{\"interactRetryTicks\": -4, \"targets\": null}");
        BlockEspConfig.load();
        EnchantmentRollingData.load();
        assertEquals(512, BlockEspConfig.INSTANCE.maxRenderDistance);
        assertEquals(BlockEspConfig.ShapeMode.BOTH, BlockEspConfig.INSTANCE.shapeMode);
        assertTrue(BlockEspConfig.INSTANCE.targetBlocks.isEmpty());
        assertEquals(0, EnchantmentRollingData.INSTANCE.interactRetryTicks);
        assertTrue(EnchantmentRollingData.INSTANCE.targets.isEmpty());
    }

    @Test
    void tickValuesAreClampedRoundedSteppedAndFormatted() {
        // NaN becomes 0, 25 is capped at 20, and 2.46 rounds to the nearest half step, 2.5.
        assertEquals(0, OrderKeybindConfig.normalizeTickValue(Double.NaN));
        assertEquals(20, OrderKeybindConfig.normalizeTickValue(25));
        assertEquals(2.5, OrderKeybindConfig.normalizeTickValue(2.46));
        // Order drop ticks have a floor of 1 and round to whole ticks (2.6 becomes 3); spawner
        // drop ticks have a floor of 0.
        assertEquals(1, OrderKeybindConfig.normalizeOrderDropTickValue(0));
        assertEquals(3, OrderKeybindConfig.normalizeOrderDropTickValue(2.6));
        assertEquals(0, OrderKeybindConfig.normalizeSpawnerDropTickValue(-1));
        // A step stays within 0 to 20: 20 + 1 stays at 20, 0.5 − 1 stops at 0, and 2.5 + 1 gives
        // 3.5.
        assertEquals(20, OrderKeybindConfig.stepTickValue(20, 1));
        assertEquals(0, OrderKeybindConfig.stepTickValue(0.5, -1));
        assertEquals(3.5, OrderKeybindConfig.stepTickValue(2.5, 1));
        // Whole values are formatted without a decimal part.
        assertEquals("5", OrderKeybindConfig.formatTickValue(5));
        assertEquals("2.5", OrderKeybindConfig.formatTickValue(2.5));
    }

    @Test
    void duplicateOrGuiBindIsUnboundAtStart() {
        BlockEspConfig.INSTANCE.keybind = 71;
        TrajectoriesConfig.INSTANCE.keybind = 71;
        EnchantmentRollingData.INSTANCE.keybind = KeybindToggleHandler.GUI_KEY;
        // BlockEsp keeps 71, TrajectoriesConfig loses the same key, and a bind on GUI_KEY is
        // cleared as well. Cleared binds become -1.
        KeybindToggleHandler.normalizeUniqueBinds();
        assertEquals(71, BlockEspConfig.INSTANCE.keybind);
        assertEquals(-1, TrajectoriesConfig.INSTANCE.keybind);
        assertEquals(-1, EnchantmentRollingData.INSTANCE.keybind);
        // With key 71, which BlockEsp still holds, the answer is true for id 12 and false for id
        // 11.
        assertTrue(KeybindToggleHandler.isBindInUseByOther(12, 71));
        assertFalse(KeybindToggleHandler.isBindInUseByOther(11, 71));
    }

    @Test
    void resetRestoresOneSubTabAndDeactivatesItsModule() {
        OrderKeybindConfig.INSTANCE.spawnerDropperEnabled = true;
        OrderKeybindConfig.INSTANCE.spawnerDropperDelay = 9;
        OrderKeybindConfig.INSTANCE.orderNickname = "Ayse";
        SpawnerDropperModule.INSTANCE.currentStep = 4;
        // The asserts show what this section covers: the spawner dropper settings return to their
        // defaults and the module's step returns to 0, while orderNickname in the same config is
        // kept.
        ModuleResetter.resetSection(6, 3);
        assertFalse(OrderKeybindConfig.INSTANCE.spawnerDropperEnabled);
        assertEquals(new OrderKeybindConfig().spawnerDropperDelay, OrderKeybindConfig.INSTANCE.spawnerDropperDelay);
        assertEquals("Ayse", OrderKeybindConfig.INSTANCE.orderNickname);
        assertEquals(0, SpawnerDropperModule.INSTANCE.currentStep);
    }
}
