/*
 * Decides whether another player entity gets an outline, using one shared instance. shouldOutline
 * and shouldHighlightName run the config and guard checks, then outlinesPlayer adds the self,
 * verification, invisibility and distance filters. shouldControlOutline runs the same checks but
 * skips invisibility and distance. Every result is read from outlineFlags, so the static block
 * must fill that array before any query runs.
 */
package unnamed;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class PlayerOutlineHelper {
    /**
     * Created in the static block just after outlineFlags is filled, so all callers share this one
     * instance.
     */
    public static final PlayerOutlineHelper INSTANCE;
    public final class_310 mc;
    // [0] is false (0), [1] is true (1)
    private static int[] outlineFlags;

    public PlayerOutlineHelper() {
        this.mc = class_310.method_1551();
    }

    public void register() {
    }

    public void onActivate() {
    }

    public void onDeactivate() {
    }

    /**
     * Gives the same answer as shouldOutline, so a name is highlighted exactly when its player is
     * outlined.
     */
    public boolean shouldHighlightName(class_1297 entity) {
        return this.shouldOutline(entity);
    }

    // Plain outline path, used while the protected logic can run
    public boolean shouldOutline(class_1297 entity) {
        // Requires the guard like shouldControlOutline, and adds the invisibility and distance
        // checks in outlinesPlayer.
        if (isZero(VisibilityConfig.INSTANCE.enabled ? 1 : 0) || isZero(ModuleGuard.canRunProtectedLogic() ? 1 : 0) || isZero(entity instanceof class_1657 ? 1 : 0)) {
            return outlineFlags[0] != 0;
        }
        return this.outlinesPlayer((class_1657) entity);
    }

    // The checks past the guard.
    public boolean outlinesPlayer(final class_1657 player) {
        // If either client field is unset, there is nothing to compare against or measure from, so
        // the player is not outlined.
        if (isNull(this.mc.field_1724) || isNull(this.mc.field_1687)) {
            return outlineFlags[0] != 0;
        }
        if (isSame(player, this.mc.field_1724)) {
            return outlineFlags[0] != 0;
        }
        if (isZero(this.isVerifiedPlayer(player) ? 1 : 0)) {
            return outlineFlags[0] != 0;
        }
        // Rejects invisible players only while showInvisible is off; when it is on, invisibility
        // is ignored.
        if (isZero(VisibilityConfig.INSTANCE.showInvisible ? 1 : 0) && isNonZero(player.method_5767() ? 1 : 0)) {
            return outlineFlags[0] != 0;
        }
        // Passes the squared distance straight to ModuleGuard along with maxDistance, so
        // ModuleGuard decides how the two compare.
        final double squaredDistance = this.mc.field_1724.method_5858(player);
        if (isZero(ModuleGuard.isWithinModuleDistance(squaredDistance, VisibilityConfig.INSTANCE.maxDistance) ? 1 : 0)) {
            return outlineFlags[0] != 0;
        }
        return outlineFlags[1] != 0;
    }

    /**
     * Unlike shouldOutline, a verified player passes here even when invisible or beyond
     * maxDistance.
     */
    public boolean shouldControlOutline(class_1297 entity) {
        if (isZero(VisibilityConfig.INSTANCE.enabled ? 1 : 0) || isZero(ModuleGuard.canRunProtectedLogic() ? 1 : 0) || isZero(entity instanceof class_1657 ? 1 : 0)) {
            return outlineFlags[0] != 0;
        }
        final class_1657 player = (class_1657)entity;
        if (isNull(this.mc.field_1724) || isNull(this.mc.field_1687) || isSame(player, this.mc.field_1724)) {
            return outlineFlags[0] != 0;
        }
        if (isZero(this.isVerifiedPlayer(player) ? 1 : 0)) {
            return outlineFlags[0] != 0;
        }
        return outlineFlags[1] != 0;
    }

    public boolean isVerifiedPlayer(class_1657 player) {
        return RemotePlayerCheck.isVerifiedRemotePlayer(this.mc, player);
    }

    public class_2561 getHighlightedName(class_1657 player) {
        return player.method_5476().method_27661().method_27692(class_124.field_1067);
    }

    private static void initOutlineFlags() {
        (outlineFlags = new int[2])[0] = ("".length() & ~" ".length());
        PlayerOutlineHelper.outlineFlags[1] = " ".length();
    }

    static {
        // Fills the array before INSTANCE exists, so every query method can index it from the
        // first call.
        initOutlineFlags();
        INSTANCE = new PlayerOutlineHelper();
    }

    /**
     * These helpers take the boolean tests above as 1 or 0, or as references, and compare them
     * directly.
     */
    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isSame(final Object first, final Object second) {
        return first == second;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }
}
