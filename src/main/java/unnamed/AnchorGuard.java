/*
 * Keeps a sequence number and a hex head for each machine id in two protected anchor files, one
 * per scope, so a JSON state object can be checked against the newest state already accepted on
 * this host. prepare stamps an object with the hashed id, the next sequence, the stored head, a
 * timestamp and an HMAC head from computeHead. verify recomputes that HMAC, compares the object
 * with the stored anchor and then calls commit, which advances both anchor files. Anchor files are
 * read and written through dpapi, which runs a child process to protect or unprotect the bytes.
 * Every field name and message comes from stringTable, which the static block fills before any
 * method can run.
 */
package unnamed;

import com.dramerix.mrhalaskar.core.FileNameParts;
import com.dramerix.mrhalaskar.shadow.gson.JsonArray;
import com.dramerix.mrhalaskar.shadow.gson.JsonElement;
import com.dramerix.mrhalaskar.shadow.gson.JsonNull;
import com.dramerix.mrhalaskar.shadow.gson.JsonObject;
import com.dramerix.mrhalaskar.shadow.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds only static members, and the public no-argument constructor keeps no state; all shared
 * state lives in the static tables built by the static initializer.
 */
public final class AnchorGuard {
   /**
    * Each index from 0 to 52 holds its own value, and the 17 slots after it hold a fixed
    * reordering. The rest of the class reads its indices and sizes through this table, so it must
    * be filled before any other static setup.
    */
   private static void initIntTable() {
      intTable = new int[70];
      intTable[0] = 0 ^ 0;
      intTable[1] = 1 ^ 0;
      intTable[2] = 2 ^ 0;
      intTable[3] = 3 ^ 0;
      intTable[4] = 4 ^ 0;
      intTable[5] = 5 ^ 0;
      intTable[6] = 6 ^ 0;
      intTable[7] = 7 ^ 0;
      intTable[8] = 8 ^ 0;
      intTable[9] = 9 ^ 0;
      intTable[10] = 10 ^ 0;
      intTable[11] = 11 ^ 0;
      intTable[12] = 12 ^ 0;
      intTable[13] = 13 ^ 0;
      intTable[14] = 14 ^ 0;
      intTable[15] = 15 ^ 0;
      intTable[16] = 16 ^ 0;
      intTable[17] = 17 ^ 0;
      intTable[18] = 18 ^ 0;
      intTable[19] = 19 ^ 0;
      intTable[20] = 20 ^ 0;
      intTable[21] = 21 ^ 0;
      intTable[22] = 22 ^ 0;
      intTable[23] = 23 ^ 0;
      intTable[24] = 24 ^ 0;
      intTable[25] = 25 ^ 0;
      intTable[26] = 26 ^ 0;
      intTable[27] = 27 ^ 0;
      intTable[28] = 28 ^ 0;
      intTable[29] = 29 ^ 0;
      intTable[30] = 30 ^ 0;
      intTable[31] = 31 ^ 0;
      intTable[32] = 32 ^ 0;
      intTable[33] = 33 ^ 0;
      intTable[34] = 34 ^ 0;
      intTable[35] = 35 ^ 0;
      intTable[36] = 36 ^ 0;
      intTable[37] = 37 ^ 0;
      intTable[38] = 38 ^ 0;
      intTable[39] = 39 ^ 0;
      intTable[40] = 40 ^ 0;
      intTable[41] = 41 ^ 0;
      intTable[42] = 42 ^ 0;
      intTable[43] = 43 ^ 0;
      intTable[44] = 44 ^ 0;
      intTable[45] = 45 ^ 0;
      intTable[46] = 46 ^ 0;
      intTable[47] = 47 ^ 0;
      intTable[48] = 48 ^ 0;
      intTable[49] = 49 ^ 0;
      intTable[50] = 50 ^ 0;
      intTable[51] = 51 ^ 0;
      intTable[52] = 52 ^ 0;
      intTable[53] = 123 ^ 0;
      intTable[54] = 58 ^ 0;
      intTable[55] = 125 ^ 0;
      intTable[56] = 91 ^ 0;
      intTable[57] = 93 ^ 0;
      intTable[58] = 53 ^ 0;
      intTable[59] = 54 ^ 0;
      intTable[60] = 55 ^ 0;
      intTable[61] = 56 ^ 0;
      intTable[62] = 57 ^ 0;
      intTable[63] = 59 ^ 0;
      intTable[64] = 60 ^ 0;
      intTable[65] = 61 ^ 0;
      intTable[66] = 62 ^ 0;
      intTable[67] = 63 ^ 0;
      intTable[68] = 64 ^ 0;
      intTable[69] = 65 ^ 0;
   }

