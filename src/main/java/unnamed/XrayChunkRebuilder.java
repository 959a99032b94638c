/*
 * Re-marks the client's chunk render sections so terrain is rebuilt around the camera, either all
 * at once or spread over many client ticks. The request methods resolve the camera's section and
 * the world's section height range, then either call scheduleVisibleChunkRenders for one square
 * box or call startLazyRebuild, which stores a walk cursor in the static pending fields. The tick
 * handler, once registered on the end-of-tick event, advances that cursor ring by ring outward
 * from the center, spending a per-tick section budget. The walk ends, and the state is cleared,
 * when every ring is done, the world changes or the world or renderer is gone.
 */
package unnamed;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_4076;
import net.minecraft.class_638;

public final class XrayChunkRebuilder {
    /**
     * Guards register so the tick handler is added to END_CLIENT_TICK at most once.
     */
    public static boolean registered;

    /**
     * World the pending walk belongs to; null means no walk is running, and tick compares it by
     * identity with the current world.
     */
    public static class_638 pendingWorld;
    public static int pendingCenterX;
    public static int pendingCenterZ;
    public static int pendingBottom;
    public static int pendingTop;
    /**
     * Outermost ring of the walk; clearState sets it to -1 so that ring 0 already counts as past
     * the end.
     */
    public static int pendingMaxRing;
    /**
     * Walk cursor: ring, column index within the ring (0 to 8*ring-1) and section Y within that
     * column, kept between ticks so a walk can stop mid-column.
     */
    public static int pendingCurrentRing;
    public static int pendingPosInRing;
    public static int pendingY;
    /**
     * Sections marked per tick, fixed for the whole walk by startLazyRebuild.
     */
    public static int sectionsPerTick;
    /**
     * Fade times at or below this many ticks skip the lazy walk and schedule every visible section
     * at once.
     */
    public static final int IMMEDIATE_FADE_TICKS = 1;

    public static void register() {
        if (isNonZero(registered ? 1 : 0)) {
            return;
        }

        registered = true;
        ClientTickEvents.END_CLIENT_TICK.register(XrayChunkRebuilder::tick);
    }

    /**
     * The terrain refresh is requested before the camera check, so it runs even when no camera
     * section can be found.
     */
    public static void requestChunkRerender() {
        class_310 client = class_310.method_1551();
        if (isNull(client.field_1687) || isNull(client.field_1769) || isNull(client.field_1773)) {
            return;
        }

        requestTerrainRefresh();

        int fadeTicks = getChunkFadeTicks(client);

        class_4076 cameraSection = getCameraSection(client);
        if (isNull(cameraSection)) {
            return;
        }

        int viewDistanceChunks = Math.max(1, client.field_1690.method_38521());
        int minSectionY = client.field_1687.method_32891();
        int maxSectionY = client.field_1687.method_31597();

        // With a 0.05 s fade, getChunkFadeTicks gives 1 tick, so this branch schedules the whole
        // box now; a 0.75 s fade gives 15 ticks and a walk spread over 15 ticks.
        if (isLessOrEqual(fadeTicks, IMMEDIATE_FADE_TICKS)) {
            clearState();
            scheduleVisibleChunkRenders(client, cameraSection, viewDistanceChunks, minSectionY, maxSectionY);
            return;
        }

        startLazyRebuild(
                client.field_1687,
                cameraSection.method_18674(),
                cameraSection.method_18687(),
                viewDistanceChunks,
                minSectionY,
                maxSectionY,
                fadeTicks
        );
    }

    public static void requestImmediateChunkRerender() {
        class_310 client = class_310.method_1551();
        if (isNull(client.field_1687) || isNull(client.field_1769) || isNull(client.field_1773)) {
            return;
        }

        class_4076 cameraSection = getCameraSection(client);
        if (isNull(cameraSection)) {
            return;
        }

        clearState();
        int viewDistanceChunks = Math.max(1, client.field_1690.method_38521());
        int minSectionY = client.field_1687.method_32891();
        int maxSectionY = client.field_1687.method_31597();
        scheduleVisibleChunkRenders(client, cameraSection, viewDistanceChunks, minSectionY, maxSectionY);
        requestTerrainRefresh();
    }

