package unnamed;

import com.dramerix.mrhalaskar.shadow.gson.Gson;
import com.dramerix.mrhalaskar.shadow.gson.GsonBuilder;
import com.dramerix.mrhalaskar.shadow.gson.JsonObject;
import com.dramerix.mrhalaskar.shadow.gson.JsonParseException;
import com.dramerix.mrhalaskar.shadow.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.HexFormat;

/**
 * The licence behind ModuleGuard. The mod is unlocked only by a licence server that grants the key
 * in this session; the saved state keeps the key of the last granted licence so the licence tab can
 * offer it again. The server address is the system property vireo.licenseServer (this machine by
 * default).
 */
public final class LicenseManager {
    public static final String SERVER_PROPERTY = "vireo.licenseServer";
    public static final String LOCAL_SERVER = "http://127.0.0.1:8765/activate";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Duration TIMEOUT = Duration.ofSeconds(10);

    private static boolean initialized;
    private static volatile boolean unlocked;
    private static volatile long expiresAt;
    private static volatile String savedKey = "";
    private static volatile String message = "Lisans anahtari girilmedi.";

    private LicenseManager() {
    }

    /** What the state file holds. */
    static final class State {
        String key = "";
    }

    private static Path statePath() {
        return SecureFileStore.statePath("license.json");
    }

    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        try (Reader reader = SecureFileStore.newBufferedReader(statePath())) {
            State state = GSON.fromJson(reader, State.class);
            if (state != null && state.key != null && !state.key.isBlank()) {
                savedKey = state.key;
                message = "Kayitli lisans bu oturumda dogrulanmadi; Lisans sekmesinden etkinlestirin.";
            }
        } catch (IOException | JsonParseException exception) {
            // no saved licence: the defaults stay
        }
    }

    public static String message() {
        return message;
    }

    public static String defaultServerUrl() {
        return System.getProperty(SERVER_PROPERTY, LOCAL_SERVER);
    }

    public static boolean isUnlocked() {
        return unlocked && System.currentTimeMillis() < expiresAt;
    }

    public static String displayState() {
        return isUnlocked() ? "Active" : "Locked";
    }

    public static String licenseRemainingText() {
        if (!isUnlocked()) {
            return "Lisans suresi: aktif degil";
        }
        if (expiresAt == Long.MAX_VALUE) {
            return "Lisans suresi: suresiz";
        }
        long days = Duration.ofMillis(expiresAt - System.currentTimeMillis()).toDays();
        return "Lisans suresi: " + days + " gun kaldi";
    }

    public static String savedLicenseKey() {
        return savedKey;
    }

    /**
     * Posts the key and this machine's id to the server at url and returns the message the licence
     * tab shows. Only an answer with "granted": true unlocks and saves the key; "expiresAt" (epoch
     * milliseconds) ends the licence, none means no end.
     */
    public static String activateLicenseKey(String url, String key) {
        String trimmedKey = key == null ? "" : key.trim();
        if (trimmedKey.isEmpty()) {
            return message = "Lisans anahtari bos olamaz.";
        }
        JsonObject request = new JsonObject();
        request.addProperty("key", trimmedKey);
        request.addProperty("machineId", machineId());
        HttpResponse<String> response;
        try {
            HttpClient client = HttpClient.newBuilder().connectTimeout(TIMEOUT).build();
            response = client.send(HttpRequest.newBuilder(URI.create(url))
                    .timeout(TIMEOUT)
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(GSON.toJson(request)))
                    .build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException | IllegalArgumentException exception) {
            return message = "Lisans sunucusuna ulasilamadi (" + url + ").";
        }
        JsonObject answer;
        try {
            answer = JsonParser.parseString(response.body()).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException exception) {
            return message = "Lisans sunucusunun yaniti okunamadi (HTTP " + response.statusCode() + ").";
        }
        String serverMessage = answer.has("message") ? answer.get("message").getAsString() : "";
        if (response.statusCode() != 200 || !answer.has("granted") || !answer.get("granted").getAsBoolean()) {
            return message = "Lisans reddedildi: " + serverMessage;
        }
        expiresAt = answer.has("expiresAt") ? answer.get("expiresAt").getAsLong() : Long.MAX_VALUE;
        unlocked = true;
        savedKey = trimmedKey;
        State state = new State();
        state.key = trimmedKey;
        SecureFileStore.writeJsonAsync(statePath(), GSON, state);
        return message = "Etkinlestirme tamamlandi. " + licenseRemainingText();
    }

    public static void deactivateLicense() {
        unlocked = false;
        expiresAt = 0L;
        savedKey = "";
        message = "Lisans devre disi birakildi.";
        SecureFileStore.writeJsonAsync(statePath(), GSON, new State());
    }

    /** A hash of the user and host names: the same on every start on this machine. */
    private static String machineId() {
        String host;
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (IOException exception) {
            host = "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((System.getProperty("user.name") + "@" + host).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash);
        } catch (NoSuchAlgorithmException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
