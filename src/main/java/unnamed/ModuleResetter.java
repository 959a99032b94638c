/*
 * Restores groups of module settings to their defaults by building a fresh config object, using it
 * only as a source of default values, and then either copying selected fields into the live static
 * INSTANCE or replacing INSTANCE outright. Each reset reads the old enabled flag before
 * overwriting it, because the overwrite destroys that value. It then calls the matching module's
 * onDeactivate when the feature was on, and finally saves the config. resetSection maps a numeric
 * section ID and a sub-tab index onto these methods.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds no state of its own: every method is static and works on the config singletons, so
 * creating an instance is never required.
 */
public final class ModuleResetter {

    public ModuleResetter() {
    }

    // Defender main settings
    public static void resetDefender() {
        // A new ModConfig serves only as a holder of defaults. Only the general, whitelist and
        // reconnect sections are swapped in, so the others section, which the other reset methods
        // handle, keeps its current values.
        ModConfig d = new ModConfig();
        ModConfig.INSTANCE.general = d.general;
        ModConfig.INSTANCE.whitelist = d.whitelist;
        ModConfig.INSTANCE.reconnect = d.reconnect;
        ModConfig.save();
    }

    // Crafter
    public static void resetCrafter() {
        // The flag must be read before the next line replaces INSTANCE, because afterwards
        // ConfigStore.INSTANCE refers to the fresh object and the old state is gone.
        boolean wasEnabled = ConfigStore.INSTANCE.enabled;
        ConfigStore.INSTANCE = new ConfigStore();
        // Deactivation runs whenever the feature was enabled before the reset, whatever the new
        // default of enabled is.
        if (wasEnabled) CrafterAutoCloseModule.INSTANCE.onDeactivate();
        ConfigStore.save();
    }

    // BookGrinder
    public static void resetBookGrinder() {
        // Same pattern as the crafter reset: capture the flag, replace the singleton, deactivate
        // if it was on, then persist the new instance.
        boolean wasEnabled = BookGrinderModule.INSTANCE.enabled;
        BookGrinderModule.INSTANCE = new BookGrinderModule();
        if (wasEnabled) BookGrinderListener.INSTANCE.onDeactivate();
        BookGrinderModule.save();
    }

    // FullBright
    public static void resetFullBright() {
        // Only the two brightness fields are taken from the defaults; every other field in others
        // stays as it is.
        ModConfig.OtherModules d = new ModConfig.OtherModules();
        ModConfig.INSTANCE.others.brightnessEnabled = d.brightnessEnabled;
        ModConfig.INSTANCE.others.brightnessKey = d.brightnessKey;
        // The static LightingSettings.BRIGHTNESS is set to the same default, so the runtime flag
        // and the stored config value agree once the reset returns.
        LightingSettings.BRIGHTNESS = d.brightnessEnabled;
        ModConfig.save();
    }

    // Nametags
    public static void resetNametags() {
        // Unlike the methods that replace INSTANCE, this one overwrites fields on the existing
        // object. Any code that already holds a reference to EspSettings.INSTANCE therefore sees
        // the defaults.
        boolean was = EspSettings.INSTANCE.enabled;
        EspSettings d = new EspSettings();
        EspSettings.INSTANCE.enabled      = d.enabled;
        EspSettings.INSTANCE.keybind      = d.keybind;
        EspSettings.INSTANCE.maxDistance  = d.maxDistance;
        EspSettings.INSTANCE.scalePercent = d.scalePercent;
        EspSettings.INSTANCE.showInvisible    = d.showInvisible;
        EspSettings.INSTANCE.showHealth       = d.showHealth;
        EspSettings.INSTANCE.showDistance     = d.showDistance;
        EspSettings.INSTANCE.showPing         = d.showPing;
        EspSettings.INSTANCE.showGameMode     = d.showGameMode;
        EspSettings.INSTANCE.showSelf         = d.showSelf;
        EspSettings.INSTANCE.showPlayerItems  = d.showPlayerItems;
        EspSettings.INSTANCE.showGroundItems  = d.showGroundItems;
        EspSettings.INSTANCE.hideGroundItemsOverLimit = d.hideGroundItemsOverLimit;
        EspSettings.INSTANCE.showItemCount    = d.showItemCount;
        EspSettings.INSTANCE.itemSpacing      = d.itemSpacing;
        EspSettings.INSTANCE.ignoreEmptySlots = d.ignoreEmptySlots;
        EspSettings.INSTANCE.culling          = d.culling;
        EspSettings.INSTANCE.cullingRange     = d.cullingRange;
        EspSettings.INSTANCE.cullingCount     = d.cullingCount;
        // Deactivation happens only on an on-to-off change. If the default of enabled were true, a
        // module that was already on would be left running without a call.
        if (was && !d.enabled) NametagsListener.INSTANCE.onDeactivate();
        EspSettings.save();
    }

