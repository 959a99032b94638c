package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.HudOverlayRenderer;

@Mixin(class_329.class)
public class HudRenderMixin {
    @Inject(method = "render", at = @At("RETURN"))
    private void onRender(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        HudOverlayRenderer.render(context, tickCounter.method_60637(false));
    }
}
