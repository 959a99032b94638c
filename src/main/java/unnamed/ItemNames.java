/*
 * Builds, names and matches item target specs for a Minecraft client; a spec is either an item
 * registry id or, as enchantedBookSpec builds it, an item id and an enchantment id joined by '#'.
 * buildSelectableEntries lists registry items and enchantments as sorted Entry records for a
 * searchable picker. displayNameForSpec, isKnownTargetSpec, matches and firstMatchingSpec each
 * trim the spec through normalizeSpec, test it against a prefix from stringTable, and otherwise
 * resolve it as an item id. The static initializer fills stringTable before the two constants or
 * any method read it, and enchantment lookups go through getEnchantmentRegistry.
 */
package unnamed;

import com.dramerix.mrhalaskar.core.FileNameParts;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7887;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public final class ItemNames {
	/**
	 * Filled once by initStringTable with eleven decoded values; an entry is null when its AES,
	 * Blowfish or DES decryption fails.
	 */
	private static String[] stringTable;
	/**
	 * Holds the 22 parts read by loadStringTable, used in pairs as ciphertext then key, and set to
	 * null once initStringTable has consumed them.
	 */
	private static String[] encodedParts;
	public static final String ENCHANTED_BOOK_ID;
	public static final String ENCHANTED_BOOK_SPEC_PREFIX;

	static {
		// loadStringTable must run before initStringTable, which reads encodedParts, and both must
		// finish before the constants below read the table.
		loadStringTable();
		initStringTable();
		ENCHANTED_BOOK_SPEC_PREFIX = stringTable[9];
		ENCHANTED_BOOK_ID = stringTable[10];
	}

	/**
	 * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
	 * the same index modulo the key length; with a three-character key, decoded character 5 uses
	 * key character 2.
	 */
	private static String decodeString(String encodedString, String key) {
		String decoded = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : decoded.toCharArray()) {
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	/**
	 * Uses the 32-byte SHA-256 digest of the key as an AES key and decrypts the Base64 input with
	 * the provider's default AES transformation; any failure prints the stack trace and yields
	 * null.
	 */
	private static String decryptAes(String encodedString, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, spec);
			byte[] encrypted = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(encrypted);
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	/**
	 * Same steps as decryptAes, except that the key is the 16-byte MD5 digest and the cipher is
	 * Blowfish.
	 */
	private static String decryptBlowfish(String encodedString, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec spec = new SecretKeySpec(keyBytes, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, spec);
			byte[] encrypted = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(encrypted);
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(String encodedString, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			// DES takes an 8-byte key, so only the first 8 of the 16 MD5 bytes are kept.
			byte[] desKey = Arrays.copyOf(keyBytes, 8);
			SecretKeySpec spec = new SecretKeySpec(desKey, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, spec);
			byte[] encrypted = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(encrypted);
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	/**
	 * Item entries use the registry id as both id and detail; enchantment entries use the book
	 * spec as id and the enchantment id as detail, so the two kinds keep distinct ids.
	 */
	public static List<Entry> buildSelectableEntries(class_310 client) {
		List<Entry> entries = new ArrayList<>();
		class_7923.field_41178.method_10220().filter(item -> item != class_1802.field_8162).forEach(item -> {
			class_2960 itemId = class_7923.field_41178.method_10221(item);
			entries.add(new Entry(itemId.toString(), item.method_7854().method_7964().getString(), itemId.toString(), item.method_7854()));
		});

		// When no registry can be obtained, enchantments are skipped and only item entries are
		// returned.
		class_7225.class_7226<class_1887> registry = getEnchantmentRegistry(client);
		if (registry != null) {
			registry.method_42017().forEach(reference -> {
				class_2960 enchantmentId = reference.method_40237().method_29177();
				class_1887 enchantment = reference.comp_349();
				entries.add(new Entry(enchantedBookSpec(enchantmentId.toString()), enchantment.comp_2686().getString(), enchantmentId.toString(), createPreviewBook(reference)));
			});
		}

		// Sorting is by lower-cased display name, and detail breaks ties, so entries that share a
		// name keep a fixed order.
		entries.sort(Comparator.comparing((Entry entry) -> entry.displayName().toLowerCase(Locale.ROOT)).thenComparing(Entry::detail));
		return entries;
	}

	/**
	 * Blank specs get a table string; enchanted-book specs get the enchantment's name or a
	 * prettified id; other specs are looked up as items, giving the raw spec when it is not a
	 * valid identifier and prettifyId when the lookup throws or returns field_8162.
	 */
	public static String displayNameForSpec(String target) {
		String spec = normalizeSpec(target);
		if (spec.isEmpty()) {
			return stringTable[3];
		}
		if (isSpecificEnchantedBookSpec(spec)) {
			// The cut length comes from table entry 4, while the prefix test above uses entry 0.
			String enchantmentId = spec.substring(stringTable[4].length());
			String enchantmentName = findEnchantmentName(enchantmentId);
			return enchantmentName.isBlank() ? prettifyId(enchantmentId) : enchantmentName;
		}

		class_2960 id = class_2960.method_12829(spec);
		if (id == null) {
			return spec;
		}
		try {
			class_1792 item = class_7923.field_41178.method_63535(id);
			return item != class_1802.field_8162 ? item.method_7854().method_7964().getString() : prettifyId(spec);
		} catch (Exception exception) {
			return prettifyId(spec);
		}
	}

	/**
	 * Drops everything up to the first colon when something follows it, turns '_' and '-' into
	 * spaces, and upper-cases the first letter of each word, so "minecraft:fire_aspect" becomes
	 * "Fire Aspect". If only separators remain, the input comes back unchanged, as with
	 * "minecraft:__".
	 */
	public static String prettifyId(String id) {
		String path = id;
		int separatorIndex = path.indexOf(':');
		// A trailing colon keeps the whole string as the path, so "foo:" becomes "Foo:".
		if (separatorIndex >= 0 && separatorIndex + 1 < path.length()) {
			path = path.substring(separatorIndex + 1);
		}

		String words = path.replace('_', ' ').replace('-', ' ').trim();
		if (words.isEmpty()) {
			return id;
		}

		StringBuilder builder = new StringBuilder(words.length());
		boolean capitalizeNext = true;
		for (char c : words.toCharArray()) {
			// Inner spaces are copied as they are, and each one makes the next character upper
			// case.
			if (Character.isWhitespace(c)) {
				builder.append(c);
				capitalizeNext = true;
				continue;
			}

			builder.append(capitalizeNext ? Character.toUpperCase(c) : c);
			capitalizeNext = false;
		}
		return builder.toString();
	}

	/**
	 * Builds a stack from the enchantment at its method_8183 level, raised to at least 1; if that
	 * throws, it returns the plain stack of item field_8598.
	 */
	public static class_1799 createPreviewBook(class_6880<class_1887> enchantment) {
		try {
			return class_1890.method_61711(new class_1889(enchantment, Math.max(1, enchantment.comp_349().method_8183())));
		} catch (Exception exception) {
			return class_1802.field_8598.method_7854();
		}
	}

	public static String enchantedBookSpec(String enchantmentId) {
		return "minecraft:enchanted_book#" + enchantmentId;
	}

	/**
	 * Compares full id strings, so the id must include its namespace; one table string is returned
	 * when no registry is available and another when no entry matches.
	 */
	public static String findEnchantmentName(String enchantmentId) {
		class_7225.class_7226<class_1887> registry = getEnchantmentRegistry(class_310.method_1551());
		if (registry == null) {
			return stringTable[7];
		}

		for (class_6880.class_6883<class_1887> reference : registry.method_42017().toList()) {
			String referenceId = reference.method_40237().method_29177().toString();
			if (enchantmentId.equals(referenceId)) {
				return reference.comp_349().comp_2686().getString();
			}
		}
		return stringTable[8];
	}

	public static boolean hasStoredEnchantment(class_1799 stack, String enchantmentId) {
		// Reads the stored-enchantments component, using field_49385 when the stack has none.
		class_9304 storedEnchantments = stack.method_58695(class_9334.field_49643, class_9304.field_49385);
		for (class_6880<class_1887> enchantment : storedEnchantments.method_57534()) {
			// Holders without a registry key map to table entry 6, so they compare against that
			// string instead of an id.
			String storedId = enchantment.method_40230().map(key -> key.method_29177().toString()).orElse(stringTable[6]);
			if (enchantmentId.equals(storedId)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isSpecificEnchantedBookSpec(String spec) {
		// The spec is trimmed before the prefix test, so leading spaces do not prevent a match.
		return isNonNull(spec) && (isNonZero(spec.trim().startsWith(stringTable[0]) ? 1 : 0));
	}

	private static boolean isNonNull(Object object) {
		return object != null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	/**
	 * Enchanted-book specs count as known when the rest parses as an identifier, without checking
	 * that the enchantment exists; item specs must resolve to an item other than field_8162.
	 */
	public static boolean isKnownTargetSpec(String target) {
		String spec = normalizeSpec(target);
		if (spec.isEmpty()) {
			return false;
		}
		if (isSpecificEnchantedBookSpec(spec)) {
			class_2960 enchantmentId = class_2960.method_12829(spec.substring(stringTable[1].length()));
			return enchantmentId != null;
		}

		class_2960 id = class_2960.method_12829(spec);
		if (id == null) {
			return false;
		}
		try {
			return class_7923.field_41178.method_63535(id) != class_1802.field_8162;
		} catch (Exception exception) {
			return false;
		}
	}

	public static boolean matches(class_1799 stack, String target) {
		String spec = normalizeSpec(target);
		// Null stacks, empty stacks and blank specs return false before any lookup.
		if (stack == null || stack.method_7960() || (isNonZero(spec.isEmpty() ? 1 : 0))) {
			return false;
		}
		if (isSpecificEnchantedBookSpec(spec)) {
			// Book specs match only stacks of item field_8598 that store the enchantment id
			// following the prefix.
			return stack.method_31574(class_1802.field_8598) ? hasStoredEnchantment(stack, spec.substring(stringTable[2].length())) : false;
		}

		class_2960 id = class_2960.method_12829(spec);
		if (id == null) {
			return false;
		}
		try {
			class_1792 item = class_7923.field_41178.method_63535(id);
			// Excluding field_8162 stops a spec that resolves to it from matching.
			return item != class_1802.field_8162 && isNonZero(stack.method_31574(item) ? 1 : 0);
		} catch (Exception exception) {
			return false;
		}
	}

	/**
	 * Returns the trimmed form of the first spec in list order that matches, or null for a null or
	 * empty list or when none match.
	 */
	public static String firstMatchingSpec(class_1799 stack, List<String> specs) {
		if (!(isNonNull(specs)) || (isNonZero(specs.isEmpty() ? 1 : 0))) {
			return null;
		}
		for (String spec : specs) {
			if (isNonZero(matches(stack, spec) ? 1 : 0)) {
				return normalizeSpec(spec);
			}
		}
		return null;
	}

	/**
	 * A null spec becomes table entry 5 rather than null; callers then test the result with
	 * isEmpty.
	 */
	public static String normalizeSpec(String spec) {
		return isNull(spec) ? stringTable[5] : spec.trim();
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	/**
	 * Tries the registries of client.field_1687 first, then those of method_1562, then the static
	 * lookup from class_7887.method_46817; any exception yields null, which callers treat as no
	 * registry.
	 */
	public static class_7225.class_7226<class_1887> getEnchantmentRegistry(class_310 client) {
		try {
			if (isNonNull(client) && (isNonNull(client.field_1687))) {
				return client.field_1687.method_30349().method_30530(class_7924.field_41265);
			}
			if (isNonNull(client) && (isNonNull(client.method_1562()))) {
				return client.method_1562().method_29091().method_30530(class_7924.field_41265);
			}
			return class_7887.method_46817().method_46762(class_7924.field_41265);
		} catch (Exception exception) {
			return null;
		}
	}

	// The encoded string parts are taken from the source file name recorded in the stack trace.
	private static void loadStringTable() {
		// Frame 0 is this method, so the file name is this class's source file. Without a "ä" or
		// "ü" in it, all 22 parts are empty.
		StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
		String currentFileName = stackTraceElements[0].getFileName();
		// The 22 parts form eleven ciphertext and key pairs, one pair for each table slot.
		encodedParts = FileNameParts.read(currentFileName, 22);
	}

	/**
	 * Each slot takes an even part as input and the next odd part as key; slots 3, 7 and 8 use the
	 * XOR decoder and the others use block ciphers.
	 */
	private static void initStringTable() {
		stringTable = new String[11];
		stringTable[0] = decryptAes(encodedParts[0], encodedParts[1]);
		stringTable[1] = decryptAes(encodedParts[2], encodedParts[3]);
		stringTable[2] = decryptAes(encodedParts[4], encodedParts[5]);
		stringTable[3] = decodeString(encodedParts[6], encodedParts[7]);
		stringTable[4] = decryptBlowfish(encodedParts[8], encodedParts[9]);
		stringTable[5] = decryptAes(encodedParts[10], encodedParts[11]);
		stringTable[6] = decryptDes(encodedParts[12], encodedParts[13]);
		stringTable[7] = decodeString(encodedParts[14], encodedParts[15]);
		stringTable[8] = decodeString(encodedParts[16], encodedParts[17]);
		stringTable[9] = decryptBlowfish(encodedParts[18], encodedParts[19]);
		stringTable[10] = decryptDes(encodedParts[20], encodedParts[21]);
		// After this, stringTable holds the only copy of the decoded values.
		encodedParts = null;
	}

	/**
	 * A picker row: id is the spec that callers store, detail is the registry id shown beside the
	 * name, and iconStack is the stack shown as its icon.
	 */
	public record Entry(String id, String displayName, String detail, class_1799 iconStack) {
		/**
		 * A null or blank query matches every entry; otherwise a case-insensitive substring of the
		 * name, detail or id is enough, so "fire" finds "Fire Aspect".
		 */
		public boolean matchesQuery(String query) {
			if (query == null || query.isBlank()) {
				return true;
			}
			String lowerQuery = query.toLowerCase(Locale.ROOT);
			return displayName.toLowerCase(Locale.ROOT).contains(lowerQuery)
					|| detail.toLowerCase(Locale.ROOT).contains(lowerQuery)
					|| id.toLowerCase(Locale.ROOT).contains(lowerQuery);
		}
	}
}
