/*
 * Runs on every ambient occlusion light lookup. Unless the schematic bypass is on, the state's
 * block and position go to XrayRenderer.isBlocked, and a match returns early with the forced
 * value.
 */
package com.dramerix.mrhalaskar.mixin;

import com.dramerix.mrhalaskar.compat.SchematicRenderCompat;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.XrayRenderer;

/**
 * Forces full ambient occlusion light level for blocks affected by visual Xray.
 */
@Mixin(class_4970.class)
public abstract class XrayAmbientOcclusionMixin {

	@Inject(method = "getAmbientOcclusionLightLevel", at = @At("HEAD"), cancellable = true)
	private void applyXrayAmbientOcclusion(class_2680 state, class_1922 world, class_2338 pos, CallbackInfoReturnable<Float> cir) {
		// With the schematic compat bypass on, vanilla light levels are used untouched.
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			return;
		}
		// Because && short-circuits, isBlocked is only asked while visual Xray is active.
		if (XrayRenderer.INSTANCE.isVisualXrayActive() && XrayRenderer.INSTANCE.isBlocked(state.method_26204(), pos)) {
			cir.setReturnValue(1.0f);
		}
	}
}
