/*
 * Every public method here flips one module's on flag through the shared toggle helper. The helper
 * asks ModuleGuard whether the change may happen, writes the negated flag through a setter lambda,
 * saves it with that module's own save method, and then runs the module's start or stop hook. The
 * flag is written and saved before the hook runs, so an activation hook already sees the module as
 * on. LightingSettings reaches most of these methods by module number from bound keys.
 */
package unnamed;

import java.util.function.Consumer;

import net.minecraft.class_310;

/**
 * The module switches of the settings screen and of the bound keys (LightingSettings): each flips the flag the
 * screen shows, saves its settings and starts or stops the module.
 */
public final class ModuleToggles {
    /**
     * The do-nothing hook for a module that has nothing to start, or nothing to stop, on that side
     * of the switch.
     */
    private static final Runnable NONE = () -> {
    };

    private ModuleToggles() {
    }

    /** Switching off always passes; switching on only while the licence allows it, else the player is told why. */
    private static void toggle(boolean enabled, Consumer<Boolean> setter, Runnable save, Runnable onActivate, Runnable onDeactivate) {
        // A module that is on is passed as 1, so it always passes and may be switched off. A
        // module that is off is passed as 0 and passes only while LicenseManager reports an
        // unlocked licence that has not expired.
        if (!ModuleGuard.canToggleModule(enabled ? 1 : 0)) {
            ModuleGuard.showLockedMessage(class_310.method_1551());
            return;
        }
        // Example: enabled is false, so true is written and saved, and then onActivate runs. If
        // the guard refuses, nothing is written or saved and no hook runs.
        setter.accept(!enabled);
        save.run();
        (enabled ? onDeactivate : onActivate).run();
    }

    public static void toggleDefender() {
        ModConfig.General general = ModConfig.INSTANCE.general;
        // The General object is read once, so the lambda writes into the same object the flag was
        // read from.
        toggle(general.enabled, value -> general.enabled = value, ModConfig::save, NONE, NONE);
    }

    public static void toggleNoFpsLimit() {
        ModConfig.OtherModules others = ModConfig.INSTANCE.others;
        toggle(others.noFpsLimitEnabled, value -> others.noFpsLimitEnabled = value, ModConfig::save, NONE, NONE);
    }

    public static void toggleBrightness() {
        ModConfig.OtherModules others = ModConfig.INSTANCE.others;
        // Both the saved config field and LightingSettings.BRIGHTNESS are written, so the runtime
        // flag stays equal to the saved one.
        toggle(others.brightnessEnabled, value -> {
            others.brightnessEnabled = value;
            LightingSettings.BRIGHTNESS = value;
        }, ModConfig::save, NONE, NONE);
    }

    public static void toggleAutoTools() {
        ModConfig.OtherModules others = ModConfig.INSTANCE.others;
        // Auto Tools has nothing to start. Switching it off clears the slot that AutoToolSwitcher
        // saved.
        toggle(others.autoToolsEnabled, value -> others.autoToolsEnabled = value, ModConfig::save, NONE,
                AutoToolSwitcher::clearSavedSlot);
    }

    public static void toggleFreecam() {
        ModConfig.OtherModules others = ModConfig.INSTANCE.others;
        toggle(others.freecamEnabled, value -> others.freecamEnabled = value, ModConfig::save,
                Freecam.INSTANCE::onActivate, Freecam.INSTANCE::onDeactivate);
    }

    public static void toggleAutoToolsSlotChange() {
        ModConfig.OtherModules others = ModConfig.INSTANCE.others;
        // The current state comes from AutoToolSwitcher.isSlotChangeActive() rather than the
        // config field, so the value written is the negation of what that call returns. No bind
        // slot in LightingSettings leads to this method.
        toggle(AutoToolSwitcher.isSlotChangeActive(), value -> others.autoToolsSlotChangeActive = value, ModConfig::save, NONE, NONE);
    }

    public static void toggleBookGrinder() {
        // Book Grinder keeps its flag on the module instance and saves through
        // BookGrinderModule.save. Only switching it off runs a hook.
        toggle(BookGrinderModule.INSTANCE.enabled, value -> BookGrinderModule.INSTANCE.enabled = value, BookGrinderModule::save,
                NONE, BookGrinderListener.INSTANCE::onDeactivate);
    }

    public static void toggleAutoDrop() {
        toggle(AutomationConfig.INSTANCE.autoDropEnabled, value -> AutomationConfig.INSTANCE.autoDropEnabled = value, AutomationConfig::save,
                AutoDrop.INSTANCE::onActivate, AutoDrop.INSTANCE::onDeactivate);
    }

