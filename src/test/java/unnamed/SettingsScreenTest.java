/*
 * Exercises the settings UI logic behind the guard: module toggles, key dispatch, the item and
 * enchantment pickers, and the HUD list of active modules. Each test swaps in fresh config
 * instances and restores the originals in finally, because these configs are shared statics that
 * other tests in the run also read. Screens are opened on a stub client and driven with
 * StubGame.click and findWidget, which find widgets by their label text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.StubGame;
import net.minecraft.class_310;
import net.minecraft.class_342;
import org.junit.jupiter.api.Test;

/** The settings screen's parts behind the lock: toggles, bound keys, pickers and the HUD list. */
class SettingsScreenTest {

    @Test
    void switchingOnIsRefusedWhileLockedButSwitchingOffIsNot() {
        ModConfig.OtherModules others = ModConfig.INSTANCE.others;
        BlockEspConfig blockEsp = BlockEspConfig.INSTANCE;
        try {
            ModConfig.INSTANCE.others = new ModConfig.OtherModules();
            BlockEspConfig.INSTANCE = new BlockEspConfig();
            BlockEspConfig.INSTANCE.enabled = true;
            class_310 client = StubGame.newClient();
            // While locked, turning freecam on is refused; the flag stays off and one chat message
            // is sent to explain.
            ModuleToggles.toggleFreecam();
            assertFalse(ModConfig.INSTANCE.others.freecamEnabled);
            assertEquals(1, client.field_1724.getSentMessages().size());
            // Block ESP starts enabled, so this toggle switches it off, which the guard allows.
            ModuleToggles.toggleBlockEsp();
            assertFalse(BlockEspConfig.INSTANCE.enabled);
        } finally {
            ModConfig.INSTANCE.others = others;
            BlockEspConfig.INSTANCE = blockEsp;
        }
    }

    @Test
    void aBoundKeyReachesItsModuleAndAnUnknownKeyNone() {
        ModConfig.General general = ModConfig.INSTANCE.general;
        BlockEspConfig blockEsp = BlockEspConfig.INSTANCE;
        try {
            ModConfig.INSTANCE.general = new ModConfig.General();
            ModConfig.INSTANCE.general.enabled = true;
            // The general bind is -1, the unbound value, so pressing -1 below must not count as a
            // match; the mod stays enabled.
            ModConfig.INSTANCE.general.keybind = -1;
            BlockEspConfig.INSTANCE = new BlockEspConfig();
            BlockEspConfig.INSTANCE.enabled = true;
            BlockEspConfig.INSTANCE.keybind = 66;
            LightingSettings.onKeyPressed(-1);
            assertTrue(ModConfig.INSTANCE.general.enabled);
            // 66 is Block ESP's bind, so this press reaches that module and switches it off.
            LightingSettings.onKeyPressed(66);
            assertFalse(BlockEspConfig.INSTANCE.enabled);
        } finally {
            ModConfig.INSTANCE.general = general;
            BlockEspConfig.INSTANCE = blockEsp;
        }
    }

    @Test
    void itemPickerSearchesThenAddsAndRemovesASpecWithItsTarget() {
        OrderKeybindConfig orders = OrderKeybindConfig.INSTANCE;
        try {
            OrderKeybindConfig.INSTANCE = new OrderKeybindConfig();
            class_310 client = StubGame.newClient();
            client.method_1507(new ItemPickerScreen(null, ItemPickerScreen.Mode.ORDER_DROP));
            client.field_1755.method_25396().stream().filter(class_342.class::isInstance).map(class_342.class::cast)
                    .findFirst().orElseThrow().method_1852("bon");
            assertNull(StubGame.findWidget(client.field_1755, "Arrow"));
            // The first click on Bone adds its id to the picks and makes it the drop target; a
            // second click removes both, leaving the target as an empty string.
            assertTrue(StubGame.click(client.field_1755, "Bone"));
            assertEquals(List.of("minecraft:bone"), OrderKeybindConfig.INSTANCE.orderDropPickerItems);
            assertEquals("minecraft:bone", OrderKeybindConfig.INSTANCE.orderDropperTargetItem);
            assertTrue(StubGame.click(client.field_1755, "Bone"));
            assertEquals(List.of(), OrderKeybindConfig.INSTANCE.orderDropPickerItems);
            assertEquals("", OrderKeybindConfig.INSTANCE.orderDropperTargetItem);
        } finally {
            OrderKeybindConfig.INSTANCE = orders;
        }
    }

