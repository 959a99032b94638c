/*
 * Two start-up checks. The first test initialises the mod, ticks a stub client and toggles the
 * settings screen with the right Control key, checking that the module guard starts locked. The
 * second test reads the mixin config from the classpath and loads its plugin and every listed
 * client mixin, so that any missing class fails the test.
 */
package mod.entry;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dramerix.mrhalaskar.shadow.gson.JsonElement;
import com.dramerix.mrhalaskar.shadow.gson.JsonObject;
import com.dramerix.mrhalaskar.shadow.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import example.StubGame;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

import unnamed.HalaskarConfigScreen;
import unnamed.ModuleGuard;

class ModEntrypointTest {
    @Test
    void startInitialisesTheModAndRightCtrlTogglesTheSettingsScreen() {
        ModEntrypoint entrypoint = new ModEntrypoint();
        entrypoint.onInitialize();
        entrypoint.onInitializeClient();
        class_310 client = StubGame.newClient();
        // After start-up and two ticks, no screen opens on its own and the guard stays locked.
        StubGame.tick(client, 2);
        assertNull(client.field_1755);
        assertFalse(ModuleGuard.isUnlocked());

        client.method_22683().setKeyPressed(StubGame.RIGHT_CONTROL, true);
        StubGame.tick(client, 1);
        assertInstanceOf(HalaskarConfigScreen.class, client.field_1755);

        client.method_22683().setKeyPressed(StubGame.RIGHT_CONTROL, false);
        // A tick with the key released comes between the two presses, and that is the exact
        // sequence under which the second press closes the screen.
        StubGame.tick(client, 1);
        client.method_22683().setKeyPressed(StubGame.RIGHT_CONTROL, true);
        StubGame.tick(client, 1);
        assertNull(client.field_1755);
    }

    @Test
    void everyClassOfTheMixinConfigExists() throws Exception {
        try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("/vireo.mixins.json"), StandardCharsets.UTF_8)) {
            JsonObject config = JsonParser.parseReader(reader).getAsJsonObject();
            String pkg = config.get("package").getAsString();
            // Passing false loads the class without running its static initialisers; a missing
            // class throws ClassNotFoundException.
            Class.forName(config.get("plugin").getAsString(), false, getClass().getClassLoader());
            for (JsonElement name : config.getAsJsonArray("client")) {
                Class.forName(pkg + "." + name.getAsString(), false, getClass().getClassLoader());
            }
        }
    }
}
