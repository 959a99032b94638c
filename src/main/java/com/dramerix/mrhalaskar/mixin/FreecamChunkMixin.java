package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_852;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.XrayRenderer;
import unnamed.Freecam;

@Mixin(class_852.class)
public class FreecamChunkMixin {
    @Inject(method = "markClosed", at = @At("HEAD"), cancellable = true)
    private void freecamMarkClosed(class_2338 pos, CallbackInfo ci) {
        if ((Freecam.INSTANCE != null && Freecam.INSTANCE.isActive()) || XrayRenderer.INSTANCE.shouldDisableChunkOcclusion()) {
            ci.cancel();
        }
    }
}