   private static void initStringSource() {
      // Frame 0 of a fresh exception is this method, so the file name is the one recorded for this
      // class. initStringTable reads indices 0 through 44 of the result, so FileNameParts.read
      // must return at least 45 entries.
      StackTraceElement frame = (new Exception()).getStackTrace()[intTable[0]];
      String callerName = frame.getFileName();
      stringSource = FileNameParts.read(callerName, 45);
   }

   /**
    * Fills all 65 slots of stringTable (intTable[69] is 65) by decoding pairs of stringSource
    * entries with one of four decoders. Slots 53 to 64 are reached through the reordered tail of
    * intTable, and every index is written exactly once. stringSource is cleared at the end, so
    * this can run only once and only after initStringSource.
    */
   private static void initStringTable() {
      stringTable = new String[intTable[69]];
      stringTable[intTable[0]] = decryptSecret(stringSource[intTable[0]], stringSource[intTable[1]]);
      stringTable[intTable[1]] = decryptSecret(stringSource[intTable[2]], stringSource[intTable[3]]);
      stringTable[intTable[2]] = decodeXor(stringSource[intTable[4]], stringSource[intTable[5]]);
      stringTable[intTable[3]] = decryptDes(stringSource[intTable[6]], stringSource[intTable[7]]);
      stringTable[intTable[4]] = decryptDes(stringSource[intTable[8]], stringSource[intTable[9]]);
      stringTable[intTable[5]] = decodeXor(stringSource[intTable[10]], stringSource[intTable[11]]);
      stringTable[intTable[6]] = decryptSecret(stringSource[intTable[12]], stringSource[intTable[13]]);
      stringTable[intTable[7]] = decryptDes(stringSource[intTable[14]], stringSource[intTable[15]]);
      stringTable[intTable[8]] = decryptAes(stringSource[intTable[16]], stringSource[intTable[17]]);
      stringTable[intTable[9]] = decodeXor(stringSource[intTable[18]], stringSource[intTable[19]]);
      stringTable[intTable[10]] = decryptDes(stringSource[intTable[20]], stringSource[intTable[21]]);
      stringTable[intTable[11]] = decryptSecret(stringSource[intTable[22]], stringSource[intTable[23]]);
      stringTable[intTable[12]] = decryptDes(stringSource[intTable[24]], stringSource[intTable[25]]);
      stringTable[intTable[13]] = decryptDes(stringSource[intTable[26]], stringSource[intTable[27]]);
      stringTable[intTable[14]] = decryptDes(stringSource[intTable[28]], stringSource[intTable[29]]);
      stringTable[intTable[15]] = decodeXor(stringSource[intTable[30]], stringSource[intTable[31]]);
      stringTable[intTable[16]] = decodeXor(stringSource[intTable[32]], stringSource[intTable[33]]);
      stringTable[intTable[17]] = decodeXor(stringSource[intTable[34]], stringSource[intTable[35]]);
      stringTable[intTable[18]] = decodeXor(stringSource[intTable[36]], stringSource[intTable[37]]);
      stringTable[intTable[19]] = decryptAes(stringSource[intTable[38]], stringSource[intTable[39]]);
      stringTable[intTable[20]] = decryptAes(stringSource[intTable[40]], stringSource[intTable[41]]);
      stringTable[intTable[21]] = decodeXor(stringSource[intTable[42]], stringSource[intTable[43]]);
      stringTable[intTable[22]] = decryptSecret(stringSource[intTable[44]], "");
      stringTable[intTable[23]] = decryptAes("", "");
      stringTable[intTable[24]] = decryptSecret("", "");
      stringTable[intTable[25]] = decryptDes("", "");
      stringTable[intTable[26]] = decryptDes("", "");
      stringTable[intTable[27]] = decryptAes("", "");
      stringTable[intTable[28]] = decryptAes("", "");
      stringTable[intTable[29]] = decodeXor("", "");
      stringTable[intTable[30]] = decryptSecret("", "");
      stringTable[intTable[31]] = decryptDes("", "");
      stringTable[intTable[32]] = decodeXor("", "");
      stringTable[intTable[33]] = decryptAes("", "");
      stringTable[intTable[34]] = decryptSecret("", "");
      stringTable[intTable[35]] = decryptSecret("", "");
      stringTable[intTable[36]] = decodeXor("", "");
      stringTable[intTable[37]] = decryptSecret("", "");
      stringTable[intTable[38]] = decryptDes("", "");
      stringTable[intTable[39]] = decryptAes("", "");
      stringTable[intTable[40]] = decodeXor("", "");
      stringTable[intTable[41]] = decryptDes("", "");
      stringTable[intTable[42]] = decryptAes("", "");
      stringTable[intTable[43]] = decryptAes("", "");
      stringTable[intTable[44]] = decryptSecret("", "");
      stringTable[intTable[45]] = decodeXor("", "");
      stringTable[intTable[46]] = decodeXor("", "");
      stringTable[intTable[47]] = decryptSecret("", "");
      stringTable[intTable[48]] = decryptSecret("", "");
      stringTable[intTable[49]] = decodeXor("", "");
      stringTable[intTable[50]] = decryptAes("", "");
      stringTable[intTable[51]] = decryptAes("", "");
      stringTable[intTable[52]] = decryptDes("", "");
      stringTable[intTable[58]] = decryptSecret("", "");
      stringTable[intTable[59]] = decodeXor("", "");
      stringTable[intTable[60]] = decryptAes("", "");
      stringTable[intTable[61]] = decodeXor("", "");
      stringTable[intTable[62]] = decodeXor("", "");
      stringTable[intTable[54]] = decryptAes("", "");
      stringTable[intTable[63]] = decryptAes("", "");
      stringTable[intTable[64]] = decryptDes("", "");
      stringTable[intTable[65]] = decodeXor("", "");
      stringTable[intTable[66]] = decryptSecret("", "");
      stringTable[intTable[67]] = decodeXor("", "");
      stringTable[intTable[68]] = decryptSecret("", "");
      stringSource = null;
   }

