/*
 * Runs a per-tick state machine while the module is enabled and a class_465 screen is open. It
 * calls method_2906 on slot 50 and then slot 53, waits until slot 44 holds class_1802.field_8606,
 * repeats the pair, and waits again before starting over. register hooks onTick into the client
 * tick event, and every step shares the instance counters currentStep, actionDelayTicks and
 * checkDelayCounter. A non-empty field_8107 stack in slots 0 to 44, or field_8107 in slot 44
 * during a wait, stops the run through closeAndMaybeDisable, which can switch the module off and
 * shows a warning. The warning texts come from a static table built once at class load by
 * decrypting pairs of parts read from the class's own source file name.
 */
package unnamed;

import com.dramerix.mrhalaskar.core.FileNameParts;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;

/**
 * Automates the open-inventory spawner dropper flow while a compatible screen is visible.
 */
public class SpawnerDropperModule {

        /**
         * Table of every integer the class uses, such as constants[3] being 2 and constants[6]
         * being 53. It is filled first during static init because the later setup, the decrypt
         * calls and the constructor all index into it.
         */
        private static int[] constants;

        /**
         * Seven warning texts, indexed 0 to 6. Entries 0 and 1 are the slot-content warning, 2 and
         * 3 the slot 44 warning, 4 the auto-disable title, and 5 and 6 its two details. A failed
         * decrypt leaves null in its slot.
         */
        private static String[] strings;

        /**
         * Fourteen parts read from the file name, laid out as seven pairs of ciphertext followed
         * by its key. The field is set to null once decryptStrings has used them.
         */
        private static String[] encryptedParts;
    static {
        // Order matters: constants must exist before the parts are loaded and decrypted.
        // CHECK_DELAY then copies constants[3], giving 2.
        SpawnerDropperModule.initConstants();
        SpawnerDropperModule.loadEncryptedParts();
        SpawnerDropperModule.decryptStrings();
        CHECK_DELAY = SpawnerDropperModule.constants[3];
    }
    /**
     * Ticks still to skip before the next click, counted down by 1 per tick outside the wait
     * steps.
     */
    public int actionDelayTicks;
    /**
     * Sequence position: 0 and 3 click slot 50, 1 and 4 click slot 53, and 2 and 5 are waits. Any
     * other value falls to the empty default case and does nothing.
     */
    public int currentStep;
    /**
     * Ticks counted during a wait step. Slot 44 is checked only when this reaches 2, and it then
     * restarts at 0, so the check runs every second tick.
     */
    public int checkDelayCounter;
    public static final int CHECK_DELAY;
    public final class_310 mc;
    /**
     * Built in the last static block, after the first block has filled constants, because the
     * constructor reads constants[0].
     */
    public static final SpawnerDropperModule INSTANCE;

    public SpawnerDropperModule() {
        this.mc = class_310.method_1551();
        this.actionDelayTicks = SpawnerDropperModule.constants[0];
        this.currentStep = SpawnerDropperModule.constants[0];
        this.checkDelayCounter = SpawnerDropperModule.constants[0];
    }

