// Stand-in for Fabric Loader's FabricLoader: which mods are loaded, and the config folder.
// The config folder is the system property "fabric.configDir" (default run/config).
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> loadedMods = new HashSet<>();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }

    /** Called by the example loader for each fabric.mod.json it reads. */
    public void addLoadedMod(String id) {
        loadedMods.add(id);
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "run/config"));
    }
}