    // BlockEsp
    public static void resetBlockEsp() {
        boolean was = BlockEspConfig.INSTANCE.enabled;
        BlockEspConfig.INSTANCE = new BlockEspConfig();
        if (was) BlockEsp.INSTANCE.onDeactivate();
        BlockEspConfig.save();
    }

    // Player modules (whitelist + visibility)
    public static void resetPlayerModules() {
        // Both old flags are captured before any assignment, because the writes below overwrite
        // them on the live objects.
        boolean wlWas  = WhitelistConfig.INSTANCE.enabled;
        boolean visWas = VisibilityConfig.INSTANCE.enabled;
        WhitelistConfig  wlD  = new WhitelistConfig();
        VisibilityConfig visD = new VisibilityConfig();
        WhitelistConfig.INSTANCE.enabled         = wlD.enabled;
        WhitelistConfig.INSTANCE.enableWhitelist = wlD.enableWhitelist;
        WhitelistConfig.INSTANCE.keybind         = wlD.keybind;
        // The live config gets its own ArrayList built from the default list, so it does not share
        // a list object with the default instance.
        WhitelistConfig.INSTANCE.whitelist       = new ArrayList<>(wlD.whitelist);
        VisibilityConfig.INSTANCE.enabled      = visD.enabled;
        VisibilityConfig.INSTANCE.maxDistance  = visD.maxDistance;
        VisibilityConfig.INSTANCE.showInvisible = visD.showInvisible;
        // Each module is deactivated independently, and only when its own flag went from true to
        // false.
        if (wlWas  && !wlD.enabled)  PlayerDetectionModule.INSTANCE.onDeactivate();
        if (visWas && !visD.enabled) PlayerOutlineHelper.INSTANCE.onDeactivate();
        WhitelistConfig.save();
        VisibilityConfig.save();
    }

    // NoFpsLimit
    public static void resetNoFpsLimit() {
        // The old fog flag is kept so that refreshFogRendering is called only when the reset
        // actually changes noFogEnabled.
        boolean noFogWas = ModConfig.INSTANCE.others.noFogEnabled;
        ModConfig.OtherModules d = new ModConfig.OtherModules();
        ModConfig.INSTANCE.others.noFpsLimitEnabled  = d.noFpsLimitEnabled;
        ModConfig.INSTANCE.others.noGameMenuEnabled  = d.noGameMenuEnabled;
        ModConfig.INSTANCE.others.noRenderEnabled    = d.noRenderEnabled;
        ModConfig.INSTANCE.others.noFogEnabled       = d.noFogEnabled;
        // This reset also restores brightnessEnabled and the static brightness flag, so resetting
        // this section changes the FullBright setting as well.
        ModConfig.INSTANCE.others.brightnessEnabled  = d.brightnessEnabled;
        ModConfig.INSTANCE.others.noFpsKey           = d.noFpsKey;
        LightingSettings.BRIGHTNESS = d.brightnessEnabled;
        ModConfig.save();
        // The fog refresh runs after save, once the config already holds the new value.
        if (noFogWas != d.noFogEnabled) RenderHideModule.INSTANCE.refreshFogRendering();
    }

    // Freecam
    public static void resetFreecam() {
        boolean was = ModConfig.INSTANCE.others.freecamEnabled;
        ModConfig.OtherModules d = new ModConfig.OtherModules();
        ModConfig.INSTANCE.others.freecamEnabled = d.freecamEnabled;
        ModConfig.INSTANCE.others.freecamKey     = d.freecamKey;
        // As in the nametags reset, onDeactivate is called only when freecam was on and the
        // default is off.
        if (was && !d.freecamEnabled) Freecam.INSTANCE.onDeactivate();
        ModConfig.save();
    }

    // Trajectories
    public static void resetTrajectories() {
        boolean was = TrajectoriesConfig.INSTANCE.enabled;
        TrajectoriesConfig d = new TrajectoriesConfig();
        // The default object itself becomes the singleton, so d.enabled on the next line is the
        // value now in effect.
        TrajectoriesConfig.INSTANCE = d;
        if (was && !d.enabled) TrajectoriesListener.INSTANCE.onDeactivate();
        TrajectoriesConfig.save();
    }

