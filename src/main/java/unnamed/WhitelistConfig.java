/*
 * Stores whitelist settings and a list of strings as one static INSTANCE that load fills from a
 * JSON file and save writes back through SecureFileStore. The static block builds a constants
 * table, takes four encoded parts from this class's source file name and turns them into two file
 * names, one by XOR and one by DES decryption. load migrates from the legacy path, swaps in the
 * parsed object, patches fields by stored version in ensureDefaults and saves again; the field
 * initializers rely on the static block running first.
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
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WhitelistConfig {
    private static int[] constants;
    private static String[] encodedParts;
    private static String[] decodedStrings;

    private static boolean isNull(Object obj) { return obj == null; }

    static {
        initConstants();
        loadStringParts();
        initStrings();
    }

    /**
     * Resolves to 3; ensureDefaults compares stored versions against 1 and 3.
     */
    public static final int CURRENT_CONFIG_VERSION = constants[0];

    public int configVersion = CURRENT_CONFIG_VERSION;
    public boolean enabled;
    public boolean enableWhitelist;
    public int keybind;
    public List<String> whitelist;

    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path CONFIG_PATH = SecureFileStore.configPath(decodedStrings[constants[1]]);
    public static final Path LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath(decodedStrings[constants[3]]);

    public static WhitelistConfig INSTANCE = new WhitelistConfig();

    /**
     * Same scheme as in VisibilityConfig: Base64 to UTF-8, then each character XORed with the key
     * character at its index mod key length.
     */
    private static String decodeXor(String base64, String keyStr) {
        int[] nums = new int[4];
        String string = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = keyStr.toCharArray();
        nums[0] = constants[1];
        char[] encodedChars = string.toCharArray();
        nums[1] = encodedChars.length;
        nums[2] = constants[1];
        while (lessThan(nums[2], nums[1])) {
            nums[3] = encodedChars[nums[2]];
            stringBuilder.append((char) (nums[3] ^ keyChars[nums[0] % keyChars.length]));
            nums[0]++;
            nums[2]++;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isTrue(int value) { return value != 0; }
    private static boolean lessThan(int a, int b) { return a < b; }
    private static boolean isNotNull(Object obj) { return obj != null; }

    /**
     * Hashes the key with MD5, keeps the first 8 of its 16 bytes as the DES key, and decrypts the
     * Base64-decoded input (mode 2 is Cipher.DECRYPT_MODE). Any failure is printed and yields
     * null.
     */
    private static String decryptDes(String base64, String keyStr) {
        String decrypted = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("MD5").digest(keyStr.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], keySpec);
            decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return decrypted;
    }

    public static void save() {
        INSTANCE.ensureDefaults();
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
    }

    public static void load() {
        SecureFileStore.migrateIfMissing(CONFIG_PATH, LEGACY_CONFIG_PATH);
        if (isTrue(Files.exists(CONFIG_PATH, new LinkOption[constants[1]]) ? 1 : 0)) {
            // A null result from Gson, as for an empty file, keeps the current INSTANCE.
            try (Reader reader = SecureFileStore.newBufferedReader(CONFIG_PATH)) {
                WhitelistConfig loaded = GSON.fromJson(reader, WhitelistConfig.class);
                if (isNotNull(loaded)) {
                    INSTANCE = loaded;
                }
            } catch (IOException | JsonParseException exception) {
                // On failure INSTANCE stays as it was and the normalize-and-save step is skipped,
                // the same as in VisibilityConfig.
                exception.printStackTrace();
                return;
            }
        }
        INSTANCE.ensureDefaults();
        save();
    }

    public void ensureDefaults() {
        int previousVersion = configVersion;
        configVersion = CURRENT_CONFIG_VERSION;
        // Example: a file with configVersion 2 keeps its enabled value but has enableWhitelist
        // reset to false; version 0 resets both.
        if (lessThan(previousVersion, constants[3])) {
            enabled = constants[1] != 0;
        }
        if (lessThan(previousVersion, constants[0])) {
            enableWhitelist = constants[1] != 0;
        }
        // A parsed file can leave whitelist null; this restores an empty list. keybind is never
        // touched here.
        if (isNull(whitelist)) {
            whitelist = new ArrayList<>();
        }
    }

    /**
     * Defaults: both flags false, keybind -1, empty whitelist.
     */
    public WhitelistConfig() {
        enabled = constants[1] != 0;
        enableWhitelist = constants[1] != 0;
        keybind = constants[2];
        whitelist = new ArrayList<>();
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = "   ".length();
        constants[1] = 0;
        constants[2] = -1;
        constants[3] = " ".length();
        constants[4] = 1 << 1;
        constants[5] = 1 << 3;
    }

    // The encoded string parts are carried in the source file name between the marker characters.
    private static void loadStringParts() {
        // Frame 0 is this method, so the file name is that of the source compiled into this class.
        StackTraceElement trace = new Exception().getStackTrace()[constants[1]];
        String source = trace.getFileName();
        encodedParts = FileNameParts.read(source, 4);
    }

    private static void initStrings() {
        decodedStrings = new String[constants[4]];
        decodedStrings[0] = decodeXor(encodedParts[constants[1]], encodedParts[constants[3]]);
        // The second string comes from decryptDes, so a decryption failure leaves
        // decodedStrings[1] null and that null reaches LEGACY_CONFIG_PATH.
        decodedStrings[1] = decryptDes(encodedParts[constants[4]], encodedParts[constants[0]]);
        encodedParts = null;
    }
}
