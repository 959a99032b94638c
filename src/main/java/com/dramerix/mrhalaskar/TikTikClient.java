package com.dramerix.mrhalaskar;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import unnamed.ConfigStore;
import unnamed.XrayChunkRebuilder;
import unnamed.OrderDropperListener;
import unnamed.TrajectoriesConfig;
import unnamed.NametagsListener;
import unnamed.AutoDrop;
import unnamed.RenderHideModule;
import unnamed.CrafterAutoCloseModule;
import unnamed.VisibilityConfig;
import unnamed.OrderKeybindConfig;
import unnamed.HudSettings;
import unnamed.WhitelistConfig;
import unnamed.XrayRenderer;
import unnamed.EnchantmentRegistryHelper;
import unnamed.RemotePlayerCheck;
import unnamed.AutomationConfig;
import unnamed.BlockEspConfig;
import unnamed.BookGrinderListener;
import unnamed.TrajectoriesListener;
import unnamed.EspSettings;
import unnamed.BookGrinderModule;
import unnamed.KeybindToggleHandler;
import unnamed.SpawnerDropperModule;
import unnamed.EnchantmentRollingData;
import unnamed.XrayConfig;
import unnamed.ModuleGuard;
import unnamed.HalaskarConfigScreen;
import unnamed.InventoryListener;
import unnamed.BlockEsp;
import unnamed.PlayerDetectionModule;
import unnamed.OrderSniperListener;
import unnamed.VillagerTradeListener;
import unnamed.PlayerOutlineHelper;
import unnamed.LicenseManager;

public class TikTikClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        TikTikMod.LOGGER.info("Vireo client is loading configs and modules.");
        LicenseManager.initialize();
        OrderKeybindConfig.load();
        WhitelistConfig.load();
        VisibilityConfig.load();
        EspSettings.load();
        TrajectoriesConfig.load();
        BlockEspConfig.load();
        BookGrinderModule.load();
        EnchantmentRollingData.load();
        AutomationConfig.load();
        XrayConfig.load();
        ConfigStore.load();
        HudSettings.load();
        KeybindToggleHandler.normalizeUniqueBinds();
        KeybindToggleHandler.register();

        if (!ModuleGuard.isUnlocked()) {
            TikTikMod.LOGGER.warn("Vireo protected runtime is locked: {}", LicenseManager.message());
        }

        RemotePlayerCheck.register();
        XrayChunkRebuilder.register();
        InventoryListener.INSTANCE.register();
        OrderDropperListener.INSTANCE.register();
        OrderSniperListener.INSTANCE.register();
        SpawnerDropperModule.INSTANCE.register();
        EnchantmentRegistryHelper.INSTANCE.register();
        VillagerTradeListener.INSTANCE.register();
        AutoDrop.INSTANCE.register();
        PlayerDetectionModule.INSTANCE.register();
        PlayerOutlineHelper.INSTANCE.register();
        NametagsListener.INSTANCE.register();
        RenderHideModule.INSTANCE.register();
        TrajectoriesListener.INSTANCE.register();
        BlockEsp.INSTANCE.register();
        BookGrinderListener.INSTANCE.register();
        XrayRenderer.INSTANCE.register();
        CrafterAutoCloseModule.INSTANCE.register();

        final boolean[] started = {false};

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (started[0]) {
                return;
            }

            if (client.field_1687 == null || client.field_1772 == null) {
                return;
            }

            if (client.field_1755 != null) {
                return;
            }

            started[0] = true;

            try {
                client.method_1507(new HalaskarConfigScreen(null));
                client.method_1507(null);
            } catch (Throwable ignored) {
            }
        });

        TikTikMod.LOGGER.info("Vireo client initialized successfully.");
    }
}
