package com.dramerix.mrhalaskar.mixin;

import com.dramerix.mrhalaskar.compat.SchematicRenderCompat;

import net.minecraft.class_2338;
import net.minecraft.class_852;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.XrayRenderer;

/**
 * Skips marking positions as closed for chunk occlusion when Xray
 * asks for chunk occlusion to be disabled.
 */
@Mixin(class_852.class)
public abstract class XrayChunkOcclusionMixin {

	@Inject(method = "markClosed", at = @At("HEAD"), cancellable = true)
	private void skipMarkClosed(class_2338 pos, CallbackInfo ci) {
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			return;
		}
		// Cancelling skips markClosed for every position, so no position is recorded as closed
		// while this holds.
		if (XrayRenderer.INSTANCE.shouldDisableChunkOcclusion()) {
			ci.cancel();
		}
	}
}
