// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client's plain state.
// The example game fills these fields; nothing here renders, plays sound or talks to a server.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    /** player */
    public class_746 field_1724;
    /** world */
    public class_638 field_1687;
    /** options */
    public class_315 field_1690 = new class_315();
    /** worldRenderer */
    public class_761 field_1769;
    /** gameRenderer */
    public class_757 field_1773;
    /** currentScreen */
    public class_437 field_1755;
    /** interactionManager */
    public class_636 field_1761;
    /** textRenderer */
    public class_327 field_1772 = new class_327();
    /** crosshairTarget */
    public class_239 field_1765;
    /** inGameHud */
    public class_329 field_1705 = new class_329();

    private final class_1041 window = new class_1041();
    private class_634 networkHandler;
    private class_1297 cameraEntity;

    public class_310() {
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** setScreen: closes the open screen, then opens and initialises the new one. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** getCameraEntity */
    public class_1297 method_1560() {
        return cameraEntity != null ? cameraEntity : field_1724;
    }

    public void setCameraEntity(class_1297 entity) {
        cameraEntity = entity;
    }

    /** getNetworkHandler */
    public class_634 method_1562() {
        return networkHandler;
    }

    public void setNetworkHandler(class_634 handler) {
        networkHandler = handler;
    }

    /** execute: runs the task at once (there is no separate render thread here). */
    public void execute(Runnable task) {
        task.run();
    }

    private class_642 currentServerEntry;

    /** getCurrentServerEntry: the server the client is connected to, null when none. */
    public class_642 method_1558() {
        return currentServerEntry;
    }

    public void setCurrentServerEntry(class_642 entry) {
        currentServerEntry = entry;
    }
}
