package unnamed;

import com.dramerix.mrhalaskar.shadow.gson.Gson;
import com.dramerix.mrhalaskar.shadow.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Where the mod keeps its files: settings under the loader's config folder (config/vireo), their
 * older copies straight in the config folder, and state under config/vireo/state. Files are written
 * off the calling thread and readable by their owner only where the file system allows it.
 * A file whose name is empty (a name this build does not carry) maps to NOWHERE: it reads as empty
 * and is never written.
 */
public final class SecureFileStore {
    public static final Path NOWHERE = Path.of("");
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vireo-config-writer");
        thread.setDaemon(true);
        return thread;
    });

    private SecureFileStore() {
    }

    private static Path modDir() {
        return FabricLoader.getInstance().getConfigDir().resolve("vireo");
    }

    public static Path configPath(String name) {
        return name == null || name.isEmpty() ? NOWHERE : modDir().resolve(name);
    }

    public static Path legacyConfigPath(String name) {
        return name == null || name.isEmpty() ? NOWHERE : FabricLoader.getInstance().getConfigDir().resolve(name);
    }

    public static Path statePath(String first, String... more) {
        return modDir().resolve("state").resolve(Path.of(first, more));
    }

    /** Copies the first legacy file that exists to target when target is missing. */
    public static void migrateIfMissing(Path target, Path... legacyPaths) {
        if (target == NOWHERE || Files.exists(target)) {
            return;
        }
        for (Path legacy : legacyPaths) {
            if (legacy != NOWHERE && Files.isRegularFile(legacy)) {
                try {
                    Files.createDirectories(target.getParent());
                    Files.copy(legacy, target, StandardCopyOption.COPY_ATTRIBUTES);
                    harden(target);
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Migrates a legacy copy when path is missing, then reads path as JSON: null when there is no file or it
     * cannot be read (its trace is printed), so the caller keeps the settings it has.
     */
    public static <T> T readJson(Path path, Path legacyPath, Gson gson, Class<T> type) {
        migrateIfMissing(path, legacyPath);
        if (!Files.exists(path)) {
            return null;
        }
        try (Reader reader = newBufferedReader(path)) {
            return gson.fromJson(reader, type);
        } catch (IOException | JsonParseException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static Reader newBufferedReader(Path path) throws IOException {
        return path == NOWHERE ? new StringReader("") : Files.newBufferedReader(path, StandardCharsets.UTF_8);
    }

    /** Serialises now, writes on the writer thread (through a temporary file, then a move). */
    public static void writeJsonAsync(Path path, Gson gson, Object value) {
        if (path == NOWHERE) {
            return;
        }
        String json = gson.toJson(value);
        WRITER.execute(() -> {
            try {
                Files.createDirectories(path.getParent());
                Path temporary = path.resolveSibling(path.getFileName() + ".tmp");
                Files.writeString(temporary, json, StandardCharsets.UTF_8);
                harden(temporary);
                Files.move(temporary, path, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        });
    }

    /** Makes the file readable and writable by its owner only, where the file system has POSIX permissions. */
    public static void harden(Path path) {
        if (path == NOWHERE || !FileSystems.getDefault().supportedFileAttributeViews().contains("posix")) {
            return;
        }
        try {
            Files.setPosixFilePermissions(path, PosixFilePermissions.fromString("rw-------"));
        } catch (IOException | UnsupportedOperationException exception) {
            // the permissions stay as the file system gave them
        }
    }
}
