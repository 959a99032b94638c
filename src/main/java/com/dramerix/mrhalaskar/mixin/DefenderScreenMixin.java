package com.dramerix.mrhalaskar.mixin;

import com.valmera.DefenderClient;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_419;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.ModConfig;
import unnamed.ModuleGuard;
import unnamed.ReconnectController;

@Mixin(class_437.class)
public class DefenderScreenMixin {

    @Inject(method = "init", at = @At("RETURN"))
    private void onInit(CallbackInfo ci) {
        if (!((Object) this instanceof class_419)) {
            return;
        }

        if (
            ModConfig.INSTANCE.general.enabled &&
            ModuleGuard.canRunProtectedLogic() &&
                ModConfig.INSTANCE.reconnect.enableReconnect &&
                ReconnectController.lastServerInfo != null) {

            DefenderClient.isReconnecting = true;
            DefenderClient.reconnectTicks = 0;
            DefenderClient.reconnectTimer = ModConfig.INSTANCE.reconnect.reconnectDelaySeconds;
        }
    }

    @Inject(method = "render(Lnet/minecraft/client/gui/DrawContext;IIF)V", at = @At("RETURN"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!((Object) this instanceof class_419)) {
            return;
        }

        if (DefenderClient.isReconnecting) {
            class_419 screen = (class_419) (Object) this;
            String text = "[Defender] Reconnecting in " + DefenderClient.reconnectTimer + "s...";

            class_310 client = class_310.method_1551();
            if (client.field_1772 != null) {
                context.method_25300(client.field_1772, text, screen.field_22789 / 2, screen.field_22790 - 40, 0xFFFFFFFF);
            }
        }
    }
}
