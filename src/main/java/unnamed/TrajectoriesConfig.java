/*
 * Holds the Trajectories settings in one shared instance. load replaces it from the JSON file
 * under config/vireo, first copying an older file from the config folder if needed, and save
 * writes it back on the writer thread.
 */
package unnamed;

import com.dramerix.mrhalaskar.shadow.gson.Gson;
import com.dramerix.mrhalaskar.shadow.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Trajectories settings: whose throws are drawn (the player's own, other players', projectiles in
 * flight) and for which items.
 */
public class TrajectoriesConfig {
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path CONFIG_PATH = SecureFileStore.configPath("vireo-trajectories.json");
    public static final Path LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath("vireo-trajectories.json");

    /**
     * Not final, because load swaps in a whole new object; a reference kept across load goes
     * stale.
     */
    public static TrajectoriesConfig INSTANCE = new TrajectoriesConfig();

    public boolean enabled = false;
    public int keybind = -1;
    public boolean otherPlayers = false;
    public boolean firedProjectiles = false;
    public boolean showBow = true;
    public boolean showCrossbow = true;
    public boolean showTrident = true;
    public boolean showFishingRod = true;
    public boolean showSnowball = true;
    public boolean showEgg = true;
    public boolean showEnderPearl = true;
    public boolean showExperienceBottle = true;
    public boolean showSplashPotion = true;
    public boolean showLingeringPotion = true;
    public boolean showWindCharge = true;

    public static void load() {
        // readJson returns null both when there is no file and when the file cannot be read; the
        // branch below tells these apart by whether the file exists.
        TrajectoriesConfig loaded = SecureFileStore.readJson(CONFIG_PATH, LEGACY_CONFIG_PATH, GSON, TrajectoriesConfig.class);
        if (loaded != null) {
            INSTANCE = loaded;
        } else if (Files.exists(CONFIG_PATH)) {
            // an unreadable file leaves the current settings and the file itself in place
            return;
        }
        // Reached after a good load or when there is no file, so a first run writes the defaults
        // out.
        save();
    }

    public static void save() {
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
    }
}
