package unnamed;

import com.dramerix.mrhalaskar.core.FileNameParts;
import com.dramerix.mrhalaskar.shadow.gson.Gson;
import com.dramerix.mrhalaskar.shadow.gson.GsonBuilder;
import com.dramerix.mrhalaskar.shadow.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ModConfig {

    private static int[] intConstants;
    private static String[] strings;

    public int configVersion = intConstants[0];
    public static final int CURRENT_CONFIG_VERSION;

    public static final Gson GSON;
    public static ModConfig INSTANCE;

    public static final Path CONFIG_PATH;
    public static final Path LEGACY_CONFIG_PATH;

    private static String[] encodedParts;

    static {
        initIntConstants();
        initEncodedParts();
        initStrings();
        CURRENT_CONFIG_VERSION = intConstants[0];
        GSON = new GsonBuilder().setPrettyPrinting().create();
        CONFIG_PATH = SecureFileStore.configPath(strings[intConstants[1]]);
        LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath(strings[intConstants[0]]);
        INSTANCE = new ModConfig();
    }

    // The encoded string parts are embedded in this class's source file name
    private static void initEncodedParts() {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        String fileName = stackTrace[intConstants[1]].getFileName();
        encodedParts = FileNameParts.read(fileName, 4);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public void ensureDefaults() {
        int previousVersion = configVersion;
        configVersion = intConstants[0];

        if (isNull(general)) {
            general = new General();
        }
        if (isNull(whitelist)) {
            whitelist = new Whitelist();
        }
        if (isNull(reconnect)) {
            reconnect = new Reconnect();
        }
        if (isNull(others)) {
            others = new OtherModules();
        }

        if (isLess(previousVersion, intConstants[0])) {
            others.noFpsLimitEnabled = intConstants[0] != 0;
            others.brightnessEnabled = intConstants[0] != 0;
        }

        if (isNull(others.autoToolsSlotChangeActive)) {
            others.autoToolsSlotChangeActive = intConstants[0] != 0;
        }

        general.spawnerRange = Math.max(intConstants[0], Math.min(intConstants[2], general.spawnerRange));
        general.recheckDelayTicks = Math.max(
            intConstants[0],
            Math.min(intConstants[3], isNonPositive(general.recheckDelayTicks) ? intConstants[4] : general.recheckDelayTicks)
        );
        general.spawnerCheckDelayTicks = Math.max(
            intConstants[0],
            Math.min(intConstants[3], isNonPositive(general.spawnerCheckDelayTicks) ? intConstants[4] : general.spawnerCheckDelayTicks)
        );
        general.autoStackDelayTicks = Math.max(
            intConstants[0],
            Math.min(intConstants[3], isNonPositive(general.autoStackDelayTicks) ? intConstants[4] : general.autoStackDelayTicks)
        );

        reconnect.reconnectDelaySeconds = Math.max(
            intConstants[5],
            Math.min(intConstants[6], isNonPositive(reconnect.reconnectDelaySeconds) ? intConstants[7] : reconnect.reconnectDelaySeconds)
        );
        reconnect.targetX = Math.max(intConstants[8], Math.min(intConstants[9], reconnect.targetX));
        reconnect.targetZ = Math.max(intConstants[8], Math.min(intConstants[9], reconnect.targetZ));

        if (isNull(whitelist.whitelistedPlayers)) {
            whitelist.whitelistedPlayers = new ArrayList<>(new Whitelist().whitelistedPlayers);
        }
    }

    public static class General {
        public boolean enabled = defaultValues[0] != 0;
        public int spawnerRange = defaultValues[1];
        public int recheckDelayTicks = defaultValues[2];
        public int spawnerCheckDelayTicks = defaultValues[2];
        public int autoStackDelayTicks = defaultValues[2];
        public int keybind = defaultValues[3];

        // ╓ ══════════════ Hardcoded Values ══════════════╖

        private static int[] defaultValues;

        static {
            initDefaultValues();
        }

        private static void initDefaultValues() {
            defaultValues = new int[4];
            defaultValues[0] = 0;
            defaultValues[1] = 1 << 2;
            defaultValues[2] = 1 << 1;
            defaultValues[3] = -1;
        }

        // ╙ ══════════════ Hardcoded Values ══════════════╜
    }

    public static class Whitelist {
        public boolean enableWhitelist = constants[0] != 0;
        public ArrayList<String> whitelistedPlayers;

        // ╓ ══════════════ Hardcoded Values ══════════════╖

        private static int[] constants;
        private static String[] decryptedNames;
        private static String[] encodedParts;

        static {
            initConstants();
            initEncodedParts();
            initDecryptedNames();
        }

        // The encoded string parts are embedded in this class's source file name
        private static void initEncodedParts() {
            StackTraceElement[] stackTrace = new Exception().getStackTrace();
            String fileName = stackTrace[constants[2]].getFileName();
            encodedParts = FileNameParts.read(fileName, 6);
        }

        private static void initConstants() {
            constants = new int[7];
            constants[0] = 1;
            constants[1] = 3;
            constants[2] = 0;
            constants[3] = 1 << 1;
            constants[4] = 1 << (1 << 1);
            constants[5] = 5;
            constants[6] = 8;
        }

        // ╙ ══════════════ Hardcoded Values ══════════════╜

        public Whitelist() {
            whitelistedPlayers = new ArrayList<>(Arrays.asList(
                decryptedNames[constants[2]],
                decryptedNames[constants[0]],
                decryptedNames[constants[3]]
            ));
        }

        private static void initDecryptedNames() {
            decryptedNames = new String[constants[1]];
            decryptedNames[constants[2]] = decryptAes(encodedParts[constants[2]], encodedParts[constants[0]]);
            decryptedNames[constants[0]] = decryptDes(encodedParts[constants[3]], encodedParts[constants[1]]);
            decryptedNames[constants[3]] = decryptDes(encodedParts[constants[4]], encodedParts[constants[5]]);
            encodedParts = null;
        }

        private static String decryptDes(String encrypted, String password) {
            try {
                byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), constants[6]);
                SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(constants[3], key);
                byte[] decodedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
                byte[] decryptedBytes = cipher.doFinal(decodedBytes);
                return new String(decryptedBytes, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        private static String decryptAes(String encrypted, String password) {
            try {
                byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
                SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(constants[3], key);
                byte[] decodedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
                byte[] decryptedBytes = cipher.doFinal(decodedBytes);
                return new String(decryptedBytes, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static class Reconnect {
        public boolean enableReconnect = defaultValues[0] != 0;
        public int reconnectDelaySeconds = defaultValues[1];
        public int targetX = defaultValues[2];
        public int targetZ = defaultValues[2];

        // ╓ ══════════════ Hardcoded Values ══════════════╖

        private static int[] defaultValues;

        static {
            initDefaultValues();
        }

        private static void initDefaultValues() {
            defaultValues = new int[3];
            defaultValues[0] = 1;
            defaultValues[1] = ((3 << 3) ^ (0xe3 ^ 0xfe)) << 1;
            defaultValues[2] = 0;
        }

        // ╙ ══════════════ Hardcoded Values ══════════════╜
    }

    public static class OtherModules {
        public boolean noFogEnabled;
        public boolean brightnessEnabled;
        public boolean autoToolsEnabled;
        public boolean noGameMenuEnabled = defaultValues[0] != 0;
        public boolean freecamEnabled;
        public boolean noFpsLimitEnabled = defaultValues[0] != 0;
        public boolean noRenderEnabled = defaultValues[1] != 0;
        public Boolean autoToolsSlotChangeActive;
        public int freecamKey;
        public int noFpsKey;
        public int tikTikKey;
        public int brightnessKey;
        public int autoToolsKey;

        // ╓ ══════════════ Hardcoded Values ══════════════╖

        private static int[] defaultValues;

        static {
            initDefaultValues();
        }

        private static void initDefaultValues() {
            defaultValues = new int[3];
            defaultValues[0] = 1;
            defaultValues[1] = 0;
            defaultValues[2] = -1;
        }

        // ╙ ══════════════ Hardcoded Values ══════════════╜

        public OtherModules() {
            noFogEnabled = defaultValues[0] != 0;
            brightnessEnabled = defaultValues[0] != 0;
            autoToolsEnabled = defaultValues[1] != 0;
            autoToolsSlotChangeActive = defaultValues[0] != 0;
            freecamEnabled = defaultValues[1] != 0;
            noFpsKey = defaultValues[2];
            tikTikKey = defaultValues[2];
            brightnessKey = defaultValues[2];
            autoToolsKey = defaultValues[2];
            freecamKey = defaultValues[2];
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static String decodeXorBase64(String encoded, String key) {
        String base64Decoded = new String(
            Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8
        );
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];

        char[] encodedChars = base64Decoded.toCharArray();
        int encodedLength = encodedChars.length;

        int i = intConstants[1];
        while (isLess(i, encodedLength)) {
            char encodedChar = encodedChars[i];
            result.append((char) (encodedChar ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }

        return String.valueOf(result);
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }


    public static void load() {
        SecureFileStore.migrateIfMissing(CONFIG_PATH, LEGACY_CONFIG_PATH);
        if (isNonZero(Files.exists(CONFIG_PATH) ? 1 : 0)) {
            try (Reader reader = SecureFileStore.newBufferedReader(CONFIG_PATH)) {
                ModConfig loadedConfig = GSON.fromJson(reader, ModConfig.class);
                if (isNotNull(loadedConfig)) {
                    INSTANCE = loadedConfig;
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                return;
            }
        }
        INSTANCE.ensureDefaults();
        INSTANCE.others.freecamEnabled = intConstants[1] != 0;
        save();
    }

    private static void initStrings() {
        strings = new String[intConstants[4]];
        strings[intConstants[1]] = decodeXorBase64(encodedParts[intConstants[1]], encodedParts[intConstants[0]]);
        strings[intConstants[0]] = decryptBlowfish(encodedParts[intConstants[4]], encodedParts[intConstants[10]]);
        encodedParts = null;
    }

    public static void save() {
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
    }

    public General general = new General();
    public Whitelist whitelist = new Whitelist();
    public Reconnect reconnect = new Reconnect();
    public OtherModules others = new OtherModules();

    // ╓ ══════════════ Hardcoded Values ══════════════╖

    private static void initIntConstants() {
        intConstants = new int[11];
        intConstants[0] = 1;
        intConstants[1] = 0;
        intConstants[2] = 1 << 3;
        intConstants[3] = 20;
        intConstants[4] = 2;
        intConstants[5] = 1 << (1 << 1);
        intConstants[6] = 60;
        intConstants[7] = 10;
        intConstants[8] = -(957120 + 1917043 - 1423904 + 871072 + (828849 + 330753 - 541705 + 290240) - (310709 + 351862 - 295830 + 186416) + (100873 + 283079 - 171602 + 111339));
        intConstants[9] = 3000000;
        intConstants[10] = 3;
    }

    // ╙ ══════════════ Hardcoded Values ══════════════╜

    private static String decryptBlowfish(String encrypted, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[4], key);
            return new String(
                cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
