package com.valmera;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_419;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_639;

import unnamed.ModConfig;
import unnamed.ReconnectController;
import unnamed.ModuleGuard;
import unnamed.LicenseManager;

public class DefenderClient implements ClientModInitializer {

    public static int reconnectTimer = 0;
    public static int reconnectTicks = 0;
    public static boolean isReconnecting = false;

    @Override
    public void onInitializeClient() {
        LicenseManager.initialize();
        ModConfig.load();
        ReconnectController.init();
    }

    public static void handleTick(class_310 client) {
        if (!ModuleGuard.canRunProtectedLogic()) {
            return;
        }

        ReconnectController.onTick(client);
        countDown(client);
    }

    static void countDown(class_310 client) {
        // ── Reconnect countdown tick handler ──
        if (isReconnecting && client.field_1755 instanceof class_419) {
            reconnectTicks++;
            if (reconnectTicks >= 20) {
                reconnectTicks = 0;
                reconnectTimer--;
                if (reconnectTimer <= 0) {
                    isReconnecting = false;
                    if (ReconnectController.lastServerInfo != null) {
                        class_639 address = class_639.method_2950(ReconnectController.lastServerInfo.field_3761);
                        class_412.method_36877(
                            new class_500(new class_442()), client, address,
                            ReconnectController.lastServerInfo, false, null
                        );
                    }
                }
            }
        } else if (!(client.field_1755 instanceof class_419)) {
            isReconnecting = false;
        }
    }
}
