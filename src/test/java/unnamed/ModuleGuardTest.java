package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

class ModuleGuardTest {

    @Test
    void lockedGuardRefusesSwitchingOnButNotOffAndTellsThePlayer() {
        assertFalse(ModuleGuard.canToggleModule(0));
        assertTrue(ModuleGuard.canToggleModule(1));
        class_310 client = new class_310();
        client.field_1724 = new class_746("Tester");
        ModuleGuard.showLockedMessage(client);
        assertEquals("[Vireo] Modul kilitli: " + LicenseManager.message(),
                client.field_1724.getSentMessages().get(0).getString());
    }

    @Test
    void slotRangeIncludesBothEndsAndStopsAtTotal() {
        assertTrue(ModuleGuard.isSlotInRange(0, 0, 8, 9));
        assertTrue(ModuleGuard.isSlotInRange(8, 0, 8, 9));
        assertFalse(ModuleGuard.isSlotInRange(-1, 0, 8, 9));
        assertFalse(ModuleGuard.isSlotInRange(9, 0, 9, 9));
    }

    @Test
    void delayIsClampedToBothBounds() {
        assertEquals(0, ModuleGuard.clampModuleDelay(-1, 0, 20));
        assertEquals(20, ModuleGuard.clampModuleDelay(21, 0, 20));
        assertEquals(7, ModuleGuard.clampModuleDelay(7, 0, 20));
    }

    @Test
    void squaredDistanceIsComparedWithSquaredBlocks() {
        assertTrue(ModuleGuard.isWithinModuleDistance(25.0, 5));
        assertFalse(ModuleGuard.isWithinModuleDistance(25.01, 5));
    }
}
