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
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EspSettings {
    public static final Path CONFIG_PATH;
    public static final Path LEGACY_CONFIG_PATH;
    public static final Gson GSON;
    public static EspSettings INSTANCE;
    public static final int CURRENT_CONFIG_VERSION;

    public int configVersion = CURRENT_CONFIG_VERSION;
    public boolean enabled = false;
    public boolean showInvisible = true;
    public boolean showHealth = true;
    public boolean showDistance = false;
    public boolean showPing = false;
    public boolean showGameMode = false;
    public boolean showSelf = false;
    public boolean showPlayerItems = true;
    public boolean showGroundItems = true;
    public boolean hideGroundItemsOverLimit = true;
    public boolean showItemCount = true;
    public int maxDistance = 256;
    public int scalePercent = 110;
    public int keybind = -1;
    public int itemSpacing = 4;

    public boolean ignoreEmptySlots = false;

    // culling settings
    public boolean culling = true;
    public int cullingRange = 1024;
    public int cullingCount = 10000;

    public EspSettings() {
    }

    public void ensureDefaults() {
        int oldConfigVersion = this.configVersion;
        this.configVersion = CURRENT_CONFIG_VERSION;

        if (oldConfigVersion < CURRENT_CONFIG_VERSION - 1) {
            this.enabled = false;
            this.showInvisible = true;
            this.showHealth = true;
            this.showDistance = false;
            this.showPing = false;
            this.showGameMode = false;
            this.showSelf = false;
            this.showPlayerItems = true;
            this.showGroundItems = true;
            this.showItemCount = true;
        }

        if (oldConfigVersion < CURRENT_CONFIG_VERSION) {
            this.hideGroundItemsOverLimit = true;
        }
        // enforce max distance default to current build values
        this.maxDistance = 256;
        this.scalePercent = 110;

        this.itemSpacing = 4;
        this.ignoreEmptySlots = false;

        // culling defaults
        this.culling = true;
        this.cullingRange = 1024;
        this.cullingCount = 10000;
    }

    private static int[] constants;
    private static String[] resourceNames;
    private static String[] encodedParts;

    private static void initConstants() {
        constants = new int[10];
        constants[0] = 1 << 1;
        constants[1] = 0;
        constants[2] = -1;
        constants[3] = 1 << 8;
        constants[4] = 110;
        constants[5] = 1;
        constants[6] = 1 << 2;
        constants[7] = 1 << 10;
        constants[8] = 625 << 4;
        constants[9] = 3;
    }

    private static void initResourceNames() {
        resourceNames = new String[constants[0]];
        resourceNames[constants[1]] = decryptBlowfish(encodedParts[constants[1]], encodedParts[constants[5]]);
        resourceNames[constants[5]] = decryptAes(encodedParts[constants[0]], encodedParts[constants[9]]);
        encodedParts = null;
    }

    private static void initEncodedParts() {
        // the encoded parts are taken from the source file name, between 'ä' and 'ü', split at 'ö'
        String fileName = new Exception().getStackTrace()[constants[1]].getFileName();
        encodedParts = FileNameParts.read(fileName, 4);
    }

    static {
        initConstants();
        initEncodedParts();
        initResourceNames();
        CURRENT_CONFIG_VERSION = constants[0];
        GSON = new GsonBuilder().setPrettyPrinting().create();
        CONFIG_PATH = SecureFileStore.configPath(resourceNames[constants[1]]);
        LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath(resourceNames[constants[5]]);
        INSTANCE = new EspSettings();
    }

    public static void load() {
        SecureFileStore.migrateIfMissing(CONFIG_PATH, LEGACY_CONFIG_PATH);
        if (Files.exists(CONFIG_PATH)) {
            try (Reader r = SecureFileStore.newBufferedReader(CONFIG_PATH)) {
                EspSettings s = GSON.fromJson(r, EspSettings.class);
                if (s != null)
                    EspSettings.INSTANCE = s;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                return;
            }
        }
        EspSettings.INSTANCE.ensureDefaults();
        // Write back config immediately so defaults are persisted.
        EspSettings.save();
    }

    public static void save() {
        EspSettings.INSTANCE.ensureDefaults();
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, EspSettings.INSTANCE);
    }

    private static String decryptAes(String encrypted, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);

            return new String(decrypted, StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static String decryptBlowfish(String encrypted, String password) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] keyBytes = md5.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(keyBytes, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);

            return new String(decrypted, StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