    // Xray (der Sub-Tab spielt keine Rolle)
    public static void resetXyaySubTab(int subTab) {
        // The fields are copied onto the existing INSTANCE rather than replacing it.
        XrayConfig d = new XrayConfig();
        XrayConfig.INSTANCE.enabled          = d.enabled;
        XrayConfig.INSTANCE.keybind          = d.keybind;
        XrayConfig.INSTANCE.visualXrayEnabled = d.visualXrayEnabled;
        XrayConfig.INSTANCE.exposedOnly      = d.exposedOnly;
        XrayConfig.INSTANCE.opacity          = d.opacity;
        XrayConfig.INSTANCE.xrayCoal         = d.xrayCoal;
        XrayConfig.INSTANCE.xrayIron         = d.xrayIron;
        XrayConfig.INSTANCE.xrayGold         = d.xrayGold;
        XrayConfig.INSTANCE.xrayRedstone     = d.xrayRedstone;
        XrayConfig.INSTANCE.xrayDiamond      = d.xrayDiamond;
        XrayConfig.INSTANCE.xrayLapis        = d.xrayLapis;
        XrayConfig.INSTANCE.xrayCopper       = d.xrayCopper;
        XrayConfig.INSTANCE.xrayEmerald      = d.xrayEmerald;
        XrayConfig.INSTANCE.xrayQuartz       = d.xrayQuartz;
        XrayConfig.INSTANCE.xrayDebris       = d.xrayDebris;
        XrayConfig.INSTANCE.xrayWater        = d.xrayWater;
        XrayConfig.INSTANCE.xrayLava         = d.xrayLava;
        XrayConfig.save();
        // reload runs only after every field holds its default and the config has been saved.
        XrayRenderer.INSTANCE.reload();
    }

