/*
 * Holds the settings for a book trader and an auto-drop feature, keeps one shared instance in
 * INSTANCE, and reads and writes it as pretty-printed JSON through SecureFileStore. A static block
 * fills an integer table, then turns an encoded string table into decodedStrings. The config file
 * names and the default tracked enchantments come from decodedStrings, so both steps must finish
 * before the static fields that read them. load migrates a legacy file if one is needed, parses
 * the JSON, and passes the result through ensureDefaults before save writes it. ensureDefaults
 * upgrades older configVersion values step by step, then forces several flags, clamps the delays
 * and cleans both string lists.
 */
package unnamed;

import com.dramerix.mrhalaskar.core.FileNameParts;
import com.dramerix.mrhalaskar.shadow.gson.Gson;
import com.dramerix.mrhalaskar.shadow.gson.GsonBuilder;
import com.dramerix.mrhalaskar.shadow.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AutomationConfig {
    /**
     * These tables have no initializers, so nothing resets them after the static block fills them.
     */
    private static String[] encodedStrings;
    private static String[] decodedStrings;
    private static int[] intConstants;

    /**
     * Every entry is used elsewhere as an index, array length, cipher mode or default value, so
     * this must run before anything reads intConstants.
     */
    private static void initIntConstants() {
        intConstants = new int[16];
        intConstants[0] = 1 << 3;
        intConstants[1] = (0x9F ^ 0x94) & ~(0x1A ^ 0x11);
        intConstants[2] = -1;
        intConstants[3] = 1;
        intConstants[4] = 1 << 1;
        intConstants[5] = 1 << 1 | 1;
        intConstants[6] = 1 << 2;
        intConstants[7] = 0x78 ^ 0x1B ^ (0x2D ^ 0x1E) << 1;
        intConstants[8] = 3 << 1;
        intConstants[9] = 0xA6 ^ 0xA1;
        intConstants[10] = 1 << 5;
        intConstants[11] = (0x1D ^ 0x12) << 2;
        intConstants[12] = (0x39 ^ 0x3C) << 2;
        intConstants[13] = (0x4A ^ 0x51) << 2 ^ (0xFC ^ 0x99);
        intConstants[14] = (0xD ^ 8) << 1;
        intConstants[15] = (5 ^ 0xE) << 1 ^ (0x47 ^ 0x5A);
    }

    static {
        // Static initializers run in source order, so this block runs before the static fields
        // declared below it, which index both tables. Moving it after those fields would leave the
        // arrays null when they are first read.
        initIntConstants();
        AutomationConfig.loadEncodedStrings();
        AutomationConfig.decodeStrings();
    }

    /**
     * This comes from the array, so it is not a compile-time constant, and every use of it depends
     * on the static block having run first.
     */
    public static final int CURRENT_CONFIG_VERSION = intConstants[0];

    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The file name is one decoded entry, and a failed decryption would pass null here.
     */
    public static final Path CONFIG_PATH = SecureFileStore.configPath(decodedStrings[intConstants[6]]);
    public static final Path LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath(decodedStrings[intConstants[7]]);
    /**
     * ensureDefaults reads this to choose migrations. A JSON file without this field keeps this
     * initializer's value, so no migration runs for it.
     */
    public int configVersion = CURRENT_CONFIG_VERSION;
    public int bookTraderKeybind;
    public int bookMaxPrice;
    public List<String> trackedEnchantments;
    public boolean bookAutoSelect;
    public boolean bookAutoOpen;
    public boolean bookAutoTrade;
    public boolean bookAutoClose;
    public boolean bookTradeDropToGround;
    /**
     * Only this initializer sets the field, so a loaded value survives ensureDefaults.
     */
    public boolean bookTraderEnabled = intConstants[1] != 0;
    public boolean villagerRestockNotification;
    public int bookTradeDelay;
    public int bookCloseDelay;
    public int bookCycleDelay;
    public boolean autoDropEnabled;
    public int autoDropKeybind;
    public List<String> autoDropItems;
    public int autoDropDelay;
    public boolean autoDropInstant;
    public boolean autoDropInventory;
    public boolean autoDropContainer;
    public boolean autoDropHotbar;

    /**
     * The MD5 digest of the password is used as the key, and the Base64-decoded text is run
     * through the cipher in the mode held in the table. Any exception prints a stack trace and
     * returns null, so decodedStrings entries can be null.
     */
    private static String decryptBlowfish(String encrypted, String password) {
        String string;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(digest, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[4], keySpec);
            byte[] ciphertext = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] plaintext = cipher.doFinal(ciphertext);
            string = new String(plaintext, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return string;
    }

    /**
     * Gson also uses this no-argument constructor when parsing, so these are the values that
     * fields missing from the file keep.
     */
    public AutomationConfig() {
        this.bookTraderKeybind = intConstants[2];
        this.bookMaxPrice = intConstants[3];
        // The four defaults come from decoded slots, and ensureDefaults later trims and
        // deduplicates them.
        this.trackedEnchantments = new ArrayList<>(List.of(decodedStrings[intConstants[1]], decodedStrings[intConstants[3]], decodedStrings[intConstants[4]], decodedStrings[intConstants[5]]));
        this.bookAutoSelect = intConstants[3] != 0;
        this.bookAutoOpen = intConstants[3] != 0;
        this.bookAutoTrade = intConstants[3] != 0;
        this.bookAutoClose = intConstants[3] != 0;
        this.bookTradeDropToGround = intConstants[3] != 0;
        this.villagerRestockNotification = intConstants[1] != 0;
        this.bookTradeDelay = intConstants[1];
        this.bookCloseDelay = intConstants[1];
        this.bookCycleDelay = intConstants[3];
        this.autoDropEnabled = intConstants[1] != 0;
        this.autoDropKeybind = intConstants[2];
        this.autoDropItems = new ArrayList<>();
        this.autoDropDelay = intConstants[3];
        this.autoDropInstant = intConstants[1] != 0;
        this.autoDropInventory = intConstants[3] != 0;
        this.autoDropContainer = intConstants[1] != 0;
        this.autoDropHotbar = intConstants[3] != 0;
    }

    /**
     * This is created after the static block, so the constructor sees the filled tables. load may
     * replace it.
     */
    public static AutomationConfig INSTANCE = new AutomationConfig();

    public static void load() {
        SecureFileStore.migrateIfMissing(CONFIG_PATH, LEGACY_CONFIG_PATH);
        // The check runs after migration, so a legacy file that was moved into place is read.
        if (Files.exists(CONFIG_PATH, new LinkOption[intConstants[1]])) {
            try (Reader reader = SecureFileStore.newBufferedReader(CONFIG_PATH)) {
                AutomationConfig loaded = GSON.fromJson(reader, AutomationConfig.class);
                // Gson returns null for empty input. In that case, and when the file cannot be
                // read or parsed, the current instance is kept.
                if (loaded != null) {
                    INSTANCE = loaded;
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                // Returning here skips ensureDefaults and save, so a file that fails to parse is
                // not overwritten.
                return;
            }
        }
        // Unless the file could not be read, the result is normalized and written back, even when
        // there was no file, so the file on disk is rewritten with the current version.
        INSTANCE.ensureDefaults();
        AutomationConfig.save();
    }

    public void ensureDefaults() {
        // The version is captured before it is overwritten, so migrations compare against the
        // stored value. A second call finds the current version and runs none, so load followed by
        // save migrates only once.
        int previousVersion = this.configVersion;
        this.configVersion = CURRENT_CONFIG_VERSION;

        // Migrate settings saved by older config versions
        if (previousVersion < intConstants[5]) {
            this.bookTradeDropToGround = intConstants[3] != 0;
        }
        // The blocks are independent and cumulative, and later ones win. A version below every
        // threshold sets bookCycleDelay in three blocks and ends with the last block's value.
        if (previousVersion < intConstants[6]) {
            this.bookAutoTrade = intConstants[3] != 0;
            this.bookTradeDelay = intConstants[1];
            this.bookCloseDelay = intConstants[1];
            this.bookCycleDelay = intConstants[1];
        }
        if (previousVersion < intConstants[7]) {
            this.bookMaxPrice = intConstants[3];
            this.bookCycleDelay = intConstants[1];
            this.bookTradeDropToGround = intConstants[3] != 0;
        }
        if (previousVersion < intConstants[8]) {
            this.bookCycleDelay = intConstants[3];
        }
        if (previousVersion < intConstants[9]) {
            this.autoDropEnabled = intConstants[1] != 0;
            this.autoDropItems = new ArrayList<>();
            this.autoDropDelay = intConstants[3];
            this.autoDropInstant = intConstants[1] != 0;
            this.autoDropInventory = intConstants[3] != 0;
            this.autoDropContainer = intConstants[1] != 0;
            this.autoDropHotbar = intConstants[3] != 0;
        }
        if (previousVersion < CURRENT_CONFIG_VERSION) {
            this.villagerRestockNotification = intConstants[1] != 0;
        }

        // These flags are set to fixed values on every call, so values stored in the file never
        // take effect.
        this.bookAutoOpen = intConstants[3] != 0;
        this.bookAutoSelect = intConstants[3] != 0;
        this.bookAutoTrade = intConstants[3] != 0;
        this.bookAutoClose = intConstants[3] != 0;
        // The clamp pulls hand-edited or out-of-range values back into the allowed range before
        // they are saved.
        this.bookMaxPrice = AutomationConfig.clampInt(this.bookMaxPrice, intConstants[3], intConstants[10]);
        this.bookTradeDelay = AutomationConfig.clampInt(this.bookTradeDelay, intConstants[1], intConstants[11]);
        this.bookCloseDelay = AutomationConfig.clampInt(this.bookCloseDelay, intConstants[1], intConstants[11]);
        this.bookCycleDelay = AutomationConfig.clampInt(this.bookCycleDelay, intConstants[1], intConstants[11]);
        this.autoDropDelay = AutomationConfig.clampInt(this.autoDropDelay, intConstants[1], intConstants[12]);
        this.autoDropInstant = intConstants[1] != 0;
        // Gson sets a list to null when the JSON holds null for it. Replacing it keeps
        // dedupeNonBlank from iterating a null list.
        if (this.trackedEnchantments == null) {
            this.trackedEnchantments = new ArrayList<>();
        }
        if (this.autoDropItems == null) {
            this.autoDropItems = new ArrayList<>();
        }
        this.trackedEnchantments = AutomationConfig.dedupeNonBlank(this.trackedEnchantments);
        this.autoDropItems = AutomationConfig.dedupeNonBlank(this.autoDropItems);
    }

    public static void save() {
        // Normalizing first means the written file always holds clamped, deduplicated values.
        AutomationConfig.INSTANCE.ensureDefaults();
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, AutomationConfig.INSTANCE);
    }

    /**
     * Example: clampInt(5, 1, 3) gives min(3, 5) = 3, then max(1, 3) = 3. If min exceeds max, min
     * wins: clampInt(5, 4, 2) gives max(4, 2) = 4.
     */
    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Nulls and blank entries are skipped, values are trimmed, and first-occurrence order is kept.
     * Example: ["a", " a ", null, "", "b"] becomes ["a", "b"]. A null list would throw, which is
     * why callers guard against it.
     */
    public static ArrayList<String> dedupeNonBlank(List<String> values) {
        LinkedHashSet<String> deduped = new LinkedHashSet<>();
        for (String value : values) {
            if (value == null) continue;
            String trimmed = value.trim();
            if (trimmed.isEmpty()) continue;
            deduped.add(trimmed);
        }
        return new ArrayList<>(deduped);
    }

    // The encoded string table is carried in this class's source file name
    private static void loadEncodedStrings() {
        // The table index picks a stack frame, and its source file name goes to FileNameParts.read
        // with the count 12. getFileName returns null when no file name is recorded.
        String fileName = new Exception().getStackTrace()[intConstants[1]].getFileName();
        encodedStrings = FileNameParts.read(fileName, 12);
    }

    private static void decodeStrings() {
        // Each decoded slot takes one encoded value and one key entry. Only the slots read by the
        // constructor and the path fields are filled.
        decodedStrings = new String[intConstants[8]];
        decodedStrings[intConstants[1]] = AutomationConfig.decryptBlowfish(encodedStrings[intConstants[1]], encodedStrings[intConstants[3]]);
        decodedStrings[intConstants[3]] = AutomationConfig.decodeXor(encodedStrings[intConstants[4]], encodedStrings[intConstants[5]]);
        decodedStrings[intConstants[4]] = AutomationConfig.decryptBlowfish(encodedStrings[intConstants[6]], encodedStrings[intConstants[7]]);
        decodedStrings[intConstants[5]] = AutomationConfig.decryptBlowfish(encodedStrings[intConstants[8]], encodedStrings[intConstants[9]]);
        decodedStrings[intConstants[6]] = AutomationConfig.decryptBlowfish(encodedStrings[intConstants[0]], encodedStrings[intConstants[13]]);
        decodedStrings[intConstants[7]] = AutomationConfig.decodeXor(encodedStrings[intConstants[14]], encodedStrings[intConstants[15]]);
        // The encoded table is dropped once decoding is done, so only decodedStrings stays
        // reachable.
        encodedStrings = null;
    }

    /**
     * The Base64 text is decoded to UTF-8 characters, and each character is XORed with the key
     * character at the same index modulo the key length. Example: with a three-character key,
     * position 4 uses key character 1.
     */
    private static String decodeXor(String ciphertext, String key) {
        byte[] encrypted = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
        String encoded = new String(encrypted, StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] encryptedChars = encoded.toCharArray();
        int length = encryptedChars.length;
        int position = intConstants[1];
        while (position < length) {
            int n = encryptedChars[position];
            char keyChar = keyChars[keyIndex % keyChars.length];
            decoded.append((char)(n ^ keyChar));
            ++keyIndex;
            ++position;
        }
        return String.valueOf(decoded);
    }
}