   /**
    * Stamps object in place with the fields verify expects, using the newest stored anchor for the
    * machine id. Nothing is added when the object is null or the id is null or blank. The
    * computeHead call comes last so that the fields added before it are part of the signed text.
    * It throws if the anchor files disagree or cannot be read, or if hashing or the MAC fails.
    */
   public static void prepare(JsonObject object, String machineId, byte[] key, String producer) throws GeneralSecurityException {
      if (object == null || machineId == null || machineId.isBlank()) {
         return;
      }

      String id = idHash(machineId);
      Anchor anchor = readAnchor(id);
      // The next sequence is one past the stored one and never below 1. A stored 4 gives 5, and no
      // anchor file (sequence 0) gives 1. A stored Long.MAX_VALUE wraps to Long.MIN_VALUE, which
      // Math.max lifts to 1.
      long sequence = Math.max(1L, anchor.sequence() + 1L);
      object.addProperty(stringTable[intTable[5]], (Number)intTable[2]);
      object.addProperty(stringTable[intTable[6]], id);
      object.addProperty(stringTable[intTable[7]], (Number)sequence);
      object.addProperty(stringTable[intTable[8]], anchor.head());
      object.addProperty(stringTable[intTable[9]], Instant.now().toString());
      object.addProperty(stringTable[intTable[10]], computeHead(object, machineId, key, producer));
   }

