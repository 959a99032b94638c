/*
 * Holds one shared set of HUD list flags, all true by default. load may replace INSTANCE with one
 * read from a pretty-printed JSON file, and save writes INSTANCE back asynchronously. load reads
 * through SecureFileStore with the legacy path passed as well, then rewrites the current file.
 * When nothing could be read but the file exists, load returns without saving, so defaults never
 * overwrite that file.
 */
package unnamed;

import com.dramerix.mrhalaskar.shadow.gson.Gson;
import com.dramerix.mrhalaskar.shadow.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Which active modules the HUD lists (the screen's "HUD SETTINGS" tab); every module is listed
 * by default.
 */
public class HudSettings {
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path CONFIG_PATH = SecureFileStore.configPath("vireo-hud.json");
    public static final Path LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath("vireo-hud.json");

    /**
     * load swaps in a new object, so callers should read HudSettings.INSTANCE each time; a kept
     * reference would point at the old settings.
     */
    public static HudSettings INSTANCE = new HudSettings();

    public boolean defender = true;
    public boolean noFpsLimit = true;
    public boolean noGameMenu = true;
    public boolean noRender = true;
    public boolean noFog = true;
    public boolean fullBright = true;
    public boolean autoTools = true;
    public boolean freecam = true;
    public boolean itemOrder = true;
    public boolean orderDrop = true;
    public boolean orderSniper = true;
    public boolean spawnerDrop = true;
    public boolean playerEsp = true;
    public boolean nametags = true;
    public boolean xyay = true;
    public boolean blockEsp = true;
    public boolean trajectories = true;
    public boolean villagerRoller = true;
    public boolean bookTrader = true;
    public boolean autoDrop = true;
    public boolean crafter = true;
    public boolean bookGrinder = true;
    public boolean playerDetection = true;
    public boolean villagerRestockNotification = true;

    public static void load() {
        HudSettings loaded = SecureFileStore.readJson(CONFIG_PATH, LEGACY_CONFIG_PATH, GSON, HudSettings.class);
        if (loaded != null) {
            INSTANCE = loaded;
        } else if (Files.exists(CONFIG_PATH)) {
            // an unreadable file leaves the current settings and the file itself in place
            return;
        }
        // After a read, or when no file exists, this saves right away. A file missing newer fields
        // is then written back with those fields, and Gson leaves them at their default true when
        // reading.
        save();
    }

    public static void save() {
        // All fields are booleans, so unlike the roller settings no defaults or clamping step is
        // needed before writing.
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
    }
}
