/*
 * Holds visibility settings as one static INSTANCE that load fills from a JSON file and save
 * writes back. The static block builds a constants table, reads four encoded parts from this
 * class's source file name and decodes two strings, the current and legacy config file names.
 * Field initializers below read those arrays, so the static block must stay above them.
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
import java.util.Base64;

public class VisibilityConfig {
    private static int[] constants;
    private static String[] encodedParts;
    private static String[] decodedStrings;

    static {
        initConstants();
        loadStringParts();
        initStrings();
    }

    /**
     * Resolves to 1, so any stored version below 1 is upgraded by ensureDefaults.
     */
    public static final int CURRENT_CONFIG_VERSION = constants[0];

    public int configVersion = CURRENT_CONFIG_VERSION;
    public boolean enabled;
    public int maxDistance;
    public boolean showInvisible;

    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path CONFIG_PATH = SecureFileStore.configPath(decodedStrings[constants[1]]);
    public static final Path LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath(decodedStrings[constants[0]]);

    public static VisibilityConfig INSTANCE = new VisibilityConfig();

    /**
     * Defaults: enabled false, maxDistance 512, showInvisible true.
     */
    public VisibilityConfig() {
        enabled = constants[1] != 0;
        maxDistance = constants[2];
        showInvisible = constants[0] != 0;
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs character i with key character i mod key
     * length; with a three-character key, position 4 uses key character 1. An empty key makes the
     * modulo throw ArithmeticException.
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

    public static void save() {
        INSTANCE.ensureDefaults();
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
    }

    public static void load() {
        SecureFileStore.migrateIfMissing(CONFIG_PATH, LEGACY_CONFIG_PATH);
        // A zero-length LinkOption array means symbolic links are followed.
        if (isTrue(Files.exists(CONFIG_PATH, new LinkOption[constants[1]]) ? 1 : 0)) {
            try (Reader reader = SecureFileStore.newBufferedReader(CONFIG_PATH)) {
                // Gson returns null for an empty file, in which case the current INSTANCE is kept.
                VisibilityConfig loaded = GSON.fromJson(reader, VisibilityConfig.class);
                if (isNotNull(loaded)) {
                    INSTANCE = loaded;
                }
            } catch (IOException | JsonParseException exception) {
                // A read or parse failure leaves INSTANCE unchanged and skips the
                // normalize-and-save step.
                exception.printStackTrace();
                return;
            }
        }
        INSTANCE.ensureDefaults();
        // Runs unless the file could not be read, so a read file is rewritten in normalized form.
        save();
    }

    public void ensureDefaults() {
        int previousVersion = configVersion;
        configVersion = CURRENT_CONFIG_VERSION;
        // Only a file whose configVersion is below 1, such as 0, gets enabled reset to false and
        // showInvisible reset to true.
        if (lessThan(previousVersion, constants[0])) {
            enabled = constants[1] != 0;
            showInvisible = constants[0] != 0;
        }
        // Runs on every call, so a maxDistance loaded from the file is replaced by 512.
        maxDistance = constants[2];
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = " ".length();
        constants[1] = 0;
        constants[2] = 1 << 9;
        constants[3] = 1 << 1;
        constants[4] = "   ".length();
    }

    // The encoded string parts are carried in the source file name between the marker characters.
    private static void loadStringParts() {
        // Frame 0 is this method itself, so the name read is that of the source file compiled into
        // this class.
        StackTraceElement trace = new Exception().getStackTrace()[constants[1]];
        String source = trace.getFileName();
        encodedParts = FileNameParts.read(source, 4);
    }

    private static void initStrings() {
        decodedStrings = new String[constants[3]];
        // Parts 0 and 2 are the encoded strings and parts 1 and 3 their keys, so four parts must
        // be present.
        decodedStrings[0] = decodeXor(encodedParts[constants[1]], encodedParts[constants[0]]);
        decodedStrings[1] = decodeXor(encodedParts[constants[3]], encodedParts[constants[4]]);
        encodedParts = null;
    }
}
