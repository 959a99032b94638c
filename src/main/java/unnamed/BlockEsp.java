/*
 * Finds blocks whose type is in the configured target list by scanning loaded chunk sections,
 * records them by position and by chunk, and draws them as outlines, filled faces and tracer
 * lines. register hooks into client ticks and chunk loads and unloads. Loads and rescans only
 * enqueue chunk positions, onTick works through that queue a few chunks at a time via scanChunk,
 * and renderWorld reads the resulting trackedBlocks. The five collections trackedBlocks,
 * freshBlocks, chunkMatches, queuedChunks and chunkScanQueue are shared by all of these paths and
 * must stay in step. A change of worldKey or of the target list clears them and starts a fresh
 * sweep of loaded chunks.
 */
package unnamed;

import com.dramerix.mrhalaskar.core.FileNameParts;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_11902;
import net.minecraft.class_12179;
import net.minecraft.class_12180;
import net.minecraft.class_1923;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_7923;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * One shared instance is held in INSTANCE. Its public collections are written by scanChunk,
 * unloadChunk, removeChunkMatches and clearSession and read by the render methods. Code that edits
 * one collection directly must update the related ones too, or renders and counts will drift from
 * the scan results.
 */
public class BlockEsp {
    /**
     * Assigned last in the static initializer, because the constructor reads stringTable, which
     * only exists after initStringTable has run.
     */
    public static final BlockEsp INSTANCE;
    /**
     * Line width shared by the per-edge outlines, the whole-box outline and every tracer, while
     * the nearest-block highlight uses its own width of 3.0.
     */
    public static final float DEFAULT_LINE_WIDTH = 1.5F;
    // Neighbour bit flags used in the neighbour mask
    public static final int SIDE_DOWN;
    public static final int SIDE_WEST;
    public static final int SIDE_NORTH;
    public static final int SIDE_UP;
    public static final int SIDE_EAST;
    public static final int SIDE_SOUTH;
    /**
     * Holds the twelve parts read from the source file name. It exists only during class
     * initialization, because initStringTable sets it to null once the table is built.
     */
    private static String[] encodedParts;
    /**
     * Filled once in the static initializer. Entries at intConstants[0] and [1] seed worldKey and
     * targetSignature in the constructor, [4] joins the signature, [7] and [12] reset the keys in
     * clearSession, and [10] is the key used when field_1687 is null. An entry is null if its
     * decoder threw.
     */
    private static String[] stringTable;
    /**
     * Every index, shift, mask, size and flag in the class reads from this array. It must
     * therefore be filled before anything else in the static initializer runs.
     */
    private static int[] intConstants;

    static {
        // Order matters: loadEncodedParts and initStringTable both index through intConstants, and
        // initStringTable consumes encodedParts. Reordering these three calls would throw during
        // class initialization.
        initIntConstants();
        loadEncodedParts();
        initStringTable();
        // The six flags are read from intConstants rather than written as literals. hasNeighbor
        // checks (mask & flag) == flag, so a flag of zero would always report a neighbour on that
        // side.
        SIDE_DOWN = intConstants[9];
        SIDE_WEST = intConstants[7];
        SIDE_NORTH = intConstants[1];
        SIDE_UP = intConstants[5];
        SIDE_EAST = intConstants[8];
        SIDE_SOUTH = intConstants[4];
        INSTANCE = new BlockEsp();
    }

    /**
     * Maps each matched position to the record built on its most recent scan. Every rescan
     * replaces the record, so the neighbour mask and bounds reflect the state at that scan, not
     * the state at render time.
     */
    public final Map<class_2338, BlockEsp.TrackedBlock> trackedBlocks;
    /**
     * Positions that a scan matched but that were absent from that chunk's previous match set.
     * maybeReportInitialScanResults empties it after the first sweep, and onlyRenderNew then shows
     * only entries added afterwards.
     */
    public final Set<class_2338> freshBlocks;
    /**
     * For each chunk position, the set of matches found by its last scan. scanChunk diffs against
     * it to find removed and new blocks, and unload drops every position listed here. Empty sets
     * are removed, never stored.
     */
    public final Map<class_1923, Set<class_2338>> chunkMatches;
    /**
     * Mirrors the contents of chunkScanQueue so queueChunkScan can reject duplicates in constant
     * time. An entry leaves both collections when it is polled or unloaded.
     */
    public final Set<class_1923> queuedChunks;
    /**
     * FIFO order of chunks waiting to be scanned. processQueuedChunks drains it from the front and
     * queueChunkScan appends at the back.
     */
    public final Deque<class_1923> chunkScanQueue;
    /**
     * The resolved target block objects. While this set is empty, queueLoadedChunks,
     * processQueuedChunks and scanChunk all do nothing, so nothing new is tracked.
     */
    public final Set<class_2248> cachedTargetBlocks;
    /**
     * Compared with getCurrentWorldKey each tick. A difference clears the session and schedules a
     * new sweep.
     */
    public String worldKey;
    /**
     * Compared with buildTargetSignature each tick, so editing the config's target list triggers a
     * full reset and rescan.
     */
    public String targetSignature;
    /**
     * A snapshot of trackedBlocks.size(), refreshed by scanChunk and unloadChunk and zeroed by
     * clearSession. It is shown by getHudLabel and getTrackedCount.
     */
    public int totalBlocksFound;
    /**
     * Keeps register from attaching the event handlers a second time.
     */
    public boolean registered;
    /**
     * Set when a sweep of all loaded chunks is needed. onTick consumes it on the next tick with a
     * valid field_1724 and field_1687.
     */
    public boolean pendingInitialScan;
    /**
     * Latches once the first sweep has finished, and is reset only by clearSession.
     */
    public boolean initialScanReported;
    public final class_310 mc;

