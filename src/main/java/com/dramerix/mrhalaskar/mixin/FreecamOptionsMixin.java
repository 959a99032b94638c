package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_315;
import net.minecraft.class_5498;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.Freecam;

@Mixin(class_315.class)
public class FreecamOptionsMixin {
    @Inject(method = "setPerspective", at = @At("HEAD"), cancellable = true)
    private void freecamPreventPerspectiveChange(class_5498 perspective, CallbackInfo ci) {
        if (Freecam.INSTANCE.isActive()) {
            ci.cancel();
        }
    }
}
