// The example: plays Fabric Loader's and Minecraft's part for a run without the game. It reads the entrypoints from
// fabric.mod.json on the class path, calls every "main" entrypoint and then every "client" one, makes a stand-in client
// with a player in a small world, runs client ticks, loads a chunk, presses Right Ctrl, and works the licence tab.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7842;
import net.minecraft.class_757;
import net.minecraft.class_761;

public final class StubGame {
    public static final int RIGHT_CONTROL = 345;

    private StubGame() {
    }

    public static void main(String[] args) throws Exception {
        LicenseServerStub licenseServer = new LicenseServerStub();
        licenseServer.start();
        System.setProperty("vireo.licenseServer", licenseServer.url());
        try {
            run();
        } finally {
            licenseServer.stop();
        }
        System.exit(0);
    }

    private static void run() throws Exception {
        class_310 client = newClient();
        List<String> mains = new ArrayList<>();
        List<String> clients = new ArrayList<>();
        // Every fabric.mod.json on the class path counts as a loaded mod, with no checks on
        // dependencies, environment or versions, unlike Fabric Loader.
        for (URL url : Collections.list(StubGame.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = new Gson().fromJson(reader, JsonObject.class);
                FabricLoader.getInstance().addLoadedMod(mod.get("id").getAsString());
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                mains.addAll(names(entrypoints, "main"));
                clients.addAll(names(entrypoints, "client"));
            }
        }
        say("entrypoints: main " + mains + ", client " + clients);
        // Each entrypoint is built only by Class.forName and its no-arg constructor, and Fabric
        // Loader's default adapter also accepts Class::member references, which would fail here.
        for (String name : mains) {
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (String name : clients) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        say("client ready: player " + client.field_1724.method_5477().getString() + " in " + client.field_1687.method_27983());
        tick(client, 3);
        say("ran 3 client ticks");

        class_2818 chunk = loadChunk(client.field_1687, 0, 0);
        say("loaded chunk " + chunk.method_12004());

        client.method_22683().setKeyPressed(RIGHT_CONTROL, true);
        tick(client, 1);
        client.method_22683().setKeyPressed(RIGHT_CONTROL, false);
        class_437 screen = client.field_1755;
        say("Right Ctrl pressed: screen " + (screen == null ? "none" : screen.getClass().getSimpleName() + " \"" + screen.method_25440().getString() + "\""));
        if (screen != null) {
            tryLicence(screen, "MRH-STUB1-STUB2-STUB3-STUB4");
        }
        tick(client, 1);
        Path settings = FabricLoader.getInstance().getConfigDir().resolve("vireo");
        if (Files.isDirectory(settings)) {
            try (var files = Files.list(settings)) {
                say("settings files in " + settings + ": " + files.map(path -> path.getFileName().toString()).sorted().toList());
            }
        }
    }

    /** Types a key into the licence tab's field, presses Activate and prints what the screen then shows. */
    private static void tryLicence(class_437 screen, String key) throws InterruptedException {
        class_342 keyField = null;
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_342 field) {
                keyField = field;
                field.method_1852(key);
                break;
            }
        }
        say("typed licence key " + key);
        click(screen, "Activate");
        long deadline = System.currentTimeMillis() + 10_000;
        while (findWidget(screen, "Bekle") != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_7842 label) {
                String text = label.method_25369().getString();
                if (text.startsWith("Status") || keyField != null && label.method_46427() > keyField.method_46427()) {
                    say("licence tab shows: " + text);
                }
            }
        }
    }

    /** Clicks the first widget of the screen whose text is label; false when there is none. */
    public static boolean click(class_437 screen, String label) {
        class_339 widget = findWidget(screen, label);
        if (widget == null) {
            return false;
        }
        return screen.method_25402(new class_11909(widget.method_46426() + 1, widget.method_46427() + 1, 0), false);
    }

    public static class_339 findWidget(class_437 screen, String label) {
        for (class_364 child : new ArrayList<>(screen.method_25396())) {
            if (child instanceof class_339 widget && widget.method_25369().getString().equals(label)) {
                return widget;
            }
        }
        return null;
    }

    /**
     * The game's one client (made on the first call, as the game makes it before it calls the mods), joined to a fresh
     * small overworld with a player standing in it and no screen open.
     */
    public static class_310 newClient() {
        class_310 client = class_310.method_1551() != null ? class_310.method_1551() : new class_310();
        client.field_1755 = null;
        class_5321<class_2378<class_1937>> dimensions = class_5321.method_29180(class_2960.method_60655("minecraft", "dimension"));
        client.field_1687 = new class_638(class_5321.method_29179(dimensions, class_2960.method_60655("minecraft", "overworld")), -64, 384);
        client.field_1724 = new class_746("Player");
        client.field_1724.method_5814(0.5, 64, 0.5);
        client.field_1687.entities.add(client.field_1724);
        client.field_1761 = new class_636();
        client.field_1773 = new class_757();
        client.field_1769 = new class_761();
        client.setNetworkHandler(new class_634());
        return client;
    }

    /** Puts an empty chunk into the client world and fires CHUNK_LOAD for it. */
    public static class_2818 loadChunk(class_638 world, int chunkX, int chunkZ) {
        // The chunk stays empty and goes straight into the chunk map, whereas the game fills
        // client chunks from the server's chunk data before CHUNK_LOAD fires.
        class_2818 chunk = new class_2818(world, new class_1923(chunkX, chunkZ));
        world.method_2935().chunks.put(chunk.method_12004(), chunk);
        ClientChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(world, chunk);
        return chunk;
    }

    /** Runs client ticks: START_CLIENT_TICK, then END_CLIENT_TICK. */
    public static void tick(class_310 client, int count) {
        // None of the game's own tick work runs between the two events, unlike Minecraft, which
        // updates the world, the player and the screen there.
        for (int i = 0; i < count; i++) {
            ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    private static List<String> names(JsonObject entrypoints, String kind) {
        List<String> names = new ArrayList<>();
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement element : entrypoints.getAsJsonArray(kind)) {
                names.add(element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString());
            }
        }
        return names;
    }

    private static void say(String line) {
        System.out.println("[example] " + line);
    }
}
