package com.dramerix.mrhalaskar.mixin;

import com.dramerix.mrhalaskar.compat.SchematicRenderCompat;

import net.minecraft.class_11515;
import net.minecraft.class_2680;
import net.minecraft.class_3610;
import net.minecraft.class_4696;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.XrayRenderer;

/**
 * Overrides the render layer of blocks and fluids whose Xray alpha is
 * partially transparent (between 0 and 255).
 */
@Mixin(class_4696.class)
public class XrayRenderLayerMixin {

	@Inject(method = "getBlockLayer", at = @At("HEAD"), cancellable = true)
	private static void overrideBlockLayer(class_2680 state, CallbackInfoReturnable<class_11515> cir) {
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			return;
		}
		// No position is passed, so only state-based alpha can apply here.
		int alpha = XrayRenderer.INSTANCE.getAlpha(state, null);
		// Only partial alpha gets field_60926. At 0 the renderers in this package cancel the
		// block, and at 255 the normal layer stays.
		if (alpha > 0 && alpha < 255) {
			cir.setReturnValue(class_11515.field_60926);
		}
	}

	@Inject(method = "getFluidLayer", at = @At("HEAD"), cancellable = true)
	private static void overrideFluidLayer(class_3610 fluidState, CallbackInfoReturnable<class_11515> cir) {
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			return;
		}
		// The fluid is looked up by its block state from method_15759, the same way XrayFluidRenderMixin does it.
		int alpha = XrayRenderer.INSTANCE.getAlpha(fluidState.method_15759(), null);
		if (alpha > 0 && alpha < 255) {
			cir.setReturnValue(class_11515.field_60926);
		}
	}
}
