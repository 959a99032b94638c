package unnamed;

/** The module switches of the settings screen. */
public final class ModuleToggles {
    private ModuleToggles() {
    }


    public static void toggleNoFpsLimit() {
    }

    public static void toggleBrightness() {
    }

    public static void toggleAutoTools() {
    }

    public static void toggleFreecam() {
    }

    public static void toggleAutoToolsSlotChange() {
    }

    public static void toggleBookGrinder() {
    }

    public static void toggleAutoDrop() {
    }

    public static void toggleBookTrader() {
    }

    public static void togglePlayerDetection() {
    }

    public static void togglePlayerEsp() {
    }

    public static void toggleNametags() {
    }

    public static void toggleBlockEsp() {
    }

    public static void toggleTrajectories() {
    }

    public static void toggleVillagerRoller() {
    }

    public static void toggleXyay() {
    }
}