    /**
     * Does nothing when showEsp is off. Otherwise it builds two colours from the same RGB settings
     * and draws according to shapeMode.
     */
    public void renderTrackedBlock(BlockEsp.TrackedBlock trackedBlock) {
        int[] values = new int[2];

        if (isZero(BlockEspConfig.INSTANCE.showEsp ? 1 : 0)) {
            "".length();
            if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
                return;
            }
        } else {
            // Faces use the configured espAlpha.
            values[0] = this.packArgb(
                    BlockEspConfig.INSTANCE.espAlpha,
                    BlockEspConfig.INSTANCE.espRed,
                    BlockEspConfig.INSTANCE.espGreen,
                    BlockEspConfig.INSTANCE.espBlue
            );
            // Outlines share the face RGB but take intConstants[2] as alpha instead of espAlpha,
            // so they stay distinct from the fills.
            values[1] = this.packArgb(
                    intConstants[2],
                    BlockEspConfig.INSTANCE.espRed,
                    BlockEspConfig.INSTANCE.espGreen,
                    BlockEspConfig.INSTANCE.espBlue
            );
            // BOTH submits faces before outlines. Any other mode value falls through to the
            // default branch, which draws nothing.
            switch (BlockEspConfig.INSTANCE.shapeMode) {
                case LINES -> {
                    this.renderLines(trackedBlock, values[1]);
                    "".length();
                    if (-" ".length() != -" ".length()) {
                        return;
                    }
                }
                case SIDES -> {
                    this.renderSides(trackedBlock, values[0]);
                    "".length();
                    if (" ".length() << " ".length() < (((0x4E ^ 0x47) << " ".length() ^ (0x6B ^ 0x7C)) << " ".length() & ((67 + 41 - -47 + 2 ^ (0x24 ^ 0x37) << "   ".length()) << " ".length() ^ -" ".length()))) {
                        return;
                    }
                }
                case BOTH -> {
                    this.renderSides(trackedBlock, values[0]);
                    this.renderLines(trackedBlock, values[1]);
                }
                default -> {
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) < 0) {
                        return;
                    }
                }
            }
            "".length();
            if (-(0x11 ^ 0x14) >= 0) {
                return;
            }
        }
    }

    /**
     * Builds the table of intConstants[13] entries from pairs of encodedParts, each decoded by one
     * of the four decoders. Each slot index and part index comes from intConstants.
     */
    private static void initStringTable() {
        stringTable = new String[intConstants[13]];
        stringTable[intConstants[0]] = decodeXorString(encodedParts[intConstants[0]], encodedParts[intConstants[1]]);
        stringTable[intConstants[1]] = decryptDes(encodedParts[intConstants[4]], encodedParts[intConstants[10]]);
        stringTable[intConstants[4]] = decryptBlowfish(encodedParts[intConstants[7]], encodedParts[intConstants[12]]);
        stringTable[intConstants[10]] = decryptAes(encodedParts[intConstants[13]], encodedParts[intConstants[14]]);
        stringTable[intConstants[7]] = decryptBlowfish(encodedParts[intConstants[8]], encodedParts[intConstants[15]]);
        stringTable[intConstants[12]] = decryptDes(encodedParts[intConstants[16]], encodedParts[intConstants[17]]);
        // The parts are only needed once. Clearing them means initStringTable cannot run a second
        // time without throwing.
        encodedParts = null;
        "".length();
        if (" ".length() << " ".length() == " ".length() << (" ".length() << " ".length())) {
            return;
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Returns null when field_1724 is null or the list is empty. Otherwise it scans the whole list
     * once and keeps the block with the smallest method_5707 value from field_1724 to the block
     * centre.
     */
    public BlockEsp.TrackedBlock getNearestBlock(List<BlockEsp.TrackedBlock> blocks) {
        BlockEsp.TrackedBlock returnValue;
        if (isNotNull(this.mc.field_1724) && !isNonZero(blocks.isEmpty() ? 1 : 0)) {
            BlockEsp.TrackedBlock closestBlock = null;
            double closestDistance = Double.MAX_VALUE;

            for (BlockEsp.TrackedBlock block : blocks) {
                double distance = this.mc.field_1724.method_5707(block.center());
                // Because compareDoubles only returns a negative for a strict less-than, ties keep
                // the earlier block. A NaN distance compares as greater, so it never becomes the
                // nearest.
                if (isNegative(compareDoubles(distance, closestDistance))) {
                    closestDistance = distance;
                    closestBlock = block;
                }

                "".length();
                if ("   ".length() == 0) {
                    return null;
                }
            }

            returnValue = closestBlock;
            "".length();
            if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                return null;
            }
        } else {
            returnValue = null;
            "".length();
            if (" ".length() << " ".length() <= -" ".length()) {
                return null;
            }
        }

        return returnValue;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Starts from intConstants[0] and ORs in one SIDE flag for each of the six adjacent positions
     * whose block is the same reference as block. The result is stored once in the TrackedBlock
     * and read later by hasNeighbor.
     */
    public int buildNeighbourMask(class_2338 blockPos, class_2248 block) {
        int[] values = new int[1];
        values[0] = intConstants[0];

        // Each adjacent position comes from one method_10095-style call on blockPos. The flag
        // pairing here must match the face and edge pairings in renderSides and renderLines, or
        // the wrong faces will be hidden.
        if (isNonZero(this.isSameTargetBlock(blockPos.method_10095(), block) ? 1 : 0)) {
            values[0] |= SIDE_NORTH;
        }

        if (isNonZero(this.isSameTargetBlock(blockPos.method_10072(), block) ? 1 : 0)) {
            values[0] |= SIDE_SOUTH;
        }

        if (isNonZero(this.isSameTargetBlock(blockPos.method_10067(), block) ? 1 : 0)) {
            values[0] |= SIDE_WEST;
        }

        if (isNonZero(this.isSameTargetBlock(blockPos.method_10078(), block) ? 1 : 0)) {
            values[0] |= SIDE_EAST;
        }

        if (isNonZero(this.isSameTargetBlock(blockPos.method_10084(), block) ? 1 : 0)) {
            values[0] |= SIDE_UP;
        }

        if (isNonZero(this.isSameTargetBlock(blockPos.method_10074(), block) ? 1 : 0)) {
            values[0] |= SIDE_DOWN;
        }

        int returnValue = values[0];
        "".length();
        if (-" ".length() != -" ".length()) {
            return " ".length() << (" ".length() << (" ".length() << " ".length())) & (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
        }

        return returnValue;
    }

    /**
     * Merged drawing applies only when mergeTouchingFaces is on and the block is a full cube. In
     * that case each face with a same-type neighbour is skipped, which hides shared inner faces.
     * Every other case fills the whole box.
     */
    public void renderSides(BlockEsp.TrackedBlock trackedBlock, int sideColor) {
        if (isNonZero(BlockEspConfig.INSTANCE.mergeTouchingFaces ? 1 : 0) && !isZero(trackedBlock.canCullFaces() ? 1 : 0)) {
            // Corner points are taken from the six bounds fields. For a full cube these match the
            // unit box at the block position.
            class_243 minimum = new class_243(
                    trackedBlock.bounds.field_1323, trackedBlock.bounds.field_1322, trackedBlock.bounds.field_1321
            );
            class_243 maximum = new class_243(
                    trackedBlock.bounds.field_1320, trackedBlock.bounds.field_1325, trackedBlock.bounds.field_1324
            );
            // One fill style is built and reused for up to six faces.
            class_12179 fillStyle = class_12179.method_75539(sideColor);
            // Each SIDE flag is paired with one class_2350 constant. A face is drawn only when
            // hasNeighbor reports no matching block on that side.
            if (isZero(trackedBlock.hasNeighbor(SIDE_NORTH) ? 1 : 0)) {
                class_12180.method_75548(minimum, maximum, class_2350.field_11043, fillStyle).method_75533();
                "".length();
            }

            if (isZero(trackedBlock.hasNeighbor(SIDE_SOUTH) ? 1 : 0)) {
                class_12180.method_75548(minimum, maximum, class_2350.field_11035, fillStyle).method_75533();
                "".length();
            }

            if (isZero(trackedBlock.hasNeighbor(SIDE_WEST) ? 1 : 0)) {
                class_12180.method_75548(minimum, maximum, class_2350.field_11039, fillStyle).method_75533();
                "".length();
            }

            if (isZero(trackedBlock.hasNeighbor(SIDE_EAST) ? 1 : 0)) {
                class_12180.method_75548(minimum, maximum, class_2350.field_11034, fillStyle).method_75533();
                "".length();
            }

            if (isZero(trackedBlock.hasNeighbor(SIDE_UP) ? 1 : 0)) {
                class_12180.method_75548(minimum, maximum, class_2350.field_11036, fillStyle).method_75533();
                "".length();
            }

            if (isZero(trackedBlock.hasNeighbor(SIDE_DOWN) ? 1 : 0)) {
                class_12180.method_75548(minimum, maximum, class_2350.field_11033, fillStyle).method_75533();
                "".length();
            }

            "".length();
            if (" ".length() <= 0) {
            }
        } else {
            // Used for non-full shapes and when merging is off. The box follows the
            // collision-shape bounds stored in the record.
            class_12180.method_75541(trackedBlock.bounds, class_12179.method_75539(sideColor)).method_75533();
            "".length();
            "".length();
            if (-" ".length() == ((0xC5 ^ 0xBC ^ (0x8F ^ 0xB0) << " ".length()) << " ".length() & (((0x5C ^ 0x43) << " ".length() ^ (0x22 ^ 0x1B)) << " ".length() ^ -" ".length()))) {
            }
        }
    }

    /**
     * Ignored unless enabled is set and ModuleGuard.canRunProtectedLogic returns true. Otherwise
     * it enqueues the chunk at the given coordinates through the same deduplicating path as chunk
     * loads.
     */
    public void queueChunkRescan(int chunkX, int chunkZ) {
        if (isNonZero(BlockEspConfig.INSTANCE.enabled ? 1 : 0) && !isZero(ModuleGuard.canRunProtectedLogic() ? 1 : 0)) {
            this.queueChunkScan(new class_1923(chunkX, chunkZ));
            "".length();
            if (-" ".length() == -" ".length()) {
            }
        } else {
            "".length();
            if ((("   ".length() << "   ".length() ^ (0x3C ^ 0x21)) << (" ".length() << " ".length()) & (("   ".length() << ("   ".length() << " ".length()) ^ 96 + 195 - 179 + 85) << (" ".length() << " ".length()) ^ -" ".length())) != 0) {
            }
        }
    }

    /**
     * Null positions are ignored, as are calls made while field_1687 is null. A chunk already
     * waiting is not added again, so repeated requests before the next scan cost one scan.
     */
    public void queueChunkScan(class_1923 chunkPos) {
        if (isNotNull(chunkPos) && !isNull(this.mc.field_1687)) {
            // The set's add result decides whether the position is appended. This keeps the deque
            // free of duplicates and in first-request order.
            if (isNonZero(this.queuedChunks.add(chunkPos) ? 1 : 0)) {
                this.chunkScanQueue.addLast(chunkPos);
            }

            "".length();
            if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
            }
        } else {
            "".length();
            if (("   ".length() << (0x4C ^ 0x6B ^ (0xA8 ^ 0xB9) << " ".length()) & ("   ".length() << (0x19 ^ 2 ^ (0x2B ^ 0x24) << " ".length()) ^ -" ".length())) > " ".length() << " ".length()) {
            }
        }
    }

    private static boolean notEquals(int first, int second) {
        return first != second;
    }

    /**
     * Derives the key from the MD5 digest of keyText's UTF-8 bytes, Base64-decodes
     * encryptedContent, and runs Blowfish in the mode given by intConstants[4]. Any failure prints
     * the stack trace and yields null.
     */
    private static String decryptBlowfish(String encryptedContent, String keyText) {
        String returnValue;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), "Blowfish"
            );
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[4], keySpec);
            returnValue = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedContent.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            returnValue = null;
            "".length();
            if (null != null) {
                return null;
            }
        }

        return returnValue;
    }

    /**
     * Builds an order-independent key for the target list. Null entries are skipped, the others
     * are trimmed and lower-cased, blank results are dropped, and the rest are sorted and joined
     * with stringTable[intConstants[4]].
     */
    public String buildTargetSignature() {
        List<String> blocks = new ArrayList<>();

        for (String target : BlockEspConfig.INSTANCE.targetBlocks) {
            if (isNull(target)) {
                "".length();
                if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                    return null;
                }
            } else {
                // Normalizing here matches refreshTargetBlocks. For example, " Stone" and "stone"
                // produce the same id, and the list [null, "dirt", " Stone"] becomes "dirt" then
                // "stone" after sorting.
                String id = target.trim().toLowerCase();
                if (isZero(id.isBlank() ? 1 : 0)) {
                    blocks.add(id);
                    "".length();
                }

                "".length();
                if (" ".length() << (" ".length() << " ".length()) < ((0x87 ^ 0x98 ^ " ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length() & (((0x98 ^ 0x89) << "   ".length() ^ 113 + 38 - 17 + 1) << " ".length() ^ -" ".length()))) {
                    return null;
                }
            }
        }

        blocks.sort(String::compareTo);
        String returnValue = String.join(stringTable[intConstants[4]], blocks);
        "".length();
        if (" ".length() << " ".length() > "   ".length()) {
            return null;
        }

        return returnValue;
    }

    /**
     * Rescans one chunk from scratch, replacing its entries in trackedBlocks and recording which
     * matches are new. Runs only when field_1687 is set and cachedTargetBlocks is not empty, so an
     * empty target set leaves earlier results untouched.
     */
    public void scanChunk(class_2818 chunk) {
        int[] values = new int[11];

        if (isNotNull(this.mc.field_1687) && !isNonZero(this.cachedTargetBlocks.isEmpty() ? 1 : 0)) {
            class_1923 chunkPos = chunk.method_12004();
            // Set.of() stands in when the chunk has no previous matches. It is only read, so every
            // match in a first scan counts as fresh.
            Set<class_2338> existingMatches = this.chunkMatches.getOrDefault(chunkPos, Set.of());
            Set<class_2338> matches = new HashSet<>();
            class_2826[] sections = chunk.method_12006();
            // values[2] and values[3] are the chunk's base coordinates, added to the local x and z
            // offsets. values[4] and values[5] are the vertical limits from field_1687 that clamp
            // each section.
            values[2] = chunkPos.method_8326();
            values[3] = chunkPos.method_8328();
            values[4] = this.mc.field_1687.method_31607();
            values[5] = this.mc.field_1687.method_31600();
            values[6] = intConstants[0];

            while (isLess(values[6], sections.length)) {
                class_2826 section = sections[values[6]];
                if (isNotNull(section)) {
                    // Sections for which method_38292 returns true are skipped without reading any
                    // states.
                    if (isNonZero(section.method_38292() ? 1 : 0)) {
                        "".length();
                        if (((0xC3 ^ 0x84 ^ (0x4C ^ 0x67) << " ".length()) & (0x72 ^ 9 ^ (4 ^ 0x31) << " ".length() ^ -" ".length())) != 0) {
                            return;
                        }
                    } else {
                        // values[7] is the section's base Y, found by adding the section index
                        // times intConstants[5] to method_31607 of the chunk.
                        values[7] = chunk.method_31607() + values[6] * intConstants[5];
                        // The local Y range is cut to the limits from field_1687. For example, if
                        // the base lies 3 rows below values[4], the lower bound becomes 3 and
                        // those rows are skipped. If the range is empty, the section is skipped.
                        values[8] = Math.max(intConstants[0], values[4] - values[7]);
                        values[9] = Math.min(intConstants[6], values[5] - values[7]);
                        if (isGreater(values[8], values[9])) {
                            "".length();
                            if (((0xAF ^ 0xA6) << "   ".length() & ~((0x20 ^ 0x29) << "   ".length())) < ((0x93 ^ 0x96) << (" ".length() << (" ".length() << " ".length())) & ~((0xAF ^ 0xAA) << (" ".length() << (" ".length() << " ".length()))))) {
                                return;
                            }
                        } else {
                            values[10] = intConstants[0];

                            // Loops run x in values[10], z in values[0] and y in values[1], with y
                            // inclusive at both ends. method_12254 takes local coordinates in the
                            // order x, y, z.
                            while (isLess(values[10], intConstants[5])) {
                                values[0] = intConstants[0];

                                while (isLess(values[0], intConstants[5])) {
                                    values[1] = values[8];

                                    while (isLessOrEqual(values[1], values[9])) {
                                        class_2680 blockState = section.method_12254(values[10], values[1], values[0]);
                                        class_2248 block = blockState.method_26204();
                                        if (isZero(this.cachedTargetBlocks.contains(block) ? 1 : 0)) {
                                            "".length();
                                            if (((0x15 ^ 0x10) << (" ".length() << " ".length()) & ~((0x6C ^ 0x69) << (" ".length() << " ".length()))) != 0) {
                                                return;
                                            }
                                        } else {
                                            // The world position is the chunk base plus the local
                                            // x and z, and the section base plus the local y.
                                            class_2338 blockPos = new class_2338(values[2] + values[10], values[7] + values[1], values[3] + values[0]);
                                            matches.add(blockPos);
                                            "".length();
                                            // The record is rebuilt even for blocks already
                                            // tracked, so changes to neighbours or shape since the
                                            // last scan are picked up.
                                            this.trackedBlocks.put(blockPos, this.createTrackedBlock(blockPos, blockState));
                                            "".length();
                                            // Only positions that this chunk's previous scan
                                            // lacked are marked fresh. A block that stays in place
                                            // keeps whatever fresh status it already had.
                                            if (isZero(existingMatches.contains(blockPos) ? 1 : 0)) {
                                                this.freshBlocks.add(blockPos);
                                                "".length();
                                            }
                                        }

                                        values[1]++;
                                        "".length();
                                        if (" ".length() << (" ".length() << " ".length()) < 0) {
                                            return;
                                        }
                                    }

                                    values[0]++;
                                    "".length();
                                    if (" ".length() < 0) {
                                        return;
                                    }
                                }

                                values[10]++;
                                "".length();
                                if (" ".length() == 0) {
                                    return;
                                }
                            }
                        }
                    }
                }

                values[6]++;
                "".length();
                if (-(0x78 ^ 0x7D) >= 0) {
                    return;
                }
            }

            // Any position matched before but missing now has changed or gone. It is dropped from
            // trackedBlocks and freshBlocks so it stops rendering.
            for (class_2338 removedPos : existingMatches) {
                if (isZero(matches.contains(removedPos) ? 1 : 0)) {
                    this.trackedBlocks.remove(removedPos);
                    "".length();
                    this.freshBlocks.remove(removedPos);
                    "".length();
                }

                "".length();
                if (-" ".length() >= " ".length()) {
                    return;
                }
            }

            // An empty result removes the chunk key instead of storing an empty set, keeping
            // chunkMatches limited to chunks that actually hold matches.
            if (isNonZero(matches.isEmpty() ? 1 : 0)) {
                this.chunkMatches.remove(chunkPos);
                "".length();
                "".length();
                if (-" ".length() >= 0) {
                    return;
                }
            } else {
                this.chunkMatches.put(chunkPos, matches);
                "".length();
            }

            // The count is taken from trackedBlocks as a whole, so it includes every chunk, not
            // just this one.
            this.totalBlocksFound = this.trackedBlocks.size();
            "".length();
            if (-" ".length() >= -" ".length()) {
            }
        } else {
            "".length();
            if (" ".length() <= 0) {
            }
        }
    }

    /**
     * Picks where tracers begin. With Freecam active, it uses the camera position plus half of the
     * direction that method_1030 builds from the camera's two angles. Otherwise it uses the
     * interpolated field_1724 position raised by its method_18381 value.
     */
    public class_243 getTracerStart(float tickDelta) {
        class_243 returnValue;
        if (isNonZero(Freecam.INSTANCE.isActive() ? 1 : 0)) {
            class_243 lookDirection = class_243.method_1030(
                    this.mc.field_1773.method_19418().method_19329(), this.mc.field_1773.method_19418().method_19330()
            );
            returnValue = this.mc.field_1773.method_19418().method_71156().method_1019(lookDirection.method_1021(0.5));
            "".length();
            if (((0x6E ^ 0x33) & ~(0xC5 ^ 0x98)) != 0) {
                return null;
            }
        } else {
            class_243 playerPos = this.mc.field_1724
                    .method_30950(tickDelta)
                    .method_1031(0.0, this.mc.field_1724.method_18381(this.mc.field_1724.method_18376()), 0.0);
            // When this option is on, the start moves half a unit along the method_5828 direction.
            // When the second option is also on, removeViewBobbing then corrects it; otherwise the
            // raised position is used as is.
            if (isNonZero(this.mc.field_1690.method_31044().method_31034() ? 1 : 0)) {
                class_243 viewPos = playerPos.method_1019(this.mc.field_1724.method_5828(tickDelta).method_1021(0.5));
                if (isNonZero(Boolean.TRUE.equals(this.mc.field_1690.method_42448().method_41753()) ? 1 : 0)) {
                    returnValue = this.removeViewBobbing(viewPos, tickDelta);
                    "".length();
                    if ("   ".length() < " ".length() << " ".length()) {
                        return null;
                    }
                } else {
                    returnValue = viewPos;
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) < ("   ".length() << "   ".length() & ("   ".length() << "   ".length() ^ -" ".length()))) {
                        return null;
                    }
                }
            } else {
                returnValue = playerPos;
                "".length();
                if (null != null) {
                    return null;
                }
            }
        }

        return returnValue;
    }

    /**
     * Each tick with both field_1724 and field_1687 present, it first detects key changes, then
     * runs a pending sweep, then scans queued chunks, then checks whether the first sweep is
     * finished. Without them, the session is cleared every tick.
     */
    public void onTick() {
        if (isNotNull(this.mc.field_1724) && !isNull(this.mc.field_1687)) {
            String newWorld = this.getCurrentWorldKey();
            String newSignature = this.buildTargetSignature();
            // A mismatch in either the world key's hash or the signature's hash starts a new
            // session.
            if (!isNonZero(
                    Integer.valueOf(this.worldKey.hashCode()).equals(newWorld.hashCode()) ? 1 : 0
            ) || isZero(
                    Integer.valueOf(this.targetSignature.hashCode()).equals(newSignature.hashCode()) ? 1 : 0
            )) {
                // clearSession resets worldKey and targetSignature to table values, so the new
                // world key is assigned afterwards. refreshTargetBlocks also stores the new
                // signature, which stops the next tick from resetting again.
                this.clearSession();
                this.worldKey = newWorld;
                this.refreshTargetBlocks();
                this.pendingInitialScan = intConstants[1] != 0;
            }

            if (isNonZero(this.pendingInitialScan ? 1 : 0)) {
                // The sweep only enqueues chunks. The same tick's processQueuedChunks then starts
                // scanning within its budget.
                this.queueLoadedChunks();
                this.pendingInitialScan = intConstants[0] != 0;
            }

            this.processQueuedChunks();
            this.maybeReportInitialScanResults();
            "".length();
            if (null != null) {
            }
        } else {
            this.clearSession();
            "".length();
            if (((0x40 ^ 0x47) << "   ".length() & ~((0x7C ^ 0x7B) << "   ".length())) != 0) {
                return;
            }
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    private static int compareDoubles(double first, double second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    /**
     * Reports whether the state at blockPos in field_1687 has exactly the given block object,
     * comparing references rather than using equals. It returns false when field_1687 is null.
     */
    public boolean isSameTargetBlock(class_2338 blockPos, class_2248 block) {
        int result;
        if (isNull(this.mc.field_1687)) {
            result = intConstants[0];
            "".length();
            if (((97 + 65 - 51 + 50 ^ (0x40 ^ 0x17) << " ".length()) << " ".length() & ((88 + 142 - 86 + 37 ^ (0xD1 ^ 0x8C) << " ".length()) << " ".length() ^ -" ".length())) != 0) {
                return (((0x79 ^ 0x54) << " ".length() ^ (5 ^ 0x74)) << " ".length() & ((26 + 85 - -6 + 28 ^ (0x61 ^ 0x3C) << " ".length()) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            if (isSameReference(this.mc.field_1687.method_8320(blockPos).method_26204(), block)) {
                result = intConstants[1];
                "".length();
                if (" ".length() << " ".length() <= 0) {
                    return (((6 ^ 15) << "   ".length() ^ (0xE2 ^ 0xA3)) << "   ".length() & ((0xC3 ^ 0xAE ^ (0xBA ^ 0xA3) << (" ".length() << " ".length())) << "   ".length() ^ -" ".length()) & 1) != 0;
                }
            } else {
                result = intConstants[0];
            }

            "".length();
            if (" ".length() << (" ".length() << " ".length()) == -" ".length()) {
                return ((33 + 166 - 81 + 67 ^ (0xA0 ^ 0xB3) << "   ".length()) & ((0x78 ^ 0x71) << (" ".length() << (" ".length() << " ".length())) ^ 57 + 109 - 56 + 67 ^ -" ".length()) & 1) != 0;
            }
        }

        return (result & 1) != 0;
    }

    /**
     * True only when enabled is set and ModuleGuard.canRunProtectedLogic returns true.
     */
    public boolean isActive() {
        boolean returnValue;
        int flag;
        if (isNonZero(BlockEspConfig.INSTANCE.enabled ? 1 : 0) && isNonZero(ModuleGuard.canRunProtectedLogic() ? 1 : 0)) {
            flag = intConstants[1];
            "".length();
            if (" ".length() < " ".length()) {
                return ((0xD ^ 6) << (" ".length() << " ".length()) & ~((0x5C ^ 0x57) << (" ".length() << " ".length())) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }

        returnValue = (flag & 1) != 0;
        "".length();
        if (-(4 ^ 127 ^ 20 + 111 - 98 + 94) > 0) {
            return (((0xC6 ^ 145) << " ".length() ^ 131 + 46 - 18 + 28) << " ".length() & (((0x18 ^ 0x31) << " ".length() ^ (0xF4 ^ 0xB3)) << " ".length() ^ -" ".length()) & 1) != 0;
        }

        return returnValue;
    }

    /**
     * Draw entry point. It bails out unless enabled, the guard, field_1724 and field_1687 all
     * pass, and showEsp or showTracers is on. It then filters blocks once and draws boxes, tracers
     * and the optional nearest highlight from that single list.
     */
    public void renderWorld(float tickDelta) {
        int[] values = new int[1];

        if (isNonZero(BlockEspConfig.INSTANCE.enabled ? 1 : 0) && !isZero(ModuleGuard.canRunProtectedLogic() ? 1 : 0)) {
            if (isNotNull(this.mc.field_1724) && !isNull(this.mc.field_1687)) {
                if (isZero(BlockEspConfig.INSTANCE.showEsp ? 1 : 0) && isZero(BlockEspConfig.INSTANCE.showTracers ? 1 : 0)) {
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    List<BlockEsp.TrackedBlock> renderedBlocks = this.collectVisibleBlocks();
                    if (isNonZero(renderedBlocks.isEmpty() ? 1 : 0)) {
                        "".length();
                        if (" ".length() != " ".length()) {
                            return;
                        }
                    } else {
                        // The start point is computed once per frame and shared by all tracers and
                        // the nearest-block line, even when showTracers is off.
                        class_243 tracerStart = this.getTracerStart(tickDelta);

                        for (BlockEsp.TrackedBlock renderedBlock : renderedBlocks) {
                            this.renderTrackedBlock(renderedBlock);
                            "".length();
                            if (" ".length() << " ".length() < 0) {
                                return;
                            }
                        }

                        this.renderTracers(renderedBlocks, tracerStart);
                        if (isNonZero(BlockEspConfig.INSTANCE.nearestHighlight ? 1 : 0)) {
                            BlockEsp.TrackedBlock nearestBlock = this.getNearestBlock(renderedBlocks);
                            if (isNotNull(nearestBlock)) {
                                // The highlight colour is fixed from intConstants rather than the
                                // config. It is drawn as a width-3.0 box plus a line from
                                // tracerStart to the block centre.
                                values[0] = this.packArgb(
                                        intConstants[2], intConstants[2], intConstants[3], intConstants[3]
                                );
                                class_12180.method_75541(
                                        nearestBlock.bounds, class_12179.method_75536(values[0], 3.0F)
                                ).method_75533();
                                "".length();
                                class_12180.method_75546(tracerStart, nearestBlock.center(), values[0], 3.0F).method_75533();
                                "".length();
                            }
                        }

                        "".length();
                        if ("   ".length() <= " ".length() << " ".length()) {
                            return;
                        }
                    }
                }
            } else {
                "".length();
                if (" ".length() << " ".length() == "   ".length()) {
                    return;
                }
            }
        } else {
            "".length();
            if ("   ".length() <= 0) {
            }
        }
    }

    private static boolean isGreater(int first, int second) {
        return first > second;
    }

    /**
     * Parses the config entries, trimmed and lower-cased as in the signature. Entries that fail to
     * parse, or ids that method_10250 does not report, are skipped silently, so an empty result is
     * possible. Scanning stops while the set is empty.
     */
    public void refreshTargetBlocks() {
        // Clearing first means that even when every entry fails to resolve, no stale blocks remain
        // targeted.
        this.cachedTargetBlocks.clear();
        this.targetSignature = this.buildTargetSignature();

        for (String entry : BlockEspConfig.INSTANCE.targetBlocks) {
            class_2960 id = class_2960.method_12829(entry.trim().toLowerCase());
            if (isNull(id)) {
                "".length();
                if (" ".length() != " ".length()) {
                    return;
                }
            } else {
                if (isNonZero(class_7923.field_41175.method_10250(id) ? 1 : 0)) {
                    // Using a set means entries that resolve to the same block, such as "stone"
                    // and " STONE", count once.
                    this.cachedTargetBlocks.add(class_7923.field_41175.method_63535(id));
                    "".length();
                }

                "".length();
                if (((24 + 158 - 107 + 166 ^ (0x22 ^ 0x35) << "   ".length()) & ((0x7A ^ 0x5D) << " ".length() & ~((0x1C ^ 0x3B) << " ".length()) ^ (0x51 ^ 0x18) ^ -" ".length())) >= " ".length()) {
                    return;
                }
            }
        }

        "".length();
        if (" ".length() < 0) {
        }
    }

    /**
     * Returns the count stored by the last scan or unload, not a live size of trackedBlocks.
     */
    public int getTrackedCount() {
        int returnValue = this.totalBlocksFound;
        "".length();
        return !(" ".length() << " ".length() != " ".length() << " ".length()) ? returnValue : (0x45 ^ 0x52) & ~(0x48 ^ 0x5F);
    }

    /**
     * Like decryptBlowfish, except the MD5 digest is cut by Arrays.copyOf to intConstants[8] bytes
     * before becoming a DES key. Failures likewise print and return null.
     */
    private static String decryptDes(String encryptedContent, String keyText) {
        String returnValue;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), intConstants[8]
                    ), "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], keySpec);
            returnValue = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedContent.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            returnValue = null;
            "".length();
            if (" ".length() << (" ".length() << " ".length()) < (((211 ^ 152) << " ".length() ^ 15 + 37 - -57 + 50) << (" ".length() << " ".length()) & (((177 ^ 128) << " ".length() ^ (0x43 ^ 0x28)) << (" ".length() << " ".length()) ^ -" ".length()))) {
                return null;
            }
        }

        return returnValue;
    }

    /**
     * Drops every tracked and queued entry and resets the counters and flags. The two keys go to
     * stringTable values, so the next onTick sees a mismatch unless a caller sets them again, as
     * onActivate and onTick do.
     */
    public void clearSession() {
        this.trackedBlocks.clear();
        this.freshBlocks.clear();
        this.chunkMatches.clear();
        this.queuedChunks.clear();
        this.chunkScanQueue.clear();
        this.totalBlocksFound = intConstants[0];
        this.pendingInitialScan = intConstants[0] != 0;
        this.initialScanReported = intConstants[0] != 0;
        this.worldKey = stringTable[intConstants[7]];
        this.targetSignature = stringTable[intConstants[12]];
        "".length();
        if ("   ".length() <= ((58 ^ 19) << " ".length() & ~((0xA2 ^ 0x8B) << " ".length()))) {
        }
    }

    // The encoded string parts are embedded in the source file name between marker characters
    private static void loadEncodedParts() {
        // Relies on the first stack frame reporting a file name that contains both marker
        // characters. A null name or a missing marker leaves all 12 parts empty.
        String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
        // FileNameParts.read splits the name into exactly 12 parts, which initStringTable reads by
        // intConstants indices.
        encodedParts = FileNameParts.read(fileName, 12);
        "".length();
        if (-" ".length() > "   ".length()) {
        }
    }

    /**
     * Maps blockPos to its containing chunk with new class_1923(blockPos) and queues that whole
     * chunk. Null positions and calls made while disabled or blocked by the guard are ignored.
     */
    public void queueBlockRescan(class_2338 blockPos) {
        if (isNonZero(BlockEspConfig.INSTANCE.enabled ? 1 : 0) && !isZero(ModuleGuard.canRunProtectedLogic() ? 1 : 0)) {
            if (isNull(blockPos)) {
                "".length();
                if (" ".length() << " ".length() < 0) {
                    return;
                }
            } else {
                this.queueChunkScan(new class_1923(blockPos));
                "".length();
                if (" ".length() << " ".length() <= -" ".length()) {
                }
            }
        } else {
            "".length();
            if (((2 ^ 0x2B) << " ".length() & ~((0x20 ^ 9) << " ".length())) > ((0x6E ^ 0x3D) & ~(0xFF ^ 0xAC))) {
            }
        }
    }

    /**
     * Returns an empty list without field_1724 or field_1687. Otherwise it keeps the tracked
     * blocks that pass the onlyRenderNew filter and the distance check against maxRenderDistance.
     */
    public List<BlockEsp.TrackedBlock> collectVisibleBlocks() {
        List<BlockEsp.TrackedBlock> returnValue;
        if (isNotNull(this.mc.field_1724) && !isNull(this.mc.field_1687)) {
            // The distance is measured from the camera position, not the tracer start, so with
            // Freecam active the cut-off follows the camera.
            class_243 cameraPos = this.mc.field_1773.method_19418().method_71156();
            List<BlockEsp.TrackedBlock> blocks = new ArrayList<>();

            for (BlockEsp.TrackedBlock block : this.trackedBlocks.values()) {
                if (isNonZero(BlockEspConfig.INSTANCE.onlyRenderNew ? 1 : 0)
                        && isZero(this.freshBlocks.contains(block.pos) ? 1 : 0)) {
                    "".length();
                    if (null != null) {
                        return null;
                    }
                } else {
                    // The method_1025 value from the camera to the block centre is passed to
                    // ModuleGuard.isWithinModuleDistance with the configured limit, which makes
                    // the final decision.
                    if (isNonZero(
                            ModuleGuard.isWithinModuleDistance(cameraPos.method_1025(block.center()), BlockEspConfig.INSTANCE.maxRenderDistance) ? 1 : 0
                    )) {
                        blocks.add(block);
                        "".length();
                    }

                    "".length();
                    if (" ".length() == " ".length() << " ".length()) {
                        return null;
                    }
                }
            }

            returnValue = blocks;
            "".length();
            if (" ".length() << (" ".length() << " ".length()) < ((0x55 ^ 0x44 ^ (0x79 ^ 0x76) << (" ".length() << " ".length())) << " ".length() & (((0xBE ^ 0xAB) << (" ".length() << " ".length()) ^ (0xD4 ^ 0xAD)) << " ".length() ^ -" ".length()))) {
                return null;
            }
        } else {
            returnValue = List.of();
            "".length();
            if (null != null) {
                return null;
            }
        }

        return returnValue;
    }

    /**
     * The number comes from totalBlocksFound, so it counts every tracked block, including ones
     * filtered out of rendering.
     */
    public String getHudLabel() {
        String returnValue = "BlockESP [" + this.totalBlocksFound + "]";
        "".length();
        return -" ".length() >= 0 ? null : returnValue;
    }

    /**
     * With merging on and a full cube, each of the 12 edges is drawn unless both faces meeting at
     * it have a same-type neighbour, so edges inside a group of touching blocks disappear. For
     * example, with neighbours only on SIDE_NORTH and SIDE_WEST, only the vertical edge at (minX,
     * minZ) is skipped.
     */
    public void renderLines(BlockEsp.TrackedBlock trackedBlock, int lineColor) {
        if (isNonZero(BlockEspConfig.INSTANCE.mergeTouchingFaces ? 1 : 0) && !isZero(trackedBlock.canCullFaces() ? 1 : 0)) {
            double minX = trackedBlock.bounds.field_1323;
            double minY = trackedBlock.bounds.field_1322;
            double minZ = trackedBlock.bounds.field_1321;
            double maxX = trackedBlock.bounds.field_1320;
            double maxY = trackedBlock.bounds.field_1325;
            double maxZ = trackedBlock.bounds.field_1324;
            float lineWidth = DEFAULT_LINE_WIDTH;
            // This is the vertical edge at (minX, minZ), shared by the SIDE_NORTH and SIDE_WEST
            // faces.
            if (!isNonZero(trackedBlock.hasNeighbor(SIDE_NORTH) ? 1 : 0)
                    || isZero(trackedBlock.hasNeighbor(SIDE_WEST) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(minX, minY, minZ),
                        new class_243(minX, maxY, minZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            // The remaining three vertical edges pair SIDE_NORTH with SIDE_EAST, SIDE_SOUTH with
            // SIDE_WEST, and SIDE_SOUTH with SIDE_EAST, one edge per corner.
            if (!isNonZero(trackedBlock.hasNeighbor(SIDE_NORTH) ? 1 : 0)
                    || isZero(trackedBlock.hasNeighbor(SIDE_EAST) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(maxX, minY, minZ),
                        new class_243(maxX, maxY, minZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            if (!isNonZero(trackedBlock.hasNeighbor(SIDE_SOUTH) ? 1 : 0)
                    || isZero(trackedBlock.hasNeighbor(SIDE_WEST) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(minX, minY, maxZ),
                        new class_243(minX, maxY, maxZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            if (!isNonZero(trackedBlock.hasNeighbor(SIDE_SOUTH) ? 1 : 0)
                    || isZero(trackedBlock.hasNeighbor(SIDE_EAST) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(maxX, minY, maxZ),
                        new class_243(maxX, maxY, maxZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            // The four bottom edges pair the SIDE_DOWN face with each side face, and the four top
            // edges below pair SIDE_UP with them in the same order.
            if (!isNonZero(
                    trackedBlock.hasNeighbor(SIDE_DOWN) ? 1 : 0
            ) || isZero(trackedBlock.hasNeighbor(SIDE_NORTH) ? 1 : 0)) {
                // Each condition draws the edge when either adjoining face is exposed, so a single
                // missing neighbour is enough to keep it.
                class_12180.method_75546(
                        new class_243(minX, minY, minZ),
                        new class_243(maxX, minY, minZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            if (!isNonZero(
                    trackedBlock.hasNeighbor(SIDE_DOWN) ? 1 : 0
            ) || isZero(trackedBlock.hasNeighbor(SIDE_SOUTH) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(minX, minY, maxZ),
                        new class_243(maxX, minY, maxZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            if (!isNonZero(
                    trackedBlock.hasNeighbor(SIDE_DOWN) ? 1 : 0
            ) || isZero(trackedBlock.hasNeighbor(SIDE_WEST) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(minX, minY, minZ),
                        new class_243(minX, minY, maxZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            if (!isNonZero(
                    trackedBlock.hasNeighbor(SIDE_DOWN) ? 1 : 0
            ) || isZero(trackedBlock.hasNeighbor(SIDE_EAST) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(maxX, minY, minZ),
                        new class_243(maxX, minY, maxZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            if (!isNonZero(
                    trackedBlock.hasNeighbor(SIDE_UP) ? 1 : 0
            ) || isZero(trackedBlock.hasNeighbor(SIDE_NORTH) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(minX, maxY, minZ),
                        new class_243(maxX, maxY, minZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            if (!isNonZero(
                    trackedBlock.hasNeighbor(SIDE_UP) ? 1 : 0
            ) || isZero(trackedBlock.hasNeighbor(SIDE_SOUTH) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(minX, maxY, maxZ),
                        new class_243(maxX, maxY, maxZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            if (!isNonZero(
                    trackedBlock.hasNeighbor(SIDE_UP) ? 1 : 0
            ) || isZero(trackedBlock.hasNeighbor(SIDE_WEST) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(minX, maxY, minZ),
                        new class_243(minX, maxY, maxZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            if (!isNonZero(
                    trackedBlock.hasNeighbor(SIDE_UP) ? 1 : 0
            ) || isZero(trackedBlock.hasNeighbor(SIDE_EAST) ? 1 : 0)) {
                class_12180.method_75546(
                        new class_243(maxX, maxY, minZ),
                        new class_243(maxX, maxY, maxZ),
                        lineColor,
                        lineWidth
                ).method_75533();
                "".length();
            }

            "".length();
            if (null != null) {
            }
        } else {
            // Non-full shapes or merging off draw the whole box outline, sized to the stored
            // bounds.
            class_12180.method_75541(
                    trackedBlock.bounds, class_12179.method_75536(lineColor, DEFAULT_LINE_WIDTH)
            ).method_75533();
            "".length();
            "".length();
            if (null != null) {
            }
        }
    }

    /**
     * Fills all 18 slots once. Each value is computed from an expression, and the rest of the
     * class reads only these slots.
     */
    private static void initIntConstants() {
        intConstants = new int[18];
        intConstants[0] = ((15 ^ 56) << " ".length() ^ (0xF0 ^ 0xC7)) & ("   ".length() << (" ".length() << " ".length()) ^ (0x93 ^ 0xC6) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = (42 ^ 101) + ((0xDA ^ 0xBD) << " ".length()) - ((0xB7 ^ 0xA8) << "   ".length()) + ((0xA8 ^ 0xC5) << " ".length());
        intConstants[3] = (0x8B ^ 0x8E) << (" ".length() << (" ".length() << " ".length()));
        intConstants[4] = " ".length() << " ".length();
        intConstants[5] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[6] = 93 ^ 82;
        intConstants[7] = " ".length() << (" ".length() << " ".length());
        intConstants[8] = " ".length() << "   ".length();
        intConstants[9] = " ".length() << ((20 ^ 19) << (" ".length() << (" ".length() << " ".length())) ^ (0xB3 ^ 0xC6));
        intConstants[10] = "   ".length();
        intConstants[11] = "   ".length() << "   ".length();
        intConstants[12] = (99 ^ 66) << (" ".length() << " ".length()) ^ 19 + 55 - -16 + 39;
        intConstants[13] = "   ".length() << " ".length();
        intConstants[14] = 150 ^ 145;
        intConstants[15] = 55 ^ 62;
        intConstants[16] = (117 + 2 - 76 + 94 ^ (75 ^ 104) << (" ".length() << " ".length())) << " ".length();
        intConstants[17] = "   ".length() << (163 ^ 166) ^ (0xD4 ^ 0xBF);
        "".length();
        if (((116 ^ 73) & ~(135 ^ 186)) != 0) {
        }
    }

    /**
     * Safe to call repeatedly, because only the first call attaches handlers. The tick and load
     * handlers re-check enabled and the guard on every event, so toggling the config takes effect
     * without registering again.
     */
    public void register() {
        if (isNonZero(this.registered ? 1 : 0)) {
            "".length();
            if (-" ".length() > " ".length() << (" ".length() << " ".length())) {
            }
        } else {
            this.registered = intConstants[1] != 0;
            ClientTickEvents.END_CLIENT_TICK.register(client -> {
                if (isNonZero(BlockEspConfig.INSTANCE.enabled ? 1 : 0)
                        && !isZero(ModuleGuard.canRunProtectedLogic() ? 1 : 0)) {
                    this.onTick();
                    "".length();
                    if (" ".length() <= 0) {
                    }
                } else {
                    "".length();
                    if (-((0x6E ^ 0x73) << " ".length() ^ (0x38 ^ 0x27) << " ".length()) > 0) {
                    }
                }
            });
            // Loads are queued only when the event's world is the same object as field_1687. This
            // ignores chunks from any other world instance.
            ClientChunkEvents.CHUNK_LOAD.register((world, chunk) -> {
                if (isNonZero(BlockEspConfig.INSTANCE.enabled ? 1 : 0) && !isZero(ModuleGuard.canRunProtectedLogic() ? 1 : 0)) {
                    if (isNotNull(this.mc.field_1687) && !isDifferentReference(world, this.mc.field_1687)) {
                        this.queueChunkScan(chunk.method_12004());
                        "".length();
                        if (" ".length() << " ".length() <= " ".length()) {
                        }
                    } else {
                        "".length();
                        if (" ".length() >= " ".length() << " ".length()) {
                        }
                    }
                } else {
                    "".length();
                    if (((153 ^ 184) & ~(60 ^ 29)) > ((207 ^ 194) << " ".length() & ~((79 ^ 66) << " ".length()))) {
                    }
                }
            });
            // Unloads skip the enabled check, so matches for a chunk that leaves memory are
            // dropped even while the module is off. This keeps trackedBlocks limited to loaded
            // chunks.
            ClientChunkEvents.CHUNK_UNLOAD.register((world, chunk) -> {
                if (isNotNull(this.mc.field_1687) && !isDifferentReference(world, this.mc.field_1687)) {
                    this.unloadChunk(chunk.method_12004());
                    "".length();
                    if (-"   ".length() > 0) {
                    }
                } else {
                    "".length();
                    if (((0x6B ^ 0x5C) & ~(0x4A ^ 0x7D)) > " ".length()) {
                    }
                }
            });
            "".length();
            if (" ".length() << " ".length() == 0) {
            }
        }
    }

    /**
     * Cancels any pending scan for the chunk, removes its matches, and refreshes the count.
     * chunkScanQueue.remove walks the deque linearly.
     */
    public void unloadChunk(class_1923 chunkPos) {
        this.queuedChunks.remove(chunkPos);
        "".length();
        this.chunkScanQueue.remove(chunkPos);
        "".length();
        this.removeChunkMatches(chunkPos);
        this.totalBlocksFound = this.trackedBlocks.size();
        "".length();
        if (" ".length() <= 0) {
        }
    }

    /**
     * True when the absolute difference is strictly below 1.0E-4. For example, 3.00005 against 3
     * passes, while 3.0001 does not.
     */
    public boolean approx(double a, double b) {
        int n;
        if (isNegative(compareDoubles(Math.abs(a - b), 1.0E-4))) {
            n = intConstants[1];
            "".length();
            if (null != null) {
                return (((0xBF ^ 0xA8) << (" ".length() << " ".length()) ^ (0x47 ^ 0x7A)) & ((0x42 ^ 0x67) << " ".length() ^ (0x2C ^ 7) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n = intConstants[0];
        }

        "".length();
        if (null != null) {
            return ((43 + 128 - 133 + 217 ^ (0x19 ^ 0x7A) << " ".length()) & (0x23 ^ 0x62 ^ (0x57 ^ 0x58) << "   ".length() ^ -" ".length()) & 1) != 0;
        }

        return (n & 1) != 0;
    }

    /**
     * Does nothing when showTracers is off. Otherwise it draws one line per block, or with
     * traceToCluster on, one line per connected group of same-type blocks to the group's mean
     * centre.
     */
    public void renderTracers(List<BlockEsp.TrackedBlock> blocks, class_243 startPos) {
        int[] values = new int[4];
        if (isZero(BlockEspConfig.INSTANCE.showTracers ? 1 : 0)) {
            "".length();
            if (null != null) {
            }
        } else {
            values[0] = this.packArgb(
                    BlockEspConfig.INSTANCE.tracerAlpha,
                    BlockEspConfig.INSTANCE.tracerRed,
                    BlockEspConfig.INSTANCE.tracerGreen,
                    BlockEspConfig.INSTANCE.tracerBlue
            );
            if (isZero(BlockEspConfig.INSTANCE.traceToCluster ? 1 : 0)) {
                for (BlockEsp.TrackedBlock block : blocks) {
                    class_12180.method_75546(startPos, block.center(), values[0], DEFAULT_LINE_WIDTH).method_75533();
                    "".length();
                    "".length();
                    if (-"  ".length() > 0) {
                        return;
                    }
                }

                "".length();
                if (-" ".length() >= ((0xFE ^ 0xBF ^ (0x1A ^ 0xB) << (" ".length() << " ".length())) << " ".length() & (((0x31 ^ 0x62) << " ".length() ^ 53 + 0 - 30 + 140) << " ".length() ^ -" ".length()))) {
                }
            } else {
                // Only the blocks passed in are indexed, so a block filtered out by
                // collectVisibleBlocks breaks the group it would have linked.
                Map<class_2338, BlockEsp.TrackedBlock> blocksMap = new HashMap<>();

                for (BlockEsp.TrackedBlock block : blocks) {
                    blocksMap.put(block.pos, block);
                    "".length();
                    "".length();
                    if (" ".length() << " ".length() >= "   ".length()) {
                        return;
                    }
                }

                Set<class_2338> visited = new HashSet<>();
                Deque<BlockEsp.TrackedBlock> expansionQueue = new ArrayDeque<>();

                // Each cluster of touching same-type blocks gets one tracer to its average center
                for (BlockEsp.TrackedBlock rootBlock : blocks) {
                    // The visited set is shared across roots, so each block joins exactly one
                    // group and starts no further search once it has been reached.
                    if (isZero(visited.add(rootBlock.pos) ? 1 : 0)) {
                        "".length();
                        if (" ".length() != " ".length()) {
                            return;
                        }
                    } else {
                        expansionQueue.clear();
                        expansionQueue.add(rootBlock);
                        "".length();
                        values[3] = intConstants[0];
                        double totalX = 0.0;
                        double totalY = 0.0;
                        double totalZ = 0.0;

                        while (isZero(expansionQueue.isEmpty() ? 1 : 0)) {
                            BlockEsp.TrackedBlock currentBlock = expansionQueue.pollFirst();
                            class_243 center = currentBlock.center();
                            totalX += center.field_1352;
                            totalY += center.field_1351;
                            totalZ += center.field_1350;
                            values[3]++;

                            class_2350[] directions = class_2350.values();
                            values[1] = directions.length;
                            values[2] = intConstants[0];

                            while (isLess(values[2], values[1])) {
                                class_2350 direction = directions[values[2]];
                                // Neighbours are checked in all class_2350 directions and must
                                // hold the identical block object. Adjacent blocks of different
                                // target types therefore form separate groups.
                                BlockEsp.TrackedBlock adjacentBlock = blocksMap.get(currentBlock.pos.method_10093(direction));
                                if (isNotNull(adjacentBlock)) {
                                    if (isDifferentReference(adjacentBlock.block, currentBlock.block)) {
                                        "".length();
                                        if (" ".length() << " ".length() <= 0) {
                                            return;
                                        }
                                    } else if (isNonZero(visited.add(adjacentBlock.pos) ? 1 : 0)) {
                                        expansionQueue.addLast(adjacentBlock);
                                    }
                                }

                                values[2]++;
                                "".length();
                                if ("   ".length() <= -" ".length()) {
                                    return;
                                }
                            }

                            "".length();
                            if (null != null) {
                                return;
                            }
                        }

                        // The count includes the root, so it is at least 1 here. For three blocks
                        // with centre x values 0.5, 1.5 and 2.5, the tracer ends at x = 1.5.
                        if (isPositive(values[3])) {
                            class_243 avgPos = new class_243(
                                    totalX / values[3],
                                    totalY / values[3],
                                    totalZ / values[3]
                            );
                            class_12180.method_75546(startPos, avgPos, values[0], DEFAULT_LINE_WIDTH).method_75533();
                            "".length();
                        }

                        "".length();
                        if (-"  ".length() > 0) {
                            return;
                        }
                    }
                }

                "".length();
                if ((" ".length() << (" ".length() << (" ".length() << " ".length())) & ~(" ".length() << (" ".length() << (" ".length() << " ".length())))) != 0) {
                    return;
                }
            }
        }
    }

    private static boolean isSameReference(Object first, Object second) {
        return first == second;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Base64-decodes encodedValue as UTF-8, then XORs each character with the key character at the
     * same index modulo the key length, so the key repeats. For example, with a 3-char key,
     * character 4 uses key character 1.
     */
    private static String decodeXorString(String encodedValue, String key) {
        int[] values = new int[4];
        String decodedValue = new String(Base64.getDecoder().decode(encodedValue.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        values[0] = intConstants[0];
        char[] valueChars = decodedValue.toCharArray();
        values[1] = valueChars.length;
        values[2] = intConstants[0];

        while (isLess(values[2], values[1])) {
            values[3] = valueChars[values[2]];
            builder.append((char) (values[3] ^ keyChars[values[0] % keyChars.length]));
            "".length();
            values[0]++;
            values[2]++;
            "".length();
            if (" ".length() == 0) {
                return null;
            }
        }

        String decoded = String.valueOf(builder);
        "".length();
        if ("   ".length() == 0) {
            return null;
        }

        return decoded;
    }

    /**
     * Enqueues every available chunk in a square around field_1724's chunk, with radius
     * method_38521() + intConstants[4]. A radius r covers (2r+1)² positions, so r = 10 means 441
     * lookups.
     */
    public void queueLoadedChunks() {
        int[] values = new int[3];

        if (isNotNull(this.mc.field_1724) && isNotNull(this.mc.field_1687) && !isNonZero(this.cachedTargetBlocks.isEmpty() ? 1 : 0)) {
            class_1923 playerChunk = this.mc.field_1724.method_31476();
            values[0] = this.mc.field_1690.method_38521() + intConstants[4];
            values[1] = playerChunk.field_9181 - values[0];

            while (isLessOrEqual(values[1], playerChunk.field_9181 + values[0])) {
                values[2] = playerChunk.field_9180 - values[0];

                while (isLessOrEqual(values[2], playerChunk.field_9180 + values[0])) {
                    // method_2857 is asked for status class_2806.field_12803 with a false flag. A
                    // null return means no chunk is available there, and that position is skipped.
                    class_2818 chunk = this.mc.field_1687.method_2935().method_2857(values[1], values[2], class_2806.field_12803, intConstants[0] != 0);
                    if (isNotNull(chunk)) {
                        this.queueChunkScan(chunk.method_12004());
                    }

                    values[2]++;
                    "".length();
                    if (" ".length() == " ".length() << " ".length()) {
                        return;
                    }
                }

                values[1]++;
                "".length();
                if (" ".length() << " ".length() <= ((" ".length() ^ (0xAA ^ 0xA1) << "   ".length()) & ((0x53 ^ 0x4E) << " ".length() ^ (0x3A ^ 0x59) ^ -" ".length()))) {
                    return;
                }
            }

            "".length();
            if (((0x3D ^ 0x74) & ~(6 ^ 0x4F)) != 0) {
            }
        } else {
            "".length();
            if (" ".length() == 0) {
            }
        }
    }

    /**
     * True only when all six bounds lie within approx tolerance of the unit box at blockPos. For
     * position (2, 64, -3), the box must span 2..3, 64..65 and -3..-2.
     */
    public boolean isFullCube(class_238 boundingBox, class_2338 blockPos) {
        int flag;
        if (isNonZero(this.approx(boundingBox.field_1323, blockPos.method_10263()) ? 1 : 0)
                && isNonZero(this.approx(boundingBox.field_1322, blockPos.method_10264()) ? 1 : 0)
                && isNonZero(this.approx(boundingBox.field_1321, blockPos.method_10260()) ? 1 : 0)
                && isNonZero(this.approx(boundingBox.field_1320, blockPos.method_10263() + 1.0) ? 1 : 0)
                && isNonZero(this.approx(boundingBox.field_1325, blockPos.method_10264() + 1.0) ? 1 : 0)
                && isNonZero(this.approx(boundingBox.field_1324, blockPos.method_10260() + 1.0) ? 1 : 0)) {
            flag = intConstants[1];
            "".length();
            if (null != null) {
                return ((0x6E ^ 0x4D) << " ".length() & ~((24 ^ 59) << " ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }

        "".length();
        return " ".length() << (" ".length() << " ".length()) == " ".length() ? ((0x4A ^ 0x73) & ~(248 ^ 193) & 1) != 0 : (flag & 1) != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    // Undoes the view-bobbing transform so tracers start from the unbobbed eye position
    public class_243 removeViewBobbing(class_243 target, float tickDelta) {
        float[] values = new float[2];
        // The offset from the camera position to target is run through the inverse of a bob
        // transform and added back, which removes the bob's shift from the start point.
        class_243 origin = this.mc.field_1773.method_19418().method_71156();
        class_243 delta = target.method_1020(origin);
        class_11902 bobState = this.mc.field_1724.method_74192();
        // Both factors come from method_74205 and method_74204 at the given tickDelta. If the
        // second factor is 0, every translation and rotation term becomes zero and the result
        // equals target.
        values[0] = bobState.method_74205(tickDelta);
        values[1] = bobState.method_74204(tickDelta);
        Vector3f adjustedOffset = new Matrix4f()
                .translate(
                        class_3532.method_15374(values[0] * 3.1415927F) * values[1] * 0.5F,
                        -Math.abs(class_3532.method_15362(values[0] * 3.1415927F) * values[1]),
                        0.0F
                )
                .rotateZ((float) Math.toRadians(class_3532.method_15374(values[0] * 3.1415927F) * values[1] * 3.0F))
                .rotateX((float) Math.toRadians(Math.abs(class_3532.method_15362(values[0] * 3.1415927F - 0.2F) * values[1]) * 5.0F))
                .invertAffine(new Matrix4f())
                .transformPosition(new Vector3f((float) delta.field_1352, (float) delta.field_1351, (float) delta.field_1350));
        class_243 result = origin.method_1031(adjustedOffset.x, adjustedOffset.y, adjustedOffset.z);
        "".length();
        return -" ".length() >= " ".length() << (" ".length() << " ".length()) ? null : result;
    }

    /**
     * Needs stringTable to be initialized, since worldKey and targetSignature start from its
     * entries. mc is captured once from class_310.method_1551.
     */
    public BlockEsp() {
        this.trackedBlocks = new HashMap<>();
        this.freshBlocks = new HashSet<>();
        this.chunkMatches = new HashMap<>();
        this.queuedChunks = new HashSet<>();
        this.chunkScanQueue = new ArrayDeque<>();
        this.cachedTargetBlocks = new HashSet<>();
        this.mc = class_310.method_1551();
        this.worldKey = stringTable[intConstants[0]];
        this.targetSignature = stringTable[intConstants[1]];
        "".length();
        if ("   ".length() < ((61 ^ 20) & ~(54 ^ 31))) {
            throw null;
        }
    }

    /**
     * Only clears state. The next tick after reactivation finds the reset keys and starts over.
     */
    public void onDeactivate() {
        this.clearSession();
        "".length();
        if ("   ".length() == " ".length() << (" ".length() << " ".length())) {
        }
    }

    /**
     * clearSession must come first, because it resets the keys that the following lines set.
     * Setting worldKey here stops the next onTick from seeing a change and clearing again, and
     * pendingInitialScan makes that tick run the full sweep.
     */
    public void onActivate() {
        this.clearSession();
        this.refreshTargetBlocks();
        this.worldKey = this.getCurrentWorldKey();
        this.pendingInitialScan = intConstants[1] != 0;
        "".length();
        if ("   ".length() < "   ".length()) {
        }
    }

    private static boolean isDifferentReference(Object first, Object second) {
        return first != second;
    }

    /**
     * Only sets the flag once the first sweep has been queued and fully processed. The flag stays
     * set until the next clearSession. The sweep's finds stop counting as new, so onlyRenderNew
     * shows only blocks found after it.
     */
    public void maybeReportInitialScanResults() {
        // onTick calls this after processQueuedChunks, so the queue test sees the queue as it
        // stands after this tick's scans.
        if (isZero(this.initialScanReported ? 1 : 0)
                && isZero(this.pendingInitialScan ? 1 : 0)
                && !isZero(this.chunkScanQueue.isEmpty() ? 1 : 0)) {
            this.initialScanReported = intConstants[1] != 0;
            this.freshBlocks.clear();
            "".length();
            if (null != null) {
            }
        } else {
            "".length();
            if ("   ".length() < " ".length() << " ".length()) {
            }
        }
    }

    /**
     * Masks each channel with intConstants[2] and shifts alpha by intConstants[11], red by
     * intConstants[5] and green by intConstants[8], leaving blue unshifted. Out-of-range inputs
     * lose their high bits instead of spilling into the next channel.
     */
    public int packArgb(int a, int r, int g, int b) {
        int packed = (a & intConstants[2]) << intConstants[11]
                | (r & intConstants[2]) << intConstants[5]
                | (g & intConstants[2]) << intConstants[8]
                | b & intConstants[2];
        "".length();
        if (null != null) {
            return (240 ^ 193) & ~(245 ^ 196);
        }

        return packed;
    }

    /**
     * Returns stringTable[intConstants[10]] when field_1687 is null. Otherwise it returns the
     * string form of method_27983().method_29177(), which onTick compares to detect a change.
     */
    public String getCurrentWorldKey() {
        String returnValue;
        if (isNull(this.mc.field_1687)) {
            returnValue = stringTable[intConstants[10]];
            "".length();
            if (-"  ".length() > 0) {
                return null;
            }
        } else {
            returnValue = this.mc.field_1687.method_27983().method_29177().toString();
        }

        "".length();
        if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
            return null;
        } else {
            return returnValue;
        }
    }

    /**
     * Uses the unit box at blockPos when method_1110 reports the collision shape, and otherwise
     * the shape's method_1107 box moved to blockPos. The neighbour mask is built only for full
     * cubes; all other blocks keep intConstants[0] and are never merged.
     */
    public BlockEsp.TrackedBlock createTrackedBlock(class_2338 blockPos, class_2680 blockState) {
        int[] values = new int[2];
        class_265 collisionShape = blockState.method_26218(this.mc.field_1687, blockPos);
        class_238 bounds;
        if (isNonZero(collisionShape.method_1110() ? 1 : 0)) {
            bounds = new class_238(
                    blockPos.method_10263(),
                    blockPos.method_10264(),
                    blockPos.method_10260(),
                    blockPos.method_10263() + 1.0,
                    blockPos.method_10264() + 1.0,
                    blockPos.method_10260() + 1.0
            );
            "".length();
            if ("   ".length() >= " ".length() << (" ".length() << " ".length())) {
                return null;
            }
        } else {
            bounds = collisionShape.method_1107().method_996(blockPos);
        }

        values[0] = this.isFullCube(bounds, blockPos) ? 1 : 0;
        int neighbourMask;
        if (isNonZero(values[0])) {
            neighbourMask = this.buildNeighbourMask(blockPos, blockState.method_26204());
            "".length();
            if (((61 + 109 - 26 + 43 ^ (0x37 ^ 0x64) << " ".length()) << " ".length() & ((4 ^ 0x29 ^ "   ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length() ^ -" ".length())) > " ".length()) {
                return null;
            }
        } else {
            neighbourMask = intConstants[0];
        }

        values[1] = neighbourMask;
        BlockEsp.TrackedBlock trackedBlock = new BlockEsp.TrackedBlock(
                blockPos.method_10062(), blockState.method_26204(), bounds, values[0] != 0, values[1]
        );
        "".length();
        if (" ".length() < -" ".length()) {
            return null;
        } else {
            return trackedBlock;
        }
    }

    /**
     * Derives the AES key from the SHA-256 digest of keyText and otherwise follows the other
     * decoders: Base64 input, mode from intConstants[4], UTF-8 output, and null with a printed
     * trace on any failure.
     */
    private static String decryptAes(String encryptedContent, String keyText) {
        String returnValue;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("SHA-256").digest(keyText.getBytes(StandardCharsets.UTF_8)), "AES"
            );
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(intConstants[4], keySpec);
            returnValue = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedContent.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            returnValue = null;
            "".length();
            if (-"   ".length() > 0) {
                return null;
            }
        }

        return returnValue;
    }

    /**
     * Removes the chunk's entry and each position in it from trackedBlocks and freshBlocks. A
     * missing or empty entry is a no-op. It leaves totalBlocksFound alone, which unloadChunk
     * refreshes afterwards.
     */
    public void removeChunkMatches(class_1923 chunkPos) {
        Set<class_2338> matches = this.chunkMatches.remove(chunkPos);
        if (isNotNull(matches) && !isNonZero(matches.isEmpty() ? 1 : 0)) {
            for (class_2338 pos : matches) {
                this.trackedBlocks.remove(pos);
                "".length();
                this.freshBlocks.remove(pos);
                "".length();
                "".length();
                if ((((226 ^ 167) << " ".length() ^ 24 + 106 - 44 + 85) & ((88 ^ 13) << " ".length() ^ 5 + 118 - 35 + 51 ^ -" ".length())) != 0) {
                    return;
                }
            }

            "".length();
            if (null != null) {
            }
        } else {
            "".length();
            if (-" ".length() == "   ".length()) {
            }
        }
    }

    private static boolean isLessOrEqual(int first, int second) {
        return first <= second;
    }

    /**
     * Scans at most scanBudgetPerTick chunks per call, and only chunks that are actually scanned
     * count against the budget. For example, with a budget of 2 and queue [A missing, B, C, D], A
     * is dropped, B and C are scanned, and D waits for the next tick.
     */
    public void processQueuedChunks() {
        int[] values = new int[1];

        if (isNotNull(this.mc.field_1687) && !isNonZero(this.cachedTargetBlocks.isEmpty() ? 1 : 0)) {
            values[0] = intConstants[0];
            while (isLess(values[0], BlockEspConfig.INSTANCE.scanBudgetPerTick) && isZero(this.chunkScanQueue.isEmpty() ? 1 : 0)) {
                class_1923 nextChunk = this.chunkScanQueue.pollFirst();
                if (isNull(nextChunk)) {
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    // Removing the position from queuedChunks before scanning lets a later event
                    // queue the chunk again, even if this scan finds nothing.
                    this.queuedChunks.remove(nextChunk);
                    "".length();
                    class_2818 chunk = this.mc.field_1687
                            .method_2935()
                            .method_2857(nextChunk.field_9181, nextChunk.field_9180, class_2806.field_12803, intConstants[0] != 0);
                    if (isNotNull(chunk)) {
                        this.scanChunk(chunk);
                        values[0]++;
                    }

                    "".length();
                    if (null != null) {
                        return;
                    }
                }
            }

            "".length();
            if ((0x98 ^ 0x9D) == 0) {
            }
        } else {
            "".length();
            if (("   ".length() << " ".length() & ~("   ".length() << " ".length())) != 0) {
            }
        }
    }

    /**
     * An immutable snapshot of one matched block, holding its position, block object, render
     * bounds, full-cube status and the neighbour mask computed at scan time.
     */
    private record TrackedBlock(class_2338 pos, class_2248 block, class_238 bounds, boolean fullCube, int neighbourMask) {
        /**
         * Only full cubes have a non-empty neighbour mask, so only they take the merged face and
         * edge paths.
         */
        public boolean canCullFaces() {
            return this.fullCube;
        }

        /**
         * Requires every bit of direction to be set in the mask. For a mask built from SIDE_NORTH
         * and SIDE_UP, hasNeighbor(SIDE_NORTH) is true.
         */
        public boolean hasNeighbor(final int direction) {
            return (this.neighbourMask & direction) == direction;
        }

        /**
         * The midpoint of the stored bounds, so for shapes smaller than a full cube, tracers and
         * distance checks aim at the shape rather than the block corner. For bounds 2..3 on x, the
         * centre's x is 2.5.
         */
        public class_243 center() {
            return new class_243(
                    (this.bounds.field_1323 + this.bounds.field_1320) * 0.5,
                    (this.bounds.field_1322 + this.bounds.field_1325) * 0.5,
                    (this.bounds.field_1321 + this.bounds.field_1324) * 0.5
            );
        }
    }
}