    // TikTik Sub-Sektionen (0=ItemOrder, 1=OrderDropper, 2=OrderSniper, 3=SpawnerDropper, 4=AutoDrop)
    public static void resetTikTikSubTab(int subTab) {
        // One default object serves cases 0 to 3. Each case copies only the fields of its own
        // subsection, so resetting subTab 2 leaves the item-order, dropper and spawner fields
        // untouched. Values outside 0 to 4 match no case, so nothing is changed or saved.
        OrderKeybindConfig kd = new OrderKeybindConfig();
        switch (subTab) {
            case 0:
                // The item-order case calls no onDeactivate, even if itemOrderEnabled changes.
                OrderKeybindConfig.INSTANCE.itemOrderEnabled       = kd.itemOrderEnabled;
                OrderKeybindConfig.INSTANCE.itemOrderKeybind       = kd.itemOrderKeybind;
                OrderKeybindConfig.INSTANCE.targetItem             = kd.targetItem;
                OrderKeybindConfig.INSTANCE.itemOrderPickerItems   = new ArrayList<>(kd.itemOrderPickerItems);
                OrderKeybindConfig.INSTANCE.orderNickname          = kd.orderNickname;
                OrderKeybindConfig.INSTANCE.itemOrderAutoDisable   = kd.itemOrderAutoDisable;
                OrderKeybindConfig.INSTANCE.itemOrderShulkerSupport = kd.itemOrderShulkerSupport;
                OrderKeybindConfig.INSTANCE.itemOrderShulkerSell   = kd.itemOrderShulkerSell;
                OrderKeybindConfig.save();
                break;
            case 2:
                boolean sniperWas = OrderKeybindConfig.INSTANCE.orderSniperEnabled;
                OrderKeybindConfig.INSTANCE.orderSniperEnabled      = kd.orderSniperEnabled;
                OrderKeybindConfig.INSTANCE.orderSniperKeybind      = kd.orderSniperKeybind;
                OrderKeybindConfig.INSTANCE.orderSniperItemName     = kd.orderSniperItemName;
                OrderKeybindConfig.INSTANCE.orderSniperTargetItem   = kd.orderSniperTargetItem;
                // The picker list is copied into a new ArrayList, as with the other list fields.
                OrderKeybindConfig.INSTANCE.orderSniperPickerItems  = new ArrayList<>(kd.orderSniperPickerItems);
                OrderKeybindConfig.INSTANCE.orderSniperMinPrice     = kd.orderSniperMinPrice;
                OrderKeybindConfig.INSTANCE.orderSniperShulkerSupport = kd.orderSniperShulkerSupport;
                OrderKeybindConfig.INSTANCE.orderSniperShulkerSell  = kd.orderSniperShulkerSell;
                OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled1   = kd.orderSniperExtraEnabled1;
                OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled2   = kd.orderSniperExtraEnabled2;
                OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled3   = kd.orderSniperExtraEnabled3;
                OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled4   = kd.orderSniperExtraEnabled4;
                OrderKeybindConfig.INSTANCE.orderSniperExtraItemName1  = kd.orderSniperExtraItemName1;
                OrderKeybindConfig.INSTANCE.orderSniperExtraItemName2  = kd.orderSniperExtraItemName2;
                OrderKeybindConfig.INSTANCE.orderSniperExtraItemName3  = kd.orderSniperExtraItemName3;
                OrderKeybindConfig.INSTANCE.orderSniperExtraItemName4  = kd.orderSniperExtraItemName4;
                // The listener is deactivated before save, and only on a true-to-false change of
                // orderSniperEnabled.
                if (sniperWas && !kd.orderSniperEnabled) OrderSniperListener.INSTANCE.onDeactivate();
                OrderKeybindConfig.save();
                break;
            case 3:
                boolean spawnerWas = OrderKeybindConfig.INSTANCE.spawnerDropperEnabled;
                OrderKeybindConfig.INSTANCE.spawnerDropperEnabled     = kd.spawnerDropperEnabled;
                OrderKeybindConfig.INSTANCE.spawnerDropperKeybind     = kd.spawnerDropperKeybind;
                OrderKeybindConfig.INSTANCE.spawnerDropperDelay       = kd.spawnerDropperDelay;
                OrderKeybindConfig.INSTANCE.spawnerDropperBoneOnly    = kd.spawnerDropperBoneOnly;
                OrderKeybindConfig.INSTANCE.spawnerDropperAutoDisable = kd.spawnerDropperAutoDisable;
                // This case follows the same on-to-off check, for the spawner dropper.
                if (spawnerWas && !kd.spawnerDropperEnabled) SpawnerDropperModule.INSTANCE.onDeactivate();
                OrderKeybindConfig.save();
                break;
            case 1:
                boolean dropWas = OrderKeybindConfig.INSTANCE.orderDropperEnabled;
                OrderKeybindConfig.INSTANCE.orderDropperEnabled  = kd.orderDropperEnabled;
                OrderKeybindConfig.INSTANCE.orderDropperKeybind  = kd.orderDropperKeybind;
                OrderKeybindConfig.INSTANCE.orderDropperTargetItem = kd.orderDropperTargetItem;
                OrderKeybindConfig.INSTANCE.orderDropPickerItems = new ArrayList<>(kd.orderDropPickerItems);
                OrderKeybindConfig.INSTANCE.orderDropperDelay    = kd.orderDropperDelay;
                if (dropWas && !kd.orderDropperEnabled) OrderDropperListener.INSTANCE.onDeactivate();
                OrderKeybindConfig.save();
                break;
            case 4:
                // This case resets AutomationConfig rather than OrderKeybindConfig, so kd goes
                // unused here and a separate default object is built.
                AutomationConfig ad = new AutomationConfig();
                boolean adWas = AutomationConfig.INSTANCE.autoDropEnabled;
                AutomationConfig.INSTANCE.autoDropEnabled   = ad.autoDropEnabled;
                AutomationConfig.INSTANCE.autoDropKeybind   = ad.autoDropKeybind;
                AutomationConfig.INSTANCE.autoDropItems     = new ArrayList<>(ad.autoDropItems);
                AutomationConfig.INSTANCE.autoDropDelay     = ad.autoDropDelay;
                AutomationConfig.INSTANCE.autoDropInstant   = ad.autoDropInstant;
                AutomationConfig.INSTANCE.autoDropInventory = ad.autoDropInventory;
                AutomationConfig.INSTANCE.autoDropContainer = ad.autoDropContainer;
                AutomationConfig.INSTANCE.autoDropHotbar    = ad.autoDropHotbar;
                // AutoDrop is deactivated whenever it was enabled, without checking the new
                // default.
                if (adWas) AutoDrop.INSTANCE.onDeactivate();
                AutomationConfig.save();
                break;
        }
    }

