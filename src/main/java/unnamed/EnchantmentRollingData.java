package unnamed;

import com.dramerix.mrhalaskar.shadow.gson.Gson;
import com.dramerix.mrhalaskar.shadow.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Villager roller settings ("KÖYLÜ AYARLAMA"): its timings, which chat feedback it gives, and the
 * enchanted books it rolls the librarian for.
 */
public class EnchantmentRollingData {
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path CONFIG_PATH = SecureFileStore.configPath("vireo-villager-roller.json");
    public static final Path LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath("vireo-villager-roller.json");

    public static EnchantmentRollingData INSTANCE = new EnchantmentRollingData();

    /**
     * A book the roller looks for: the enchantment id, its level, the price in emeralds, and
     * whether the target is in use (EnchantmentSearchScreen adds every new target switched on).
     */
    public record RollingEnchantmentTarget(String enchantmentId, int level, int price, boolean enabled) {
    }

    public boolean enabled = false;
    public int keybind = -1;
    /** EnchantmentSearchScreen offers only the enchantments a librarian can sell. */
    public boolean onlyTradeable = true;
    public int placeFailDelayMs = 500;
    public int maxProfessionWaitTimeMs = 2000;
    public int interactRetryTicks = 5;
    public boolean disconnectWhenFound = false;
    public boolean enableSound = true;
    public boolean placeFailDisable = false;
    public boolean feedbackProfessionTimeout = true;
    public boolean feedbackPlaceFailed = true;
    public boolean feedbackDiscrepancy = true;
    public boolean feedbackSentRetryInteract = true;
    public boolean feedbackBlockPlaceBounce = true;
    public List<RollingEnchantmentTarget> targets = new ArrayList<>();

    public static void load() {
        EnchantmentRollingData loaded = SecureFileStore.readJson(CONFIG_PATH, LEGACY_CONFIG_PATH, GSON, EnchantmentRollingData.class);
        if (loaded != null) {
            INSTANCE = loaded;
        } else if (Files.exists(CONFIG_PATH)) {
            // an unreadable file leaves the current settings and the file itself in place
            return;
        }
        INSTANCE.ensureDefaults();
        save();
    }

    public static void save() {
        INSTANCE.ensureDefaults();
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
    }

    /** Fills what a file left out and brings the timings back into the screen's limits. */
    public void ensureDefaults() {
        if (targets == null) {
            targets = new ArrayList<>();
        }
        placeFailDelayMs = UiScaling.clampInt(placeFailDelayMs, 0, 10000);
        maxProfessionWaitTimeMs = UiScaling.clampInt(maxProfessionWaitTimeMs, 0, 10000);
        interactRetryTicks = UiScaling.clampInt(interactRetryTicks, 0, 100);
    }

}
