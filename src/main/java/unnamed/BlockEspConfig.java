package unnamed;

import com.dramerix.mrhalaskar.shadow.gson.Gson;
import com.dramerix.mrhalaskar.shadow.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Block ESP settings: which blocks (block ids such as "minecraft:spawner"), how they are drawn,
 * and how far and how fast the world is scanned for them. Colour channels are 0 to 255
 * (BlockEsp masks each to 8 bits).
 */
public class BlockEspConfig {
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path CONFIG_PATH = SecureFileStore.configPath("vireo-block-esp.json");
    public static final Path LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath("vireo-block-esp.json");

    public static BlockEspConfig INSTANCE = new BlockEspConfig();

    public enum ShapeMode {
        LINES,
        SIDES,
        BOTH
    }

    public boolean enabled = false;
    public int keybind = -1;
    public List<String> targetBlocks = new ArrayList<>();
    public ShapeMode shapeMode = ShapeMode.BOTH;
    public boolean showEsp = true;
    public boolean showTracers = false;
    public boolean onlyRenderNew = false;
    public boolean mergeTouchingFaces = true;
    public boolean nearestHighlight = false;
    public boolean traceToCluster = false;
    public int maxRenderDistance = 128;
    public int scanBudgetPerTick = 4;
    public int espRed = 0;
    public int espGreen = 200;
    public int espBlue = 255;
    public int espAlpha = 60;
    public int tracerRed = 0;
    public int tracerGreen = 200;
    public int tracerBlue = 255;
    public int tracerAlpha = 200;

    public static void load() {
        BlockEspConfig loaded = SecureFileStore.readJson(CONFIG_PATH, LEGACY_CONFIG_PATH, GSON, BlockEspConfig.class);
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

    /** Fills what a file left out (null, or an unknown shape mode) and brings numbers back into the screen's limits. */
    public void ensureDefaults() {
        if (targetBlocks == null) {
            targetBlocks = new ArrayList<>();
        }
        if (shapeMode == null) {
            shapeMode = ShapeMode.BOTH;
        }
        maxRenderDistance = UiScaling.clampInt(maxRenderDistance, 16, 512);
        scanBudgetPerTick = UiScaling.clampInt(scanBudgetPerTick, 1, 32);
    }

}