   /**
    * Checks a stamped object and, if it passes, records it through commit. An object lacking any
    * of the five fields tested by present is ignored without error. Each rejection throws
    * GeneralSecurityException with a message from stringTable, and nothing is committed in that
    * case.
    */
   public static void verify(JsonObject object, String machineId, byte[] key, String producer) throws GeneralSecurityException {
      if (!present(object)) {
         return;
      }

      String id = idHash(machineId);
      String objectId = string(object, stringTable[intTable[11]]).toLowerCase(Locale.ROOT);
      String head = string(object, stringTable[intTable[12]]).toLowerCase(Locale.ROOT);
      String previous = string(object, stringTable[intTable[13]]).toLowerCase(Locale.ROOT);
      long sequence = longValue(object, stringTable[intTable[14]]);

      // The stored id must match the hash of the given machine id, compared by hashCode. The
      // sequence must be positive, and both head and previous must pass validHash.
      if (!(id.hashCode() == objectId.hashCode()) || !(compareSequences(sequence, 0L) > 0) || !validHash(head) || !validHash(previous)) {
         throw new GeneralSecurityException(stringTable[intTable[15]]);
      } else {
         // Recomputes the MAC over the object as it stands and compares it in constant time with
         // MessageDigest.isEqual. Any edited field, or a different key, machine id or producer,
         // gives a mismatch.
         String expectedHead = computeHead(object, machineId, key, producer);
         if (!MessageDigest.isEqual(head.getBytes(StandardCharsets.UTF_8), expectedHead.getBytes(StandardCharsets.UTF_8))) {
            throw new GeneralSecurityException(stringTable[intTable[16]]);
         }

         // The anchor is looked up by the id stored in the object, which the check above tied to
         // the hashed machine id.
         Anchor anchor = readAnchor(objectId);
         // A stored anchor ahead of the object, or the same sequence with another non-empty head, is rejected
         if (compareSequences(anchor.sequence(), sequence) > 0 || compareSequences(anchor.sequence(), sequence) == 0 && ZERO_HEAD.hashCode() != anchor.head().hashCode() && head.hashCode() != anchor.head().hashCode()) {
            throw new GeneralSecurityException(stringTable[intTable[17]]);
         } else {
            // Suppose the stored anchor is at sequence 7. An object at 6 is rejected, an object at
            // 7 with the same head passes again, and an object at 8 passes and moves both files to
            // 8.
            commit(object);
         }
      }
   }

   /**
    * Moves both anchor files to the object's sequence and head. It returns silently when the
    * fields are missing, when id or head fail validHash, when the sequence is not positive, or
    * when a stored anchor is already newer; an equal stored sequence is overwritten. A
    * GeneralSecurityException from reading or writing ends the call without throwing, so a failed
    * first write leaves the second file untouched.
    */
   public static void commit(JsonObject object) {
      if (!present(object)) {
         return;
      }

      String id = string(object, stringTable[intTable[18]]).toLowerCase(Locale.ROOT);
      String head = string(object, stringTable[intTable[19]]).toLowerCase(Locale.ROOT);
      long sequence = longValue(object, stringTable[intTable[20]]);
      if (!validHash(id) || !validHash(head) || compareSequences(sequence, 0L) <= 0) {
         return;
      }

      try {
         if (compareSequences(readAnchor(id).sequence(), sequence) > 0) {
            return;
         }

         // The user-scope copy (false) is written before the machine-scope copy (true). readAnchor
         // later prefers whichever copy has the higher sequence.
         writeAnchor(id, new Anchor(sequence, head), intTable[0] != 0);
         writeAnchor(id, new Anchor(sequence, head), intTable[1] != 0);
      } catch (GeneralSecurityException exception) {
         return;
      }
   }

   /**
    * True only when the object is non-null and has each of the five field names held in
    * stringTable slots 0 to 4. Values are not checked here.
    */
   public static boolean present(JsonObject object) {
      return object != null && object.has(stringTable[intTable[0]]) && object.has(stringTable[intTable[1]]) && object.has(stringTable[intTable[2]]) && object.has(stringTable[intTable[3]]) && object.has(stringTable[intTable[4]]);
   }