    public void register() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // The enabled flag and ModuleGuard are checked before onTick on every tick. When
            // either check fails, the counters stay as they were rather than being reset.
            if (!OrderKeybindConfig.INSTANCE.spawnerDropperEnabled || !ModuleGuard.canRunProtectedLogic()) {
                return;
            }
            this.onTick();
        });
    }

    public void onActivate() {
        this.actionDelayTicks = SpawnerDropperModule.constants[0];
        this.currentStep = SpawnerDropperModule.constants[0];
        this.checkDelayCounter = SpawnerDropperModule.constants[0];
    }

    public void onDeactivate() {
        this.actionDelayTicks = SpawnerDropperModule.constants[0];
        this.currentStep = SpawnerDropperModule.constants[0];
        this.checkDelayCounter = SpawnerDropperModule.constants[0];
        // method_1507 with null runs only when field_1755 is non-null, so deactivating with no
        // screen open changes nothing but the counters.
        if (this.mc.field_1755 != null) {
            this.mc.method_1507(null);
        }
    }

    public void onTick() {
        // If any of these three client fields is null, the tick is skipped without touching state.
        if (this.mc.field_1724 == null || this.mc.field_1761 == null || this.mc.field_1687 == null) {
            return;
        }

        final class_437 screen = this.mc.field_1755;
        if (!(screen instanceof class_465)) {
            // Leaving the screen mid-sequence resets the counters so the next class_465 screen
            // starts at step 0. When currentStep is already 0, actionDelayTicks and
            // checkDelayCounter are left as they are.
            if (SpawnerDropperModule.constants[0] != this.currentStep) {
                this.currentStep = SpawnerDropperModule.constants[0];
                this.actionDelayTicks = SpawnerDropperModule.constants[0];
                this.checkDelayCounter = SpawnerDropperModule.constants[0];
            }
            return;
        }
        final class_465<?> handledScreen = (class_465<?>)screen;
        // This content check runs on every tick the screen is open, before any wait or delay, so a
        // matching stack stops the run at once.
        if (SpawnerDropperModule.constants[0] != (this.hasArrowsInInventory(handledScreen) ? 1 : 0)) {
            WarningNotifier.sendWarning(SpawnerDropperModule.strings[SpawnerDropperModule.constants[0]], SpawnerDropperModule.strings[SpawnerDropperModule.constants[2]]);
            this.closeAndMaybeDisable(SpawnerDropperModule.constants[2] != 0);
            return;
        }
        // steps 2 and 5 wait for the page end slot to change before continuing
        if (SpawnerDropperModule.constants[3] == this.currentStep || SpawnerDropperModule.constants[4] == this.currentStep) {
            // Wait steps return before the actionDelayTicks countdown. The delay set by the click
            // just before the wait is therefore still pending afterward and only counts down once
            // step 3 or 0 is reached.
            this.checkDelayCounter += SpawnerDropperModule.constants[2];
            if (this.checkDelayCounter >= SpawnerDropperModule.constants[3]) {
                this.checkDelayCounter = SpawnerDropperModule.constants[0];
                final class_1799 pageEndStack = this.getPageEndStack(handledScreen);
                // Seeing field_8606 in slot 44 moves step 2 to 3 and step 5 back to 0. Any other
                // item keeps the step, so the wait lasts until slot 44 changes.
                if (SpawnerDropperModule.constants[0] != (pageEndStack.method_31574(class_1802.field_8606) ? 1 : 0)) {
                    this.currentStep = ((SpawnerDropperModule.constants[3] == this.currentStep) ? SpawnerDropperModule.constants[5] : SpawnerDropperModule.constants[0]);
                    return;
                }
                if (SpawnerDropperModule.constants[0] != (pageEndStack.method_31574(class_1802.field_8107) ? 1 : 0)) {
                    // field_8107 in slot 44 during a wait gets its own warning, strings[2] with
                    // strings[3], and ends the run.
                    WarningNotifier.sendWarning(SpawnerDropperModule.strings[SpawnerDropperModule.constants[3]], SpawnerDropperModule.strings[SpawnerDropperModule.constants[5]]);
                    this.closeAndMaybeDisable(SpawnerDropperModule.constants[2] != 0);
                    return;
                }
            }
            return;
        }
        // Example: after a click that stores a delay of 4, ticks T+1 to T+4 count it down to 0,
        // and the next click fires on T+5.
        if (this.actionDelayTicks > 0) {
            this.actionDelayTicks -= SpawnerDropperModule.constants[2];
            return;
        }
        // Slot 53 is the highest slot clicked, so screens with 53 or fewer slots are skipped
        // without resetting state.
        if (handledScreen.method_17577().field_7761.size() <= SpawnerDropperModule.constants[6]) {
            return;
        }
        // Each click case stores a new delay through markActionPerformed before moving on. Steps 1
        // and 4 also zero checkDelayCounter so the following wait starts fresh.
        switch (this.currentStep) {
            case 0 -> {
                this.mc.field_1761.method_2906(handledScreen.method_17577().field_7763, SpawnerDropperModule.constants[7], SpawnerDropperModule.constants[0], class_1713.field_7790, this.mc.field_1724);
                this.markActionPerformed();
                this.currentStep = SpawnerDropperModule.constants[2];
            }
            case 1 -> {
                this.mc.field_1761.method_2906(handledScreen.method_17577().field_7763, SpawnerDropperModule.constants[6], SpawnerDropperModule.constants[0], class_1713.field_7790, this.mc.field_1724);
                this.markActionPerformed();
                this.currentStep = SpawnerDropperModule.constants[3];
                this.checkDelayCounter = SpawnerDropperModule.constants[0];
            }
            case 3 -> {
                this.mc.field_1761.method_2906(handledScreen.method_17577().field_7763, SpawnerDropperModule.constants[7], SpawnerDropperModule.constants[0], class_1713.field_7790, this.mc.field_1724);
                this.markActionPerformed();
                this.currentStep = SpawnerDropperModule.constants[8];
            }
            case 4 -> {
                this.mc.field_1761.method_2906(handledScreen.method_17577().field_7763, SpawnerDropperModule.constants[6], SpawnerDropperModule.constants[0], class_1713.field_7790, this.mc.field_1724);
                this.markActionPerformed();
                this.currentStep = SpawnerDropperModule.constants[4];
                this.checkDelayCounter = SpawnerDropperModule.constants[0];
            }
            default -> {
            }
        }
    }

    public class_1799 getPageEndStack(class_465<?> screen) {
        // Returns class_1799.field_8037 when slot 44 does not exist, so onTick can test the result
        // without its own size check.
        if (screen.method_17577().field_7761.size() <= SpawnerDropperModule.constants[1]) {
            return class_1799.field_8037;
        }

        return screen.method_17577().method_7611(SpawnerDropperModule.constants[1]).method_7677();
    }

    /**
     * Scans slots 0 to 44 inclusive, skipping indexes at or past the slot count. Returns true at
     * the first non-empty stack whose item is class_1802.field_8107, and false when none match.
     */
    public boolean hasArrowsInInventory(class_465<?> screen) {
        int slot = SpawnerDropperModule.constants[0];

        while (slot <= SpawnerDropperModule.constants[1]) {
            if (slot < screen.method_17577().field_7761.size()
                    && SpawnerDropperModule.constants[0] == (screen.method_17577().method_7611(slot).method_7677().method_7960() ? 1 : 0)
                    && screen.method_17577().method_7611(slot).method_7677().method_7909() == class_1802.field_8107) {
                return SpawnerDropperModule.constants[2] != 0;
            }
            ++slot;
        }
        return SpawnerDropperModule.constants[0] != 0;
    }

    public void markActionPerformed() {
        // The configured delay is passed through normalizeSpawnerDropTickValue and rounded, then
        // reduced by 1 and floored at 0, because the clicking tick already counts as one. If the
        // normalized value is 5, this stores 4 and clicks land 5 ticks apart; a value of 0 or 1
        // stores 0.
        final int delayTicks = (int)Math.round(OrderKeybindConfig.normalizeSpawnerDropTickValue(OrderKeybindConfig.INSTANCE.spawnerDropperDelay));
        this.actionDelayTicks = Math.max(SpawnerDropperModule.constants[0], delayTicks - SpawnerDropperModule.constants[2]);
    }

    public void closeAndMaybeDisable(final boolean foundArrows) {
        // Calls method_7346 on field_1724 first, then resets every counter to 0 so any later
        // screen starts at step 0.
        this.mc.field_1724.method_7346();
        this.currentStep = SpawnerDropperModule.constants[0];
        this.actionDelayTicks = SpawnerDropperModule.constants[0];
        this.checkDelayCounter = SpawnerDropperModule.constants[0];
        // Only when spawnerDropperAutoDisable is set does the module switch itself off, save the
        // config and warn. Otherwise only the reset above happens.
        if (SpawnerDropperModule.constants[0] != (OrderKeybindConfig.INSTANCE.spawnerDropperAutoDisable ? 1 : 0)) {
            OrderKeybindConfig.INSTANCE.spawnerDropperEnabled = (SpawnerDropperModule.constants[0] != 0);
            OrderKeybindConfig.save();
            final String title = SpawnerDropperModule.strings[SpawnerDropperModule.constants[8]];
            String detail;
            // foundArrows selects the detail shown under title strings[4]: strings[5] when true,
            // strings[6] when false.
            if (SpawnerDropperModule.constants[0] != (foundArrows ? 1 : 0)) {
                detail = SpawnerDropperModule.strings[SpawnerDropperModule.constants[4]];
            }
            else {
                detail = SpawnerDropperModule.strings[SpawnerDropperModule.constants[9]];
            }
            WarningNotifier.sendWarning(title, detail);
        }
    }

    private static String decryptBlowfish(final String s, final String key) {
        try {
            // MD5 turns the key into a 16-byte Blowfish key. The text is Base64-decoded and
            // decrypted in mode 2, which is Cipher.DECRYPT_MODE. Any failure prints the trace and
            // returns null.
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(SpawnerDropperModule.constants[3], spec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String s, final String key) {
        try {
            // DES needs an 8-byte key, so the 16-byte MD5 digest is cut to its first
            // constants[11], which is 8, bytes.
            final SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), SpawnerDropperModule.constants[11]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(SpawnerDropperModule.constants[3], spec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(final String s, final String key) {
        try {
            // SHA-256 yields 32 bytes, giving a 256-bit AES key. The plain "AES" transformation
            // uses the provider's default mode and padding.
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            final Cipher instance = Cipher.getInstance("AES");
            instance.init(SpawnerDropperModule.constants[3], spec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(final String s, final String key) {
        // array holds the loop state: [0] the key position, [1] the text length, [2] the text
        // position and [3] the current char. Unlike the cipher variants, bad Base64 throws here
        // instead of returning null.
        final int[] array = new int[4];
        final String decoded = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        array[0] = SpawnerDropperModule.constants[0];
        final char[] decodedChars = decoded.toCharArray();
        array[1] = decodedChars.length;
        array[2] = SpawnerDropperModule.constants[0];
        while (array[2] < array[1]) {
            array[3] = decodedChars[array[2]];
            // Each char is XORed with the key char at the position modulo the key length. With a
            // 3-char key, index 4 uses key char 1.
            sb.append((char)(array[3] ^ keyChars[array[0] % keyChars.length]));
            array[0]++;
            array[2]++;
        }
        return String.valueOf(sb);
    }

    private static void decryptStrings() {
        (SpawnerDropperModule.strings = new String[SpawnerDropperModule.constants[10]])[SpawnerDropperModule.constants[0]] = decryptXor(SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[0]], SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[2]]);
        SpawnerDropperModule.strings[SpawnerDropperModule.constants[2]] = decryptBlowfish(SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[3]], SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[5]]);
        SpawnerDropperModule.strings[SpawnerDropperModule.constants[3]] = decryptDes(SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[8]], SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[4]]);
        SpawnerDropperModule.strings[SpawnerDropperModule.constants[5]] = decryptAes(SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[9]], SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[10]]);
        SpawnerDropperModule.strings[SpawnerDropperModule.constants[8]] = decryptDes(SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[11]], SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[12]]);
        SpawnerDropperModule.strings[SpawnerDropperModule.constants[4]] = decryptXor(SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[13]], SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[14]]);
        SpawnerDropperModule.strings[SpawnerDropperModule.constants[9]] = decryptDes(SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[15]], SpawnerDropperModule.encryptedParts[SpawnerDropperModule.constants[16]]);
        // After this, the parts can no longer be reached through this field.
        SpawnerDropperModule.encryptedParts = null;
    }

    // the encrypted string parts are carried in the class's source file name
    private static void loadEncryptedParts() {
        // The frame at index 0 is this method itself, so this reads this class's own source file
        // name. That name carries "ä" before "ü" with parts split by "ö". If the markers are
        // missing, all 14 parts are empty.
        final String fileName = new Exception().getStackTrace()[SpawnerDropperModule.constants[0]].getFileName();
        // The 14 parts requested match the seven pairs that decryptStrings reads.
        SpawnerDropperModule.encryptedParts = FileNameParts.read(fileName, 14);
    }

    private static void initConstants() {
        (SpawnerDropperModule.constants = new int[17])[0] = 0;
        SpawnerDropperModule.constants[1] = 44;
        SpawnerDropperModule.constants[2] = 1;
        SpawnerDropperModule.constants[3] = 2;
        SpawnerDropperModule.constants[4] = 5;
        SpawnerDropperModule.constants[5] = 3;
        SpawnerDropperModule.constants[6] = 53;
        SpawnerDropperModule.constants[7] = 50;
        SpawnerDropperModule.constants[8] = 4;
        SpawnerDropperModule.constants[9] = 6;
        SpawnerDropperModule.constants[10] = 7;
        SpawnerDropperModule.constants[11] = 8;
        SpawnerDropperModule.constants[12] = 9;
        SpawnerDropperModule.constants[13] = 10;
        SpawnerDropperModule.constants[14] = 11;
        SpawnerDropperModule.constants[15] = 12;
        SpawnerDropperModule.constants[16] = 13;
    }

    static {
        INSTANCE = new SpawnerDropperModule();
    }
}
