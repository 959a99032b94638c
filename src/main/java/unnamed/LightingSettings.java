package unnamed;

public final class LightingSettings {
    public static boolean BRIGHTNESS;

    private LightingSettings() {
    }

    public static void onKeyPressed(int key) {
    }
}
