/*
 * Holds the X-ray settings as one shared instance that is stored as pretty-printed JSON. Loading
 * the class fills a table of integer constants, decrypts two strings taken from the source file
 * name, builds the current and legacy config paths from them, and only then creates the default
 * instance. load migrates the legacy file, swaps in the parsed file when one parses, then
 * normalizes and saves. save normalizes and hands the instance to the file store.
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

public class XrayConfig {

	private static String[] encryptedStrings;
	public boolean visualXrayEnabled;
	public boolean xrayGold;
	/**
	 * Gson skips static fields by default, so only the per-instance settings end up in the JSON.
	 */
	public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	public boolean xrayIron;
	private static int[] intConstants;
	public boolean xrayQuartz;
	public boolean xrayDebris;
	public boolean xrayLava;
	public boolean xrayDiamond;
	public static XrayConfig INSTANCE;
	public boolean xrayWater;
	private static String[] decryptedStrings;
	public int opacity;
	public boolean exposedOnly;
	public boolean xrayRedstone;
	public static final Path LEGACY_CONFIG_PATH;
	public boolean xrayEmerald;
	public int keybind;
	public static final Path CONFIG_PATH;
	public boolean xrayLapis;
	/**
	 * intConstants[0] is 0, so this starts false; it relies on the static block filling
	 * intConstants before INSTANCE is constructed.
	 */
	public boolean enabled = intConstants[0] != 0;
	public boolean xrayCoal;
	public boolean xrayCopper;
	
	private static boolean isNotNull(final Object value) {
		return value != null;
	}
	
	private static String decryptAes(final String source, final String passphrase) {
		try {
			final MessageDigest sha = MessageDigest.getInstance("SHA-256");
			// The key is the 32-byte SHA-256 digest of the passphrase, giving a 256-bit AES key.
			final SecretKeySpec secretKey = new SecretKeySpec(
					sha.digest(passphrase.getBytes(StandardCharsets.UTF_8)),
					"AES");
			final Cipher cipher = Cipher.getInstance("AES");
			// intConstants[5] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[5], secretKey);
			return new String(
					cipher.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (final Exception exception) {
			// Any failure, such as bad Base64 or a wrong key, yields null instead of throwing.
			exception.printStackTrace();
			return null;
		}
	}
	
	static {
		// Each later step reads intConstants, decryption needs the encrypted table, the paths need
		// the decrypted one, and the constructor reads intConstants again.
		initIntConstants();
		initEncryptedStrings();
		initDecryptedStrings();
		CONFIG_PATH = SecureFileStore.configPath(decryptedStrings[intConstants[0]]);
		LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath(decryptedStrings[intConstants[3]]);
		INSTANCE = new XrayConfig();
	}
	
	public void ensureDefaults() {
		enabled = visualXrayEnabled;
		// exposedOnly is forced off whatever the file held.
		exposedOnly = intConstants[0] != 0;
		// clamp opacity to 0..255
		opacity = Math.max(intConstants[0], Math.min(intConstants[4], opacity));
	}
	
	public static void save() {
		INSTANCE.ensureDefaults();
		SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
	}
	
	public XrayConfig() {
		// Defaults are keybind -1, opacity 110, every ore flag false, and water and lava true,
		// because intConstants[3] is 1.
		this.keybind = intConstants[1];
		this.visualXrayEnabled = intConstants[0] != 0;
		this.exposedOnly = intConstants[0] != 0;
		this.opacity = intConstants[2];
		this.xrayCoal = intConstants[0] != 0;
		this.xrayIron = intConstants[0] != 0;
		this.xrayGold = intConstants[0] != 0;
		this.xrayRedstone = intConstants[0] != 0;
		this.xrayDiamond = intConstants[0] != 0;
		this.xrayLapis = intConstants[0] != 0;
		this.xrayCopper = intConstants[0] != 0;
		this.xrayEmerald = intConstants[0] != 0;
		this.xrayQuartz = intConstants[0] != 0;
		this.xrayDebris = intConstants[0] != 0;
		this.xrayWater = intConstants[3] != 0;
		this.xrayLava = intConstants[3] != 0;
	}
	
	public static void load() {
		SecureFileStore.migrateIfMissing(CONFIG_PATH, LEGACY_CONFIG_PATH);
		// An empty LinkOption array means symbolic links are followed.
		if (isNonZero(Files.exists(CONFIG_PATH, new LinkOption[intConstants[0]]) ? 1 : 0)) {
			try {
				final Reader reader = SecureFileStore.newBufferedReader(CONFIG_PATH);
				Throwable throwable = null;
				try {
					final XrayConfig loaded = GSON.fromJson(reader, XrayConfig.class);
					// Gson returns null for an empty file, and the current instance is then kept.
					if (isNotNull(loaded)) {
						INSTANCE = loaded;
					}
				} catch (final Throwable throwable2) {
					throwable = throwable2;
					throw throwable2;
				} finally {
					if (isNotNull(reader)) {
						if (throwable != null) {
							try {
								reader.close();
							} catch (final Throwable throwable3) {
								throwable.addSuppressed(throwable3);
							}
						} else {
							reader.close();
						}
					}
				}
			} catch (final IOException | JsonParseException exception) {
				exception.printStackTrace();
				// Returning skips ensureDefaults and save, so a malformed file is not overwritten.
				return;
			}
		}
		INSTANCE.ensureDefaults();
		// With no file on disk, this writes the defaults and so creates it.
		save();
	}
	
	private static String decryptBlowfish(final String source, final String passphrase) {
		try {
			// The Blowfish key is the 16-byte MD5 digest of the passphrase.
			final MessageDigest md = MessageDigest.getInstance("MD5");
			final SecretKeySpec secretKey = new SecretKeySpec(
					md.digest(passphrase.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[5], secretKey);
			return new String(
					cipher.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (final Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
	
	private static void initIntConstants() {
		intConstants = new int[7];
		intConstants[0] = 0;
		intConstants[1] = -1;
		intConstants[2] = 110;
		intConstants[3] = 1;
		intConstants[4] = 255;
		intConstants[5] = 1 << 1;
		intConstants[6] = 3;
	}
	
	private static boolean isNonZero(final int value) {
		return value != 0;
	}
	
	private static void initDecryptedStrings() {
		// There are two slots: slot 0 comes from AES over entries 0 and 1 and names the current
		// config, and slot 1 comes from Blowfish over entries 2 and 3 and names the legacy one.
		decryptedStrings = new String[intConstants[5]];
		decryptedStrings[intConstants[0]] = decryptAes(encryptedStrings[intConstants[0]], encryptedStrings[intConstants[3]]);
		decryptedStrings[intConstants[3]] = decryptBlowfish(encryptedStrings[intConstants[5]], encryptedStrings[intConstants[6]]);
		encryptedStrings = null;
	}
	
	// the encrypted strings and their keys are stored in the source file name
	private static void initEncryptedStrings() {
		// Frame 0 of a new exception's stack trace is this method, so this yields this class's
		// recorded file name, which must split into at least four entries.
		final String provider = new Exception().getStackTrace()[intConstants[0]].getFileName();
		encryptedStrings = FileNameParts.read(provider, 4);
	}
}
