package unnamed;

import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_310;

/**
 * Switches the selected hotbar slot to the stack best suited to a block state, and later puts back
 * the slot it left.
 */
public final class AutoToolSwitcher {
    private static int[] toolSwitcherValues;
    
    // -1 marks "no slot", 9 is the number of hotbar slots
    private static void initToolSwitcherValues() {
        toolSwitcherValues = new int[4];
        toolSwitcherValues[0] = -1;
        toolSwitcherValues[1] = 1;
        toolSwitcherValues[2] = 0;
        toolSwitcherValues[3] = 9;
    }
    
    private static boolean isNull(final Object obj) {
        return obj == null;
    }
    
    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }
    
    private static boolean isNonZero(final int val) {
        return val != 0;
    }
    
    private static boolean isNegative(final int val) {
        return val < 0;
    }
    
    private static boolean isZero(final int val) {
        return val == 0;
    }
    
    private static boolean isNonPositive(final int val) {
        return val <= 0;
    }
    
    private static boolean isLessThanInt(final int val1, final int val2) {
        return val1 < val2;
    }
    
    private static boolean notEquals(final int val1, final int val2) {
        return val1 != val2;
    }
    
    private static boolean isEqual(final int val1, final int val2) {
        return val1 == val2;
    }
    
    private static int compareFloats(final float f1, final float f2) {
        return f1 < f2 ? -1 : (f1 == f2 ? 0 : 1);
    }
    
    public static void trySelectBestTool(final class_310 mc, final class_2680 state) {
        final int[] indices = new int[2];
        // isEnabled also rules out a null mc.field_1724 before it is read below.
        if (isZero(isEnabled(mc) ? 1 : 0)) {
            return;
        }
        indices[0] = mc.field_1724.method_31548().field_7545;
        indices[1] = findBestToolSlot(mc, state);
        if (notEquals(indices[1], AutoToolSwitcher.toolSwitcherValues[0]) && notEquals(indices[1], indices[0])) {
            // Only the first switch records the slot, so repeated calls keep the slot to return to
            // rather than an intermediate tool slot.
            if (isEqual(SlotStore.savedSlot, AutoToolSwitcher.toolSwitcherValues[0])) {
                SlotStore.savedSlot = indices[0];
            }
            mc.field_1724.method_31548().field_7545 = indices[1];
        }
    }
    
    public static void finishToolSelection(final class_310 mc) {
        if (isNonZero(isEnabled(mc) ? 1 : 0) && !isNull(mc.field_1724)) {
            if (notEquals(SlotStore.savedSlot, AutoToolSwitcher.toolSwitcherValues[0])) {
                if (isNonZero(isSlotChangeActive() ? 1 : 0)) {
                    mc.field_1724.method_31548().field_7545 = SlotStore.savedSlot;
                }
                // The saved slot is cleared even when restoring is off, so the next switch records
                // afresh.
                SlotStore.savedSlot = AutoToolSwitcher.toolSwitcherValues[0];
            }
        }
    }
    
    public static void clearSavedSlot() {
        SlotStore.savedSlot = AutoToolSwitcher.toolSwitcherValues[0];
    }
    
    public static boolean isSlotChangeActive() {
        // Anything but Boolean.FALSE counts as active, null included.
        return (!Boolean.FALSE.equals(ModConfig.INSTANCE.others.autoToolsSlotChangeActive) ? AutoToolSwitcher.toolSwitcherValues[1] : AutoToolSwitcher.toolSwitcherValues[2]) == AutoToolSwitcher.toolSwitcherValues[1];
    }
    
    public static boolean isEnabled(final class_310 mc) {
        // The null checks run before method_68878, so it is never called on a null field_1724.
        return (isNonZero(ModConfig.INSTANCE.others.autoToolsEnabled ? 1 : 0) && isNonZero(ModuleGuard.canRunProtectedLogic() ? 1 : 0) && isNotNull(mc.field_1724) && isNotNull(mc.field_1687) && isZero(mc.field_1724.method_68878() ? 1 : 0)) == (AutoToolSwitcher.toolSwitcherValues[1] == 1);
    }
    
    /**
     * Returns -1 when no slot scores above 1.0. On a tie the lower slot keeps its place, because
     * only a strictly greater score replaces it.
     */
    public static int findBestToolSlot(final class_310 mc, final class_2680 state) {
        float[] speeds = new float[2];
        int[] loops = new int[2];
        loops[0] = AutoToolSwitcher.toolSwitcherValues[0];
        speeds[0] = 1.0f;
        loops[1] = AutoToolSwitcher.toolSwitcherValues[2];
        while (isLessThanInt(loops[1], AutoToolSwitcher.toolSwitcherValues[3])) {
            // Relies on mc.field_1724 being non-null, which trySelectBestTool checks through
            // isEnabled.
            final class_1799 stack = mc.field_1724.method_31548().method_5438(loops[1]);
            if (isZero(stack.method_7960() ? 1 : 0)) {
                if (isNonZero(isNearlyBroken(stack) ? 1 : 0)) {
                    // nearly broken tools are skipped
                } else {
                    speeds[1] = stack.method_7924(state);
                    if (isPositive(compareFloatsNanLess(speeds[1], speeds[0]))) {
                        speeds[0] = speeds[1];
                        loops[0] = loops[1];
                    }
                }
            }
            ++loops[1];
        }
        return loops[0];
    }
    
    private static int compareFloatsNanLess(final float f1, final float f2) {
        return f1 > f2 ? 1 : (f1 == f2 ? 0 : -1);
    }
    
    private static boolean isPositive(final int val) {
        return val > 0;
    }
    
    public static boolean isNearlyBroken(final class_1799 stack) {
        float[] percentage = new float[1];
        // A non-positive method_7936 never counts as nearly broken, which also avoids dividing by
        // zero.
        if (isNonPositive(stack.method_7936())) {
            return (toolSwitcherValues[2] & 1) != 0;
        } else {
            // The float cast comes before the division, so the share is not truncated. For
            // example, 100 and 96 give 4.0, which is nearly broken, while 100 and 95 give 5.0,
            // which is not.
            percentage[0] = (float)(stack.method_7936() - stack.method_7919()) / stack.method_7936() * 100.0f;
            return (isNegative(compareFloats(percentage[0], 5.0f)) ? toolSwitcherValues[1] : toolSwitcherValues[2]) == (toolSwitcherValues[1] & 1);
        }
    }
    
    static {
        initToolSwitcherValues();
    }
}