    // Book-Trader (nur Sub-Tab 0)
    public static void resetBookTraderSubTab(int subTab) {
        // Only subTab 0 has a case. For any other value the switch does nothing and no save takes
        // place, so the default object is just discarded.
        AutomationConfig d = new AutomationConfig();
        switch (subTab) {
            case 0:
                boolean was = AutomationConfig.INSTANCE.bookTraderEnabled;
                AutomationConfig.INSTANCE.bookTraderEnabled            = d.bookTraderEnabled;
                AutomationConfig.INSTANCE.bookTraderKeybind            = d.bookTraderKeybind;
                AutomationConfig.INSTANCE.bookMaxPrice                 = d.bookMaxPrice;
                // trackedEnchantments gets a fresh ArrayList copy of the default list.
                AutomationConfig.INSTANCE.trackedEnchantments          = new ArrayList<>(d.trackedEnchantments);
                AutomationConfig.INSTANCE.bookAutoSelect               = d.bookAutoSelect;
                AutomationConfig.INSTANCE.bookAutoOpen                 = d.bookAutoOpen;
                AutomationConfig.INSTANCE.bookAutoTrade                = d.bookAutoTrade;
                AutomationConfig.INSTANCE.bookAutoClose                = d.bookAutoClose;
                AutomationConfig.INSTANCE.bookTradeDropToGround        = d.bookTradeDropToGround;
                AutomationConfig.INSTANCE.villagerRestockNotification  = d.villagerRestockNotification;
                AutomationConfig.INSTANCE.bookTradeDelay               = d.bookTradeDelay;
                AutomationConfig.INSTANCE.bookCloseDelay               = d.bookCloseDelay;
                AutomationConfig.INSTANCE.bookCycleDelay               = d.bookCycleDelay;
                // VillagerTradeListener is deactivated whenever the trader was on before the
                // reset, regardless of the default value of bookTraderEnabled.
                if (was) VillagerTradeListener.INSTANCE.onDeactivate();
                AutomationConfig.save();
                break;
        }
    }

    // VillagerRoller
    public static void resetVillagerRoller() {
        // EnchantmentRollingData follows the replace-the-singleton pattern: capture enabled, swap
        // in a new instance, deactivate if it was on, then save.
        boolean was = EnchantmentRollingData.INSTANCE.enabled;
        EnchantmentRollingData.INSTANCE = new EnchantmentRollingData();
        if (was) EnchantmentRegistryHelper.INSTANCE.onDeactivate();
        EnchantmentRollingData.save();
    }

    // HUD-Einstellungen (zurück auf Standard)
    public static void resetHudSettings() {
        // The HUD reset has no enabled flag to check and calls no deactivation; it only replaces
        // and saves the settings.
        HudSettings.INSTANCE = new HudSettings();
        HudSettings.save();
    }

    // Setzt den Abschnitt mit der gegebenen ID zurück (IDs 1–17, 14 ohne Wirkung)
    public static void resetSection(int moduleId, int subTab) {
        // subTab is passed on only for IDs 6, 9 and 13; the other IDs ignore it. An ID with no
        // case, such as 0 or 18, matches nothing and returns without any change.
        switch (moduleId) {
            case 1  -> resetDefender();
            case 2  -> resetNoFpsLimit();
            case 3  -> resetFullBright();
            case 4  -> resetAutoTools();
            case 5  -> resetFreecam();
            case 6  -> resetTikTikSubTab(subTab);
            case 7  -> resetPlayerModules();
            case 8  -> resetNametags();
            case 9  -> resetXyaySubTab(subTab);
            case 10 -> resetBlockEsp();
            case 11 -> resetTrajectories();
            case 12 -> resetVillagerRoller();
            case 13 -> resetBookTraderSubTab(subTab);
            case 15 -> resetCrafter();
            case 16 -> resetBookGrinder();
            case 17 -> resetHudSettings();
        }
    }

    /**
     * Only the three auto-tools fields are restored from a fresh OtherModules; the rest of others
     * is left unchanged.
     */
    public static void resetAutoTools() {
        ModConfig.OtherModules d = new ModConfig.OtherModules();
        ModConfig.INSTANCE.others.autoToolsEnabled          = d.autoToolsEnabled;
        ModConfig.INSTANCE.others.autoToolsSlotChangeActive = d.autoToolsSlotChangeActive;
        ModConfig.INSTANCE.others.autoToolsKey              = d.autoToolsKey;
        // The saved slot is cleared before saving, so no slot kept from before the reset remains
        // in AutoToolSwitcher.
        AutoToolSwitcher.clearSavedSlot();
        ModConfig.save();
    }

}
