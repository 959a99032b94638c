package unnamed;

/**
 * FullBright's runtime flag, and the keys bound to modules: KeyboardMixin hands over every key pressed with no screen
 * open, and the module whose bind slot holds it is switched through ModuleToggles.
 */
public final class LightingSettings {
    /** Mirrors ModConfig.others.brightnessEnabled (ModuleToggles and the resets keep both in step). */
    public static boolean BRIGHTNESS = ModConfig.INSTANCE.others.brightnessEnabled;

    private LightingSettings() {
    }

    public static void onKeyPressed(int key) {
        // -1 marks an unbound slot; binds are unique, so the first slot holding the key is the one
        if (key == -1) return;
        for (KeybindToggleHandler.BindSlot slot : KeybindToggleHandler.bindSlots()) {
            if (slot.getter().getAsInt() == key) {
                toggleModule(slot.moduleIdx());
                return;
            }
        }
    }

    /** Module numbers as in KeybindToggleHandler.bindSlots; slot 2 (tikTikKey) has no module to switch. */
    private static void toggleModule(int moduleIdx) {
        switch (moduleIdx) {
            case 0 -> ModuleToggles.toggleDefender();
            case 1 -> ModuleToggles.toggleNoFpsLimit();
            case 3 -> ModuleToggles.toggleBrightness();
            case 4 -> ModuleToggles.toggleAutoTools();
            case 5 -> ModuleToggles.toggleFreecam();
            case 6 -> ModuleToggles.togglePlayerDetection();
            case 7 -> ModuleToggles.toggleNametags();
            case 10 -> ModuleToggles.toggleXyay();
            case 11 -> ModuleToggles.toggleBlockEsp();
            case 12 -> ModuleToggles.toggleTrajectories();
            case 100 -> ModuleToggles.toggleItemOrder();
            case 101 -> ModuleToggles.toggleOrderDrop();
            case 102 -> ModuleToggles.toggleOrderSniper();
            case 103 -> ModuleToggles.toggleSpawnerDrop();
            case 105 -> ModuleToggles.toggleVillagerRoller();
            case 106 -> ModuleToggles.toggleBookTrader();
            case 107 -> ModuleToggles.toggleAutoDrop();
            case 109 -> ModuleToggles.toggleCrafter();
            case 110 -> ModuleToggles.toggleBookGrinder();
            default -> {
            }
        }
    }
}
