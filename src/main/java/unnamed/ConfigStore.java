/*
 * Keeps a settings object with an enabled flag, a keybind and nine per-slot flags, shared through
 * the static INSTANCE and stored as pretty-printed JSON. Class setup fills the constant table,
 * reads four encoded parts from the class's source file name, and decrypts two strings from them.
 * SecureFileStore turns those strings into CONFIG_PATH and LEGACY_CONFIG_PATH, and INSTANCE is
 * built last. load() passes both paths to SecureFileStore.migrateIfMissing, parses the file into a
 * replacement INSTANCE, repairs its slot array and saves it again. save() hands INSTANCE and GSON
 * to SecureFileStore.writeJsonAsync, and the slot accessors repair the array before indexing it.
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
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ConfigStore {
   /**
    * Defaults to false because constants[0] is 0, and keybind defaults to -1; both read constants,
    * so no instance can be built before initConstants has run. Gson uses the no-argument
    * constructor, so fields missing from the JSON keep these defaults.
    */
   public boolean enabled = constants[0] != 0;
   public int keybind = constants[1];
   /**
    * Nine entries by default; JSON may supply null or another length, which ensureDefaults
    * repairs.
    */
   public boolean[] slotEnabled;

   public static final Path CONFIG_PATH;
   public static final Path LEGACY_CONFIG_PATH;
   public static final Gson GSON;

   public static ConfigStore INSTANCE;
   /**
    * Index table read in place of literals throughout the class; see initConstants.
    */
   private static int[] constants;
   private static String[] encodedParts;
   /**
    * Two entries: index 0 comes from Blowfish and index 1 from DES, and a failed decryption leaves
    * null.
    */
   private static String[] decodedStrings;

   static {
      // The order is required: every later step indexes constants, and decryption needs the parts
      // read first.
      initConstants();
      initEncodedParts();
      initDecodedStrings();
      GSON = new GsonBuilder().setPrettyPrinting().create();
      CONFIG_PATH = SecureFileStore.configPath(decodedStrings[constants[0]]);
      LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath(decodedStrings[constants[3]]);
      INSTANCE = new ConfigStore();
   }

   public ConfigStore() {
      // Slot 0 defaults to true (constants[3] is 1) and slots 1 to 8 default to false.
      boolean[] defaults = new boolean[constants[2]];
      defaults[constants[0]] = constants[3] != 0;
      defaults[constants[3]] = constants[0] != 0;
      defaults[constants[4]] = constants[0] != 0;
      defaults[constants[5]] = constants[0] != 0;
      defaults[constants[6]] = constants[0] != 0;
      defaults[constants[7]] = constants[0] != 0;
      defaults[constants[8]] = constants[0] != 0;
      defaults[constants[9]] = constants[0] != 0;
      defaults[constants[10]] = constants[0] != 0;
      this.slotEnabled = defaults;
   }

   public void ensureDefaults() {
      // Only a null array or one whose length is not 9 is rebuilt. Example: a stored array of
      // length 4 keeps its four values and slots 4 to 8 take the defaults; one of length 12 keeps
      // its first nine.
      if (slotEnabled == null || slotEnabled.length != constants[2]) {
         boolean[] defaults = new boolean[constants[2]];
         defaults[constants[0]] = constants[3] != 0;
         defaults[constants[3]] = constants[0] != 0;
         defaults[constants[4]] = constants[0] != 0;
         defaults[constants[5]] = constants[0] != 0;
         defaults[constants[6]] = constants[0] != 0;
         defaults[constants[7]] = constants[0] != 0;
         defaults[constants[8]] = constants[0] != 0;
         defaults[constants[9]] = constants[0] != 0;
         defaults[constants[10]] = constants[0] != 0;
         if (slotEnabled != null) {
            System.arraycopy(slotEnabled, 0, defaults, 0, Math.min(slotEnabled.length, defaults.length));
         }

         slotEnabled = defaults;
      }
   }

   public boolean isSlotEnabled(int slot) {
      ensureDefaults();
      // Indexes outside 0 to 8 throw ArrayIndexOutOfBoundsException.
      return slotEnabled[slot];
   }

   public void setSlotEnabled(int slot, boolean value) {
      ensureDefaults();
      slotEnabled[slot] = value;
   }

   public static void load() {
      SecureFileStore.migrateIfMissing(CONFIG_PATH, LEGACY_CONFIG_PATH);
      if (Files.exists(CONFIG_PATH, new LinkOption[0])) {
         try {
            Reader reader = SecureFileStore.newBufferedReader(CONFIG_PATH);

            try {
               // A null result keeps the current INSTANCE.
               ConfigStore loaded = GSON.fromJson(reader, ConfigStore.class);
               if (loaded != null) {
                  INSTANCE = loaded;
               }
            } catch (Throwable error) {
               // Any error, a parse error too, is rethrown after the reader closes, with any close
               // failure attached to it.
               if (reader != null) {
                  try {
                     reader.close();
                  } catch (Throwable closeError) {
                     error.addSuppressed(closeError);
                  }
               }

               throw error;
            }

            if (reader != null) {
               reader.close();
            }
         } catch (IOException | JsonParseException e) {
            // Read and parse failures are printed; the current INSTANCE and the file stay as they are.
            e.printStackTrace();
            return;
         }
      }

      INSTANCE.ensureDefaults();
      // Unless the file could not be read, this writes back, so a missing file gets created and a
      // repaired slot array is persisted.
      save();
   }

   public static void save() {
      INSTANCE.ensureDefaults();
      SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
   }

   private static String decryptBlowfish(String encodedData, String keyPhrase) {
      try {
         // The key is the 16-byte MD5 digest of the UTF-8 key phrase; any failure, such as bad
         // Base64 or bad padding, is printed and yields null.
         byte[] keyBytes = MessageDigest.getInstance("MD5").digest(keyPhrase.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(constants[4], keySpec);
         byte[] encryptedBytes = Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String encodedData, String keyPhrase) {
      try {
         byte[] keyBytes = MessageDigest.getInstance("MD5").digest(keyPhrase.getBytes(StandardCharsets.UTF_8));
         // DES needs an 8-byte key, so the digest is cut to its first 8 bytes (constants[10] is
         // 8).
         byte[] desKeyBytes = Arrays.copyOf(keyBytes, constants[10]);
         SecretKeySpec keySpec = new SecretKeySpec(desKeyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[4], keySpec);
         byte[] encryptedBytes = Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // The encoded string parts are read from this class's source file name, between the marker characters.
   private static void initEncodedParts() {
      Exception trace = new Exception();
      // With index 0 this is the frame of initEncodedParts itself; getFileName may return null
      // when no source file name is recorded.
      StackTraceElement frame = trace.getStackTrace()[constants[0]];
      String fileName = frame.getFileName();
      // Four parts are expected: Blowfish data and key, then DES data and key. Without the
      // markers all four are empty.
      encodedParts = FileNameParts.read(fileName, 4);
   }

   private static void initDecodedStrings() {
      // Length 2 (constants[4]), one entry per cipher.
      decodedStrings = new String[constants[4]];
      decodedStrings[constants[0]] = decryptBlowfish(encodedParts[constants[0]], encodedParts[constants[3]]);
      decodedStrings[constants[3]] = decryptDes(encodedParts[constants[4]], encodedParts[constants[5]]);
      // Nothing else reads the parts, so they are dropped once decoded.
      encodedParts = null;
   }

   private static void initConstants() {
      // Slot indexes 0 to 8 are constants[0], [3] and [4] to [10]; constants[2] is the slot count
      // 9 and constants[1] the keybind default -1.
      constants = new int[11];
      constants[0] = 0;
      constants[1] = -1;
      constants[2] = 9;
      constants[3] = 1;
      constants[4] = 2;
      constants[5] = 3;
      constants[6] = 4;
      constants[7] = 5;
      constants[8] = 6;
      constants[9] = 7;
      constants[10] = 8;
   }
}
