package com.dramerix.mrhalaskar.mixin;

import com.mojang.blaze3d.systems.GpuDevice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTexture;

import net.minecraft.class_310;
import net.minecraft.class_765;
import net.minecraft.class_9848;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.ModConfig;
import unnamed.XrayRenderer;
import unnamed.ModuleGuard;

/** Fills the lightmap texture with full white while full brightness is active. */
@Mixin(class_765.class)
public abstract class FullbrightLightmapMixin {
    @Shadow
    @Final
    private GpuTexture field_57927;

    @Inject(method = "update", at = @At("HEAD"), cancellable = true)
    private void fullbright$skipUpdate(float deltaTicks, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) {
            return;
        }

        if ((ModConfig.INSTANCE.others.brightnessEnabled && ModuleGuard.canRunProtectedLogic()) ||
                XrayRenderer.INSTANCE.shouldForceFullBrightness()) {
            GpuDevice device = RenderSystem.tryGetDevice();
            if (device == null) {
                return;
            }
            device.createCommandEncoder().clearColorTexture(this.field_57927, class_9848.method_61324(255, 255, 255, 255));
            ci.cancel();
        }
    }
}