   /**
    * Returns 0 for a null object, for a missing or JSON-null field, and for any failure to read a
    * long, such as a non-numeric string. Callers treat 0 as invalid because sequences must be
    * positive.
    */
   public static long longValue(JsonObject object, String key) {
      try {
         return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : 0L;
      } catch (Throwable throwable) {
         return 0L;
      }
   }

   /**
    * Falls back to the string in stringTable slot 53 when the object is null or the field is
    * missing or JSON null. Unlike longValue, it does not catch exceptions thrown by getAsString.
    */
   public static String string(JsonObject object, String key) {
      return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : stringTable[intTable[58]];
   }

   /**
    * The whole string must match a pattern held in stringTable. A null value returns false rather
    * than throwing.
    */
   public static boolean validHash(String value) {
      return value != null && value.matches(stringTable[intTable[59]]);
   }

   /**
    * Hashes the UTF-8 bytes of the machine id with the digest named in stringTable and writes the
    * digest as lowercase hex, two characters per byte. A null id throws NullPointerException.
    */
   public static String idHash(String machineId) throws GeneralSecurityException {
      return HexFormat.of().formatHex(MessageDigest.getInstance(stringTable[intTable[51]]).digest(machineId.getBytes(StandardCharsets.UTF_8))).toLowerCase(Locale.ROOT);
   }

