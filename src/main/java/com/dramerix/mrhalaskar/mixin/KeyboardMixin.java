package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_11908;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.LightingSettings;
import unnamed.KeybindToggleHandler;

@Mixin(class_309.class)
public class KeyboardMixin {
    @Inject(method = "onKey", at = @At("HEAD"), cancellable = true)
    private void onKey(long window, int action, class_11908 keyInput, CallbackInfo ci) {
        if (action == GLFW.GLFW_PRESS) {
            class_310 client = class_310.method_1551();
            if (KeybindToggleHandler.handleGuiKeyPress(client, keyInput.comp_4795(), keyInput.comp_4796())) {
                ci.cancel();
                return;
            }
            if (client.field_1755 == null) {
                LightingSettings.onKeyPressed(keyInput.comp_4795());
            }
        }
    }
}
