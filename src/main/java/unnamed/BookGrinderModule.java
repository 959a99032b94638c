/*
 * Holds persisted settings (version, enabled flag, repair flag, keybind) in one shared INSTANCE
 * and moves them to and from a pretty-printed JSON file. Class loading first fills a table of
 * integer constants, reads four encoded parts, and decrypts two of them into the names behind the
 * current and legacy config paths. load migrates the legacy file if needed, replaces INSTANCE with
 * the parsed file, normalises it and writes it back. save normalises INSTANCE and hands it to an
 * asynchronous JSON write.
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
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BookGrinderModule
{

    /**
     * Both paths are built once in the static block, from the two decrypted names.
     */
    public static final Path CONFIG_PATH, LEGACY_CONFIG_PATH;
    public static final Gson GSON;
    public static final int CURRENT_CONFIG_VERSION;
    /**
     * Every other member indexes this table, so it must be filled before anything else in the
     * static block and before any instance is built.
     */
    private static int[] intConstants;
    private static String[] encodedParts;
    /**
     * Entry 0 comes from AES and names CONFIG_PATH; entry 1 comes from Blowfish and names
     * LEGACY_CONFIG_PATH.
     */
    private static String[] decryptedStrings;

    public int configVersion;
    public boolean repairEnabled;

    public boolean enabled;

    public int keybind;

    public static BookGrinderModule INSTANCE;

    static
    {
        // Initialize integer constants
        initIntConstants();

        // Load encoded parts
        loadEncodedParts();

        // Decrypt the path strings
        decryptStrings();

        CURRENT_CONFIG_VERSION = intConstants[0];
        GSON = new GsonBuilder().setPrettyPrinting().create();

        CONFIG_PATH = SecureFileStore.configPath(decryptedStrings[intConstants[1]]);
        LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath(decryptedStrings[intConstants[0]]);

        // Created last because its instance initializer reads intConstants; it stays the default
        // when no file exists or the file parses to null.
        INSTANCE = new BookGrinderModule();
    }

    {
        // Gson builds objects through the no-argument constructor, so these defaults also cover
        // any field missing from the JSON.
        configVersion = intConstants[0]; // 1
        enabled = intConstants[1] != 0; // false (0)
        repairEnabled = intConstants[0] != 0; // true (1)
        keybind = intConstants[2]; // -1
    }

    public BookGrinderModule()
    {
    }


    private static void initIntConstants()
    {
        intConstants = new int[5];
        intConstants[0] = 1;
        intConstants[1] = 0;
        intConstants[2] = -1;
        intConstants[3] = 2; // also Cipher.DECRYPT_MODE
        intConstants[4] = 3;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }



    // The encoded strings and their keys are stored in this class's source file name
    private static void loadEncodedParts()
    {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // Index 0 of a fresh exception's trace is this method's own frame, so this yields the
        // source file name of this class.
        String fileName = stackTrace[intConstants[1]].getFileName();

        encodedParts = FileNameParts.read(fileName, 4);
    }

    private static String decryptAes(String ciphertext, String secret)
    {
        try
        {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // SHA-256 always gives 32 bytes, so the AES key is 256 bits whatever the secret's
            // length.
            byte[] key = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(intConstants[3], aesKey); // Cipher.DECRYPT_MODE

            byte[] decoded = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure, such as bad Base64, a wrong key or bad padding, yields null instead of
            // throwing.
            return null;
        }
    }

    private static void decryptStrings()
    {
        decryptedStrings = new String[intConstants[3]]; // 2

        // Decrypt AES
        decryptedStrings[intConstants[1]] = decryptAes(
                encodedParts[intConstants[1]],
                encodedParts[intConstants[0]]
        );

        // Decrypt Blowfish
        decryptedStrings[intConstants[0]] = decryptBlowfish(
                encodedParts[intConstants[3]],
                encodedParts[intConstants[4]]
        );

        // Cleared once both names are decrypted.
        encodedParts = null;
    }

    private static String decryptBlowfish(String ciphertext, String secret)
    {
        try
        {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // MD5 gives 16 bytes, so the Blowfish key is 128 bits.
            byte[] key = md5.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec blowfishKey = new SecretKeySpec(key, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], blowfishKey);

            byte[] decoded = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public void ensureDefaults()
    {
        // Example: a file with configVersion 0 and repairEnabled false ends as version 1 with
        // repairEnabled true; version 1 or higher only has its version set to 1.
        int originalVersion = configVersion;
        configVersion = intConstants[0];
        if (isLessThan(originalVersion, intConstants[0]))
        {
            repairEnabled = intConstants[0] != 0;
        }
    }

    public static void load()
    {
        // Migrate the legacy config if the current one is missing.
        SecureFileStore.migrateIfMissing(CONFIG_PATH, LEGACY_CONFIG_PATH);

        // The empty LinkOption array means symbolic links are followed.
        if (isNonZero(Files.exists(CONFIG_PATH, new LinkOption[intConstants[1]]) ? 1 : 0))
        {
            try (Reader reader = SecureFileStore.newBufferedReader(CONFIG_PATH))
            {
                BookGrinderModule loaded = GSON.fromJson(reader, BookGrinderModule.class);
                // An empty file parses to null, which keeps the current INSTANCE.
                if (isNotNull(loaded)) INSTANCE = loaded;
            }
            catch (IOException | JsonParseException e)
            {
                e.printStackTrace();
                // Returning here skips save, so an unreadable file is not overwritten with
                // defaults.
                return;
            }
        }
        INSTANCE.ensureDefaults();
        save();
    }

    public static void save()
    {
        INSTANCE.ensureDefaults();
        // The write is asynchronous, so it may finish after this method returns.
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
    }
}