    public static void toggleBookTrader() {
        toggle(AutomationConfig.INSTANCE.bookTraderEnabled, value -> AutomationConfig.INSTANCE.bookTraderEnabled = value, AutomationConfig::save,
                NONE, VillagerTradeListener.INSTANCE::onDeactivate);
    }

    public static void togglePlayerDetection() {
        toggle(WhitelistConfig.INSTANCE.enabled, value -> WhitelistConfig.INSTANCE.enabled = value, WhitelistConfig::save,
                NONE, PlayerDetectionModule.INSTANCE::onDeactivate);
    }

    /**
     * No module number in LightingSettings reaches this method, so only direct callers switch
     * player ESP.
     */
    public static void togglePlayerEsp() {
        toggle(VisibilityConfig.INSTANCE.enabled, value -> VisibilityConfig.INSTANCE.enabled = value, VisibilityConfig::save,
                PlayerOutlineHelper.INSTANCE::onActivate, PlayerOutlineHelper.INSTANCE::onDeactivate);
    }

    public static void toggleNametags() {
        toggle(EspSettings.INSTANCE.enabled, value -> EspSettings.INSTANCE.enabled = value, EspSettings::save,
                NONE, NametagsListener.INSTANCE::onDeactivate);
    }

    public static void toggleBlockEsp() {
        toggle(BlockEspConfig.INSTANCE.enabled, value -> BlockEspConfig.INSTANCE.enabled = value, BlockEspConfig::save,
                BlockEsp.INSTANCE::onActivate, BlockEsp.INSTANCE::onDeactivate);
    }

    public static void toggleTrajectories() {
        toggle(TrajectoriesConfig.INSTANCE.enabled, value -> TrajectoriesConfig.INSTANCE.enabled = value, TrajectoriesConfig::save,
                NONE, TrajectoriesListener.INSTANCE::onDeactivate);
    }

    public static void toggleVillagerRoller() {
        toggle(EnchantmentRollingData.INSTANCE.enabled, value -> EnchantmentRollingData.INSTANCE.enabled = value, EnchantmentRollingData::save,
                NONE, EnchantmentRegistryHelper.INSTANCE::onDeactivate);
    }

    /** The screen's Xyay switch is the visual x-ray; the renderer re-reads it and redraws the world. */
    public static void toggleXyay() {
        // Both directions call reload, so the renderer picks up the flag whichever way it changed.
        toggle(XrayConfig.INSTANCE.visualXrayEnabled, value -> XrayConfig.INSTANCE.visualXrayEnabled = value, XrayConfig::save,
                XrayRenderer.INSTANCE::reload, XrayRenderer.INSTANCE::reload);
    }

    public static void toggleItemOrder() {
        toggle(OrderKeybindConfig.INSTANCE.itemOrderEnabled, value -> OrderKeybindConfig.INSTANCE.itemOrderEnabled = value, OrderKeybindConfig::save,
                NONE, InventoryListener.INSTANCE::onDeactivate);
    }

    public static void toggleOrderDrop() {
        toggle(OrderKeybindConfig.INSTANCE.orderDropperEnabled, value -> OrderKeybindConfig.INSTANCE.orderDropperEnabled = value, OrderKeybindConfig::save,
                NONE, OrderDropperListener.INSTANCE::onDeactivate);
    }

    public static void toggleOrderSniper() {
        toggle(OrderKeybindConfig.INSTANCE.orderSniperEnabled, value -> OrderKeybindConfig.INSTANCE.orderSniperEnabled = value, OrderKeybindConfig::save,
                NONE, OrderSniperListener.INSTANCE::onDeactivate);
    }

    public static void toggleSpawnerDrop() {
        // Spawner Drop has both hooks, so switching it on or off each runs its own step on
        // SpawnerDropperModule.
        toggle(OrderKeybindConfig.INSTANCE.spawnerDropperEnabled, value -> OrderKeybindConfig.INSTANCE.spawnerDropperEnabled = value, OrderKeybindConfig::save,
                SpawnerDropperModule.INSTANCE::onActivate, SpawnerDropperModule.INSTANCE::onDeactivate);
    }

    public static void toggleCrafter() {
        // Crafter keeps its flag in ConfigStore.INSTANCE and saves through ConfigStore.save.
        // Module number 109 in LightingSettings leads here.
        toggle(ConfigStore.INSTANCE.enabled, value -> ConfigStore.INSTANCE.enabled = value, ConfigStore::save,
                CrafterAutoCloseModule.INSTANCE::onActivate, CrafterAutoCloseModule.INSTANCE::onDeactivate);
    }
}
