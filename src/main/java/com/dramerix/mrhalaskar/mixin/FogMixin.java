package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.RenderHideModule;

/**
 * Kills the underwater overlay while NoFog is active.
 */
@Mixin(class_4603.class)
public abstract class FogMixin {

  @Inject(method = "renderUnderwaterOverlay", at = @At("HEAD"), cancellable = true)
  private static void suppressUnderwaterFog(
    class_310 client, class_4587 matrices, class_4597 vertexConsumers, CallbackInfo ci) {
    if (RenderHideModule.INSTANCE.noFog()) {
      ci.cancel();
    }
  }
}