    @Test
    void itemPickerKeepsAtMostFivePicks() {
        OrderKeybindConfig orders = OrderKeybindConfig.INSTANCE;
        try {
            OrderKeybindConfig.INSTANCE = new OrderKeybindConfig();
            // Five picks are already held, which is the cap.
            OrderKeybindConfig.INSTANCE.itemOrderPickerItems.addAll(List.of("a:a", "b:b", "c:c", "d:d", "e:e"));
            class_310 client = StubGame.newClient();
            client.method_1507(new ItemPickerScreen(null, ItemPickerScreen.Mode.ITEM_ORDER));
            // The Bone button is still there to click, but a sixth pick is not added.
            assertTrue(StubGame.click(client.field_1755, "Bone"));
            assertFalse(OrderKeybindConfig.INSTANCE.itemOrderPickerItems.contains("minecraft:bone"));
        } finally {
            OrderKeybindConfig.INSTANCE = orders;
        }
    }

    @Test
    void rollerTargetIsAddedThroughTheSearchScreenAndRemoved() {
        EnchantmentRollingData rolling = EnchantmentRollingData.INSTANCE;
        try {
            EnchantmentRollingData.INSTANCE = new EnchantmentRollingData();
            class_310 client = StubGame.newClient();
            client.method_1507(new VillagerRollerSettingsScreen(null));
            // "Hedef Ekle" opens the enchantment search. selectCustom adds a target with the typed
            // id and a 0–0 price, then returns to the roller screen.
            assertTrue(StubGame.click(client.field_1755, "Hedef Ekle"));
            EnchantmentSearchScreen search = assertInstanceOf(EnchantmentSearchScreen.class, client.field_1755);
            search.customField.method_1852("minecraft:mending");
            search.selectCustom();
            assertEquals(List.of(new EnchantmentRollingData.RollingEnchantmentTarget("minecraft:mending", 0, 0, true)),
                    EnchantmentRollingData.INSTANCE.targets);
            assertInstanceOf(VillagerRollerSettingsScreen.class, client.field_1755);
            // The new target's row label shows the enchantment name and its price range.
            assertNotNull(StubGame.findWidget(client.field_1755, "Mending 0 - 0 zümrüt"));
            // "Sil" removes that row's target.
            assertTrue(StubGame.click(client.field_1755, "Sil"));
            assertTrue(EnchantmentRollingData.INSTANCE.targets.isEmpty());
        } finally {
            EnchantmentRollingData.INSTANCE = rolling;
        }
    }

    @Test
    void hudListsAnActiveModuleAndHidesOneHudSettingsHides() {
        HudSettings hud = HudSettings.INSTANCE;
        TrajectoriesConfig trajectories = TrajectoriesConfig.INSTANCE;
        // Only the flag is saved here, because the test changes EspSettings.INSTANCE.enabled and
        // never replaces the instance.
        boolean nametagsWas = EspSettings.INSTANCE.enabled;
        try {
            HudSettings.INSTANCE = new HudSettings();
            // Turning this HUD setting off hides Trajectories from the list even though the module
            // itself is enabled below.
            HudSettings.INSTANCE.trajectories = false;
            TrajectoriesConfig.INSTANCE = new TrajectoriesConfig();
            TrajectoriesConfig.INSTANCE.enabled = true;
            EspSettings.INSTANCE.enabled = true;
            List<String> labels = HudOverlayRenderer.activeLabels();
            assertTrue(labels.contains("Nametags"));
            assertFalse(labels.contains("Trajectories"));
        } finally {
            HudSettings.INSTANCE = hud;
            TrajectoriesConfig.INSTANCE = trajectories;
            EspSettings.INSTANCE.enabled = nametagsWas;
        }
    }
}
