/*
 * Registers an end-of-client-tick handler that, while the config flag is on, the guard allows it
 * and a player and interaction manager exist, pushes the configured slot toggles into each newly
 * opened Crafter screen once and then closes that screen via method_25419 after a countdown. Three
 * fields carry state across ticks: the sync id last handled, the sync id scheduled for closing and
 * the ticks left, all reset whenever the module toggles, a non-Crafter screen shows or no screen
 * is open. The static initializer must fill intConstants before the string steps, which index it.
 */
package unnamed;

import com.dramerix.mrhalaskar.TikTikMod;
import com.dramerix.mrhalaskar.core.FileNameParts;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_8881;

public class CrafterAutoCloseModule {
    public static final CrafterAutoCloseModule INSTANCE;
    public static final int CLOSE_DELAY_TICKS;
    public static final int TOTAL_CRAFTER_SLOTS;

    /**
     * Set by register so a second call does not add a second tick listener.
     */
    public boolean registered;
    /**
     * -1 marks that no Crafter screen has been handled yet; any real sync id differs from it.
     */
    public int lastHandledSyncId = intConstants[0];
    /**
     * -1 means no close is scheduled.
     */
    public int pendingCloseSyncId = intConstants[0];
    public int pendingCloseTicks;

    private static String[] encodedStrings;
    private static int[] intConstants;

    private static String[] decodedStrings;

    static {
        // Order matters: the string steps and both constants below read intConstants, so it must
        // be filled first.
        initIntConstants();
        initEncodedStrings();
        initDecodedStrings();
        TOTAL_CRAFTER_SLOTS = intConstants[3];
        CLOSE_DELAY_TICKS = intConstants[1];
        INSTANCE = new CrafterAutoCloseModule();
    }

    public CrafterAutoCloseModule() {
    }

    /**
     * Starts watching opened Crafter screens and applies the saved slot toggles.
     */
    public void register() {
        if (toBool(registered ? 1 : 0)) {
            return;
        }

        // intConstants[1] is 1, so this always stores true.
        registered = intConstants[1] != 0;
        ClientTickEvents.END_CLIENT_TICK.register(this::onEndClientTick);
    }

    /**
     * Resets screen tracking when the module is enabled.
     */
    public void onActivate() {
        resetCrafterTracking();
    }

    /**
     * Clears all open-screen tracking when the module is disabled.
     */
    public void onDeactivate() {
        resetCrafterTracking();
    }

    /**
     * Applies configured slot lock states whenever a Crafter screen is open.
     */
    public void onEndClientTick(class_310 client) {
        if (toBool(ConfigStore.INSTANCE.enabled ? 1 : 0) && toBool(ModuleGuard.canRunProtectedLogic() ? 1 : 0)
                && isNotNull(client.field_1724) && !isNull(client.field_1761)) {
            if (client.field_1755 instanceof class_465<?> handledScreen
                    && handledScreen.method_17577() instanceof class_8881 crafterScreenHandler) {
                // Checked before the last-handled test on purpose: after a screen is processed
                // both ids hold the same sync id, so with the order swapped the early return below
                // would fire every tick and the screen would never close.
                if (isEqual(pendingCloseSyncId, crafterScreenHandler.field_7763)) {
                    // Counts down one per tick; with 2 ticks pending the screen closes on the
                    // third tick that sees it.
                    if (isPositive(pendingCloseTicks)) {
                        pendingCloseTicks -= intConstants[1];
                        return;
                    }

                    handledScreen.method_25419();
                    clearPendingClose();
                    return;
                }

                // The same screen stays open across ticks, so this stops the slot states being
                // re-sent on every tick.
                if (isEqual(crafterScreenHandler.field_7763, lastHandledSyncId)) {
                    return;
                }

                lastHandledSyncId = crafterScreenHandler.field_7763;
                // Walks slot indices 0 up to TOTAL_CRAFTER_SLOTS - 1.
                for (int slotIndex = intConstants[2]; isLess(slotIndex, TOTAL_CRAFTER_SLOTS); slotIndex++) {
                    // A slot is wanted on only if ModuleGuard accepts its index for the given
                    // bounds and the config has it enabled.
                    boolean shouldBeEnabled = toBool(ModuleGuard.isSlotInRange(slotIndex, intConstants[2], intConstants[4], TOTAL_CRAFTER_SLOTS) ? 1 : 0)
                            && toBool(ConfigStore.INSTANCE.isSlotEnabled(slotIndex) ? 1 : 0);
                    boolean currentlyDisabled = crafterScreenHandler.method_54461(slotIndex);
                    // Writes only slots whose wanted flag equals what method_54461 reports,
                    // updating the local handler and sending the change through the interaction
                    // manager with the screen's sync id.
                    if (isEqual(shouldBeEnabled ? 1 : 0, currentlyDisabled ? 1 : 0)) {
                        crafterScreenHandler.method_54458(slotIndex, shouldBeEnabled);
                        client.field_1761.method_54634(slotIndex, crafterScreenHandler.field_7763, shouldBeEnabled);
                    }
                }

                TikTikMod.LOGGER.info(decodedStrings[intConstants[2]], crafterScreenHandler.field_7763);
                // Schedules this screen for closing; the next ticks take the pending-close branch
                // above.
                pendingCloseSyncId = crafterScreenHandler.field_7763;
                // The delay comes from ModuleGuard.clampModuleDelay with 1, 0 and intConstants[5]
                // as arguments.
                pendingCloseTicks = ModuleGuard.clampModuleDelay(intConstants[1], intConstants[2], intConstants[5]);
                return;
            }

            // A screen is open but it is not a Crafter, so the next Crafter will be processed
            // afresh.
            resetCrafterTracking();
        } else if (isNull(client.field_1755)) {
            resetCrafterTracking();
        }
    }

    /**
     * Forgets the previously handled screen so the next Crafter gets processed once.
     */
    public void resetCrafterTracking() {
        lastHandledSyncId = intConstants[0];
        clearPendingClose();
    }

    /**
     * Clears the delayed close state.
     */
    public void clearPendingClose() {
        pendingCloseSyncId = intConstants[0];
        // Zero ticks, so a stale countdown cannot carry over to a later screen.
        pendingCloseTicks = intConstants[2];
    }

    private static boolean toBool(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static void initIntConstants() {
        intConstants = new int[7];
        intConstants[0] = -1;
        intConstants[1] = 1;
        intConstants[2] = 0;
        intConstants[3] = (46 ^ 59) << 1 ^ (152 ^ 187);
        intConstants[4] = 1 << 3;
        intConstants[5] = (28 ^ 25) << (1 << 1);
        intConstants[6] = 1 << 1;
    }

    private static String decryptString(String base64, String key) {
        try {
            // The MD5 digest of the key gives a 16-byte Blowfish key.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // intConstants[6] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[6], keySpec);
            byte[] decoded = cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)));
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure yields null, so the logged message may be null.
        return null;
    }

    // The encoded string table is packed into the source file name.
    private static void initEncodedStrings() {
        // Frame 0 is this method, so the name read is this class's own source file.
        String fileName = new Exception().getStackTrace()[intConstants[2]].getFileName();
        encodedStrings = FileNameParts.read(fileName, 2);
    }

    private static void initDecodedStrings() {
        decodedStrings = new String[intConstants[1]];
        // Entry 0 is the ciphertext and entry 1 its key; the encoded table is dropped once
        // decrypted.
        decodedStrings[intConstants[2]] = decryptString(encodedStrings[intConstants[2]], encodedStrings[intConstants[1]]);
        encodedStrings = null;
    }
}