   /**
    * Signs a deep copy, so the caller's object keeps all its fields, and removes one field from
    * the copy so that field's value never affects the result. The message joins the machine id,
    * the producer passed through nullToEmpty and the canonical text with newlines. The MAC output
    * is lowercase hex, and a null key makes SecretKeySpec throw IllegalArgumentException.
    */
   public static String computeHead(JsonObject object, String machineId, byte[] key, String producer) throws GeneralSecurityException {
      JsonObject signed = object.deepCopy();
      signed.remove(stringTable[intTable[21]]);
      String message = machineId + "\n" + nullToEmpty(producer) + "\n" + canonical(signed);
      Mac mac = Mac.getInstance(stringTable[intTable[22]]);
      mac.init(new SecretKeySpec(key, stringTable[intTable[23]]));
      return HexFormat.of().formatHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8))).toLowerCase(Locale.ROOT);
   }

   /**
    * Turns a JSON tree into text that depends only on content: object keys are sorted, array order
    * is kept, strings go through quote and other primitives keep their JSON text. Objects with the
    * same entries added in a different order give identical text. The number 1 and the string "1"
    * differ, because only the string is encoded, as "MQ".
    */
   public static String canonical(JsonElement element) {
      if (element == null || element instanceof JsonNull || element.isJsonNull()) {
         return stringTable[intTable[52]];
      } else if (element.isJsonObject()) {
         StringBuilder builder = new StringBuilder();
         builder.append((char)intTable[53]);
         boolean first = intTable[1] != 0;

         // Keys are written in sorted order so equal objects give equal text
         for(Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet().stream().sorted(Comparator.comparing(Map.Entry::getKey)).toList()) {
            // first stays true only until the first entry is written, so a separator goes between
            // entries and never before the first one.
            if (!first) {
               builder.append((char)intTable[44]);
            }

            first = intTable[0] != 0;
            builder.append(quote(entry.getKey())).append((char)intTable[54]).append(canonical(entry.getValue()));
         }

         builder.append((char)intTable[55]);
         return builder.toString();
      } else if (element.isJsonArray()) {
         JsonArray array = element.getAsJsonArray();
         StringBuilder builder = new StringBuilder();
         builder.append((char)intTable[56]);

         // Array elements use the same separator as object entries, and their order is kept as
         // stored.
         for(int index = intTable[0]; index < array.size(); ++index) {
            if (index > 0) {
               builder.append((char)intTable[44]);
            }

            builder.append(canonical(array.get(index)));
         }

         builder.append((char)intTable[57]);
         return builder.toString();
      } else {
         JsonPrimitive primitive = element.getAsJsonPrimitive();
         // A nested JSON null is caught by the first branch during recursion, so only string,
         // number and boolean primitives reach this line.
         return primitive.isString() ? quote(primitive.getAsString()) : primitive.toString();
      }
   }

   /**
    * Replaces null with the string in stringTable slot 55 and returns any other value unchanged,
    * blank strings included.
    */
   public static String nullToEmpty(String value) {
      return isNull(value) ? stringTable[intTable[60]] : value;
   }

   /**
    * Encodes the UTF-8 bytes as URL-safe Base64 without padding, so the output holds only letters,
    * digits, '-' and '_'. For example, "a" becomes "YQ", and null is encoded from its nullToEmpty
    * value.
    */
   public static String quote(String value) {
      return "" + Base64.getUrlEncoder().withoutPadding().encodeToString(nullToEmpty(value).getBytes(StandardCharsets.UTF_8)) + "";
   }

   // Runs the protect or unprotect step in a child process; the result comes back Base64 encoded
   public static byte[] dpapi(boolean protect, boolean machine, String id, byte[] data) throws GeneralSecurityException {
      // The child process starts only when a system property, read with a default and lower-cased,
      // contains a fixed stored marker; otherwise the call fails at once.
      if (!System.getProperty(stringTable[intTable[33]], stringTable[intTable[34]]).toLowerCase(Locale.ROOT).contains(stringTable[intTable[35]])) {
         throw new GeneralSecurityException(stringTable[intTable[36]]);
      }

      String encodedData = Base64.getEncoder().encodeToString(data);
      String scope = machine ? stringTable[intTable[37]] : stringTable[intTable[38]];
      String operation = protect ? stringTable[intTable[39]] : stringTable[intTable[40]];
      // The id and the scope both enter the script text through entropy, so each call depends on
      // which anchor file it serves.
      String entropy = "" + id + "" + scope;
      String script = "" + scope + "" + entropy + "" + encodedData + "" + operation + "";

      byte[] result;
      try {
         // The script is Base64 encoded from its UTF-16LE bytes and passed as the last of the
         // seven command arguments.
         String encodedScript = Base64.getEncoder().encodeToString(script.getBytes(StandardCharsets.UTF_16LE));
         String[] command = new String[intTable[7]];
         command[intTable[0]] = stringTable[intTable[41]];
         command[intTable[1]] = stringTable[intTable[42]];
         command[intTable[2]] = stringTable[intTable[43]];
         command[intTable[3]] = stringTable[intTable[44]];
         command[intTable[4]] = stringTable[intTable[45]];
         command[intTable[5]] = stringTable[intTable[46]];
         command[intTable[6]] = encodedScript;
         // Standard error is merged into the output stream, so error text also reaches output and
         // fails the checks below.
         Process process = new ProcessBuilder(command).redirectErrorStream(intTable[1] != 0).start();
         // Waits at most 6 seconds; on timeout the process is killed and the call fails instead of
         // blocking the caller.
         if (!process.waitFor(6L, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new GeneralSecurityException(stringTable[intTable[47]]);
         }

         String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
         if (process.exitValue() != 0 || output.isBlank()) {
            throw new GeneralSecurityException(stringTable[intTable[48]]);
         }

         // Only the first piece of the output, split on a stored pattern, is Base64 decoded. A
         // decoding error is wrapped below like any other non-security exception.
         result = Base64.getDecoder().decode(output.split(stringTable[intTable[49]])[intTable[0]].trim());
      } catch (GeneralSecurityException exception) {
         throw exception;
      } catch (Exception exception) {
         throw new GeneralSecurityException(stringTable[intTable[50]], exception);
      }

      return result;
   }

   /**
    * Reads both scopes and returns the one with the higher sequence. With equal sequences, two
    * positive copies whose heads differ by hashCode are rejected. Otherwise the user copy is
    * returned if its sequence is positive and the machine copy if not, so two missing files give
    * (0, ZERO_HEAD). For example, user at 3 and machine at 5 returns the machine copy.
    */
   public static Anchor readAnchor(String id) throws GeneralSecurityException {
      Anchor user = readAnchor(id, intTable[0] != 0);
      Anchor machine = readAnchor(id, intTable[1] != 0);
      if (compareSequences(user.sequence(), machine.sequence()) > 0) {
         return user;
      } else if (compareSequences(machine.sequence(), user.sequence()) > 0) {
         return machine;
      } else if (compareSequences(user.sequence(), 0L) > 0 && compareSequences(machine.sequence(), 0L) > 0 && machine.head().hashCode() != user.head().hashCode()) {
         throw new GeneralSecurityException(stringTable[intTable[24]]);
      } else {
         return compareSequences(user.sequence(), 0L) > 0 ? user : machine;
      }
   }

   /**
    * A missing or non-regular file counts as sequence 0 with ZERO_HEAD. An existing file must
    * unprotect to exactly two parts, a non-negative sequence and a head that passes validHash, or
    * the read fails.
    */
   public static Anchor readAnchor(String id, boolean machine) throws GeneralSecurityException {
      Path path = anchorPath(id, machine);
      if (!Files.isRegularFile(path, new LinkOption[intTable[0]])) {
         return new Anchor(0L, ZERO_HEAD);
      } else {
         try {
            byte[] protectedBytes = Files.readAllBytes(path);
            byte[] plainBytes = dpapi(intTable[0] != 0, machine, id, protectedBytes);
            String plain = new String(plainBytes, StandardCharsets.UTF_8);
            // Both byte arrays are zeroed once the text has been built from them.
            Arrays.fill(protectedBytes, (byte)intTable[0]);
            Arrays.fill(plainBytes, (byte)intTable[0]);
            // With a split limit of 2, the first separator splits the text into two parts and any
            // later separators stay in the second part.
            String[] parts = plain.split(stringTable[intTable[25]], intTable[2]);
            if (notEqual(parts.length, intTable[2])) {
               throw new GeneralSecurityException(stringTable[intTable[26]]);
            } else {
               // Long.parseLong throws NumberFormatException on a malformed number, which the
               // outer catch wraps as GeneralSecurityException.
               long sequence = Long.parseLong(parts[intTable[0]].trim());
               String head = parts[intTable[1]].trim().toLowerCase(Locale.ROOT);
               if (compareSequences(sequence, 0L) < 0 || !validHash(head)) {
                  throw new GeneralSecurityException(stringTable[intTable[27]]);
               } else {
                  return new Anchor(sequence, head);
               }
            }
         } catch (GeneralSecurityException exception) {
            throw exception;
         } catch (Exception exception) {
            throw new GeneralSecurityException(stringTable[intTable[28]], exception);
         }
      }
   }

   /**
    * Stores the sequence and head as text with a newline between them, protects it through dpapi
    * for the chosen scope, writes it and hardens the file through SecureFileStore. Once the write
    * is attempted, the plain and protected buffers are zeroed even if it fails. An IOException
    * becomes GeneralSecurityException.
    */
   public static void writeAnchor(String id, Anchor anchor, boolean machine) throws GeneralSecurityException {
      try {
         Path path = anchorPath(id, machine);
         Files.createDirectories(path.getParent(), new FileAttribute[intTable[0]]);
         byte[] plainBytes = (anchor.sequence() + "\n" + anchor.head()).getBytes(StandardCharsets.UTF_8);
         byte[] protectedBytes = dpapi(intTable[1] != 0, machine, id, plainBytes);

         try {
            Files.write(path, protectedBytes, new OpenOption[intTable[0]]);
            SecureFileStore.harden(path);
         } finally {
            Arrays.fill(plainBytes, (byte)intTable[0]);
            Arrays.fill(protectedBytes, (byte)intTable[0]);
         }
      } catch (GeneralSecurityException exception) {
         throw exception;
      } catch (IOException exception) {
         throw new GeneralSecurityException(stringTable[intTable[29]], exception);
      }
   }

   /**
    * Both scopes pass the same first argument and differ only by the name prefix placed before the
    * id, so each id has one file per scope.
    */
   public static Path anchorPath(String id, boolean machine) {
      return SecureFileStore.statePath(stringTable[intTable[30]], new String[]{(machine ? stringTable[intTable[31]] : stringTable[intTable[32]]) + id + ""});
   }

   /**
    * Every sequence comparison goes through Long.compare, so all ordering is signed 64-bit.
    */
   private static int compareSequences(long left, long right) {
      return Long.compare(left, right);
   }

   /**
    * Derives the key from a digest of the key text, decrypts the Base64 input in mode 2
    * (Cipher.DECRYPT_MODE) and reads the result as UTF-8. Any failure prints the stack trace and
    * returns null, which leaves a null slot in stringTable.
    */
   private static String decryptAes(String encoded, String key) {
      try {
         SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
         Cipher cipher = Cipher.getInstance("AES");
         cipher.init(intTable[2], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Follows the same steps as decryptAes, but keeps only the first 8 bytes of the digest, the key
    * size DES takes.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intTable[2], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Follows the same shape as decryptAes: a digest-derived key, decrypt mode, Base64 input, UTF-8
    * output and null on failure.
    */
   private static String decryptSecret(String encoded, String key) {
      try {
         SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intTable[2], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes the input, reads it as UTF-8, then XORs each char with the key char at the
    * same position modulo the key length. With a 3-char key, the fifth char (index 4) uses key
    * index 1.
    */
   private static String decodeXor(String encoded, String key) {
      byte[] encodedByteArray = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
      String decodedString = new String(encodedByteArray, StandardCharsets.UTF_8);
      StringBuilder decoded = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intTable[0];
      char[] encodedChars = decodedString.toCharArray();

      for(int dataIndex = intTable[0]; dataIndex < encodedChars.length; ++dataIndex) {
         char encodedChar = encodedChars[dataIndex];
         decoded.append((char)(encodedChar ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(decoded);
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean notEqual(int left, int right) {
      return left != right;
   }

   /**
    * Holds the encoded inputs only during static setup and is set to null once stringTable has
    * been built.
    */
   private static String[] stringSource;
   private static int[] intTable;
   /**
    * Holds every field name, message, pattern and algorithm name the methods use; it is only read
    * after static setup.
    */
   private static String[] stringTable;
   /**
    * Each constant is set once in the static block from stringTable slots 56 to 64. Of these, only
    * ZERO_HEAD is read by the methods above.
    */
   public static final String ANCHOR_PREFIX;
   public static final String ZERO_HEAD;
   public static final String ID;
   public static final String SEQUENCE;
   public static final String HEAD;
   public static final String PREVIOUS;
   public static final String HMAC_SHA256;
   public static final String VERSION;
   public static final String WRITTEN_AT;

   public AnchorGuard() {
   }

   /**
    * Pairs a sequence with its lowercase hex head; sequence 0 with ZERO_HEAD is what readAnchor
    * returns for a scope with no file.
    */
   private record Anchor(long sequence, String head) {
   }

   static {
      // The order matters: the other two steps read intTable, and initStringSource must run before
      // initStringTable. The constants below read stringTable, so none of them is set until these
      // three calls finish.
      initIntTable();
      initStringSource();
      initStringTable();
      WRITTEN_AT = stringTable[intTable[61]];
      SEQUENCE = stringTable[intTable[62]];
      ANCHOR_PREFIX = stringTable[intTable[54]];
      VERSION = stringTable[intTable[63]];
      PREVIOUS = stringTable[intTable[64]];
      HEAD = stringTable[intTable[65]];
      ID = stringTable[intTable[66]];
      HMAC_SHA256 = stringTable[intTable[67]];
      // ZERO_HEAD is the string in slot 64 repeated 64 times, because intTable[68] is 64.
      ZERO_HEAD = stringTable[intTable[68]].repeat(intTable[68]);
   }
}