    /**
     * Uses a budget tied to view distance instead of the fade option: 8 chunks gives max(40, 32) =
     * 40 ticks, 16 chunks gives 64 ticks.
     */
    public static void requestXrayToggleRerender() {
        class_310 client = class_310.method_1551();
        if (isNull(client.field_1687) || isNull(client.field_1769) || isNull(client.field_1773)) {
            return;
        }

        class_4076 cameraSection = getCameraSection(client);
        if (isNull(cameraSection)) {
            return;
        }

        int viewDistanceChunks = Math.max(1, client.field_1690.method_38521());
        int minSectionY = client.field_1687.method_32891();
        int maxSectionY = client.field_1687.method_31597();
        int lazyChunkTickBudget = Math.max(40, viewDistanceChunks * 4);
        startLazyRebuild(
                client.field_1687,
                cameraSection.method_18674(),
                cameraSection.method_18687(),
                viewDistanceChunks,
                minSectionY,
                maxSectionY,
                lazyChunkTickBudget
        );
    }

    // Chunk fade-in time in seconds converted to ticks; 10 ticks if the option cannot be read.
    public static int getChunkFadeTicks(class_310 client) {
        try {
            return (int) Math.ceil(Math.max(0.0D, client.field_1690.method_76253().method_41753()) * 20.0D);
        } catch (RuntimeException e) {
            return 10;
        }
    }

    /**
     * Uses the camera position's section; if that throws, falls back to the player's block
     * position, and returns null when there is no player either.
     */
    public static class_4076 getCameraSection(class_310 client) {
        try {
            return class_4076.method_18682(client.field_1773.method_19418().method_19328());
        } catch (RuntimeException e) {
            if (isNull(client.field_1724)) {
                return null;
            }

            return class_4076.method_18682(client.field_1724.method_24515());
        }
    }

    /**
     * Clears any pending walk first, so the tick handler does not keep marking sections after
     * method_3279 is called.
     */
    public static void requestRendererReload() {
        clearState();
        class_310 client = class_310.method_1551();
        if (isNotNull(client.field_1769)) {
            client.field_1769.method_3279();
        }
    }

    public static void requestTerrainRefresh() {
        class_310 client = class_310.method_1551();
        if (isNotNull(client.field_1769)) {
            client.field_1769.method_3292();
        }
    }

    /**
     * Covers (2 * radius + 1) columns on each horizontal axis around the camera and every section
     * Y from minSectionY to maxSectionY inclusive, in one method_62219 call.
     */
    public static void scheduleVisibleChunkRenders(class_310 client, class_4076 cameraSection, int radius, int minSectionY, int maxSectionY) {
        int fromSectionX = cameraSection.method_18674() - radius;
        int fromSectionZ = cameraSection.method_18687() - radius;
        int toSectionX = cameraSection.method_18674() + radius;
        int toSectionZ = cameraSection.method_18687() + radius;

        client.field_1769.method_62219(
                fromSectionX,
                minSectionY,
                fromSectionZ,
                toSectionX,
                maxSectionY,
                toSectionZ
        );
    }

    public static void startLazyRebuild(
            class_638 level,
            int centerX,
            int centerZ,
            int maxRadius,
            int minSectionY,
            int maxSectionY,
            int tickBudget
    ) {
        // clearState resets the cursor before the new center and height range are stored, so a
        // walk already running is replaced, not merged.
        clearState();
        pendingWorld = level;
        pendingCenterX = centerX;
        pendingCenterZ = centerZ;
        pendingBottom = minSectionY;
        pendingTop = maxSectionY;
        pendingMaxRing = maxRadius;
        pendingCurrentRing = 0;
        pendingPosInRing = 0;
        pendingY = minSectionY;
        // With maxRadius 2 and section Y -4 to 19 this is 5 * 5 * 24 = 600 sections; a 15-tick
        // budget then gives ceil(600 / 15) = 40 sections per tick.
        int totalSections = (pendingMaxRing * 2 + 1) * (pendingMaxRing * 2 + 1) * (pendingTop - pendingBottom + 1);
        // Never below 1. If tickBudget is 0, the double division gives infinity, which casts
        // to Integer.MAX_VALUE, so the whole pass runs in one tick.
        sectionsPerTick = Math.max(1, (int)Math.ceil((double)totalSections / (double)tickBudget));
    }

    /**
     * Leaves center, bottom and top as they were; they are only read while pendingWorld is set,
     * and startLazyRebuild overwrites them.
     */
    public static void clearState() {
        pendingWorld = null;
        pendingMaxRing = -1;
        pendingCurrentRing = 0;
        pendingPosInRing = 0;
        pendingY = 0;
        sectionsPerTick = 0;
    }

