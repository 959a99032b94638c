package unnamed;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;

/**
 * The licence gate every protected module asks before it runs or is switched on, and the small
 * range checks those modules share.
 */
public final class ModuleGuard {
    private ModuleGuard() {
    }

    public static boolean canRunProtectedLogic() {
        return LicenseManager.isUnlocked();
    }

    public static boolean isUnlocked() {
        return LicenseManager.isUnlocked();
    }

    /** currentState is the module's state now (0 = off): switching off is always allowed, on only while unlocked. */
    public static boolean canToggleModule(int currentState) {
        return currentState != 0 || LicenseManager.isUnlocked();
    }

    /** Tells the player in chat, as WarningNotifier does, why the module stays off. */
    public static void showLockedMessage(class_310 client) {
        if (client == null || client.field_1724 == null) return;
        class_5250 line = class_2561.method_43470("[Vireo] ")
                .method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470("Modul kilitli: " + LicenseManager.message())
                        .method_27692(class_124.field_1061));
        client.field_1724.method_7353(line, false);
    }

    /** slot lies within min..max (both included) and below the total slot count. */
    public static boolean isSlotInRange(int slot, int min, int max, int total) {
        return slot >= min && slot <= max && slot < total;
    }

    public static int clampModuleDelay(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** squaredDistance is compared with max blocks squared, so no square root is taken. */
    public static boolean isWithinModuleDistance(double squaredDistance, int max) {
        return squaredDistance <= (double) max * max;
    }
}