    // Marks up to sectionsPerTick sections dirty per tick, walking columns ring by ring outward from the center.
    public static void tick(class_310 client) {
        // Scratch slots: [0] budget left this tick, [1] and [2] the column's section X and Z, [3]
        // the column count of the current ring.
        int[] ri = new int[4];
        if (isNull(pendingWorld)) {
            return;
        }

        // Runs only while the current world is the same object the walk started in; a world change
        // or a missing world or renderer drops the walk.
        if (isNotNull(client.field_1687) && isNotNull(client.field_1769) && !isNotSame(client.field_1687, pendingWorld)) {
            ri[0] = sectionsPerTick;
            while (isPositive(ri[0])) {
                if (isGreaterThan(pendingCurrentRing, pendingMaxRing)) {
                    break;
                }

                int[] column = getRingColumn(pendingCurrentRing, pendingPosInRing);
                ri[1] = column[0];
                ri[2] = column[1];
                while (true) {
                    // Past the top section: resets Y and moves to the next column, or to ring + 1
                    // after the last column, without spending budget. A column that finished
                    // exactly as the budget hit zero is advanced here at the start of the next
                    // tick.
                    if (!isLessOrEqual(pendingY, pendingTop)) {
                        pendingY = pendingBottom;
                        pendingPosInRing++;
                        ri[3] = getRingColumnCount(pendingCurrentRing);
                        if (isGreaterOrEqual(pendingPosInRing, ri[3])) {
                            pendingPosInRing = 0;
                            pendingCurrentRing++;
                        }

                        break;
                    } else {
                        client.field_1769.method_8571(ri[1], pendingY, ri[2]);

                        pendingY++;
                        ri[0]--;
                        // Stopping here leaves pendingY inside the column, so the next tick
                        // resumes at the same section.
                        if (isNonPositive(ri[0])) {
                            break;
                        }
                    }
                }
            }

            // Once every ring is done, requests one terrain refresh and clears the walk so later
            // ticks return at once.
            if (isGreaterThan(pendingCurrentRing, pendingMaxRing)) {
                client.field_1769.method_3292();
                clearState();
            }
        } else {
            clearState();
        }
    }

    /**
     * Ring r > 0 is walked as the top row z = cz - r (2r + 1 columns), the bottom row z = cz + r
     * (2r + 1), then the left side x = cx - r and the right side x = cx + r, each with the 2r - 1
     * z values between the rows. For ring 1, index 7 gives 7 - 3 - 3 - 1 = 0 on the right side,
     * the column (cx + 1, cz).
     */
    public static int[] getRingColumn(int ring, int posInRing) {
        if (isZero(ring)) {
            int[] column = new int[2];
            column[0] = pendingCenterX;
            column[1] = pendingCenterZ;
            return column;
        }

        int rowLength = ring * 2 + 1;
        int sideLength = ring * 2 - 1;
        if (isLessThan(posInRing, rowLength)) {
            int[] column = new int[2];
            column[0] = pendingCenterX - ring + posInRing;
            column[1] = pendingCenterZ - ring;
            return column;
        }

        posInRing -= rowLength;
        if (isLessThan(posInRing, rowLength)) {
            int[] column = new int[2];
            column[0] = pendingCenterX - ring + posInRing;
            column[1] = pendingCenterZ + ring;
            return column;
        }

        posInRing -= rowLength;
        if (isLessThan(posInRing, sideLength)) {
            int[] column = new int[2];
            column[0] = pendingCenterX - ring;
            column[1] = pendingCenterZ - ring + 1 + posInRing;
            return column;
        }

        posInRing -= sideLength;
        int[] column = new int[2];
        column[0] = pendingCenterX + ring;
        column[1] = pendingCenterZ - ring + 1 + posInRing;
        return column;
    }

    /**
     * Matches getRingColumn: 2 * (2r + 1) + 2 * (2r - 1) = 8r, the gap between squares of side 2r
     * + 1 and 2r - 1; ring 2 has 25 - 9 = 16 columns.
     */
    public static int getRingColumnCount(int ring) {
        return isZero(ring)
                ? 1
                : 8 * ring;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonZero(int number) {
        return number != 0;
    }

    private static boolean isZero(int number) {
        return number == 0;
    }

    private static boolean isNonPositive(int number) {
        return number <= 0;
    }

    private static boolean isPositive(int number) {
        return number > 0;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    /**
     * Reference comparison, so an equal but distinct world object still counts as a different
     * world.
     */
    private static boolean isNotSame(Object a, Object b) {
        return a != b;
    }
}
