/*
 * While a block entity alpha scope is open, takes over class_11788's submitModel and
 * submitModelPart. Each builds its own submit record with the color's alpha byte replaced, picks a
 * render layer, hands the record to the matching shadowed collector and cancels vanilla. With no
 * scope, both methods fall through unchanged.
 */
package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_1058;
import net.minecraft.class_11661;
import net.minecraft.class_11683;
import net.minecraft.class_11788;
import net.minecraft.class_11793;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.XrayRenderer;

@Mixin(class_11788.class)
public abstract class ModelSubmitMixin {

	@Shadow
	private boolean field_62243;

	@Shadow
	@Final
	private class_11683.class_12048 field_62964;

	@Shadow
	@Final
	private class_11793.class_12049 field_62238;

	@Inject(method = "submitModel", at = @At("HEAD"), cancellable = true)
	private <S> void submitModelWithAlpha(class_3879<? super S> model, S modelState, class_4587 matrices, class_1921 renderType, int light, int overlay, int color, class_1058 sprite, int order, class_11683.class_11792 crumblingOverlay, CallbackInfo ci) {
		int alpha = XrayRenderer.INSTANCE.getActiveBlockEntityAlpha();
		// A value of -1 means no block entity scope is open.
		if (alpha == -1) {
			return;
		}

		// field_62243 is set to true before queuing, because the vanilla body is cancelled below.
		this.field_62243 = true;
		// The pose comes from method_56822 on the current matrix entry. Every other argument is
		// forwarded as is, except color.
		class_11661.class_11670 modelSubmit = new class_11661.class_11670(matrices.method_23760().method_56822(), model, modelState, light, overlay, applyBlockEntityAlpha(color, alpha), sprite, order, crumblingOverlay);
		this.field_62964.method_74820(resolveRenderLayer(renderType, sprite, alpha), modelSubmit);
		ci.cancel();
	}

	@Inject(method = "submitModelPart", at = @At("HEAD"), cancellable = true)
	private void submitModelPartWithAlpha(class_630 part, class_4587 matrices, class_1921 renderType, int light, int overlay, class_1058 sprite, boolean sheeted, boolean hasFoil, int color, class_11683.class_11792 crumblingOverlay, int order, CallbackInfo ci) {
		int alpha = XrayRenderer.INSTANCE.getActiveBlockEntityAlpha();
		if (alpha == -1) {
			return;
		}

		this.field_62243 = true;
		class_11661.class_11789 modelPartSubmit = new class_11661.class_11789(
			matrices.method_23760().method_56822(),
			part,
			light,
			overlay,
			sprite,
			sheeted,
			hasFoil,
			applyBlockEntityAlpha(color, alpha),
			crumblingOverlay,
			order
		);
		// Model parts are queued on field_62238, whole models on field_62964.
		this.field_62238.method_74825(resolveRenderLayer(renderType, sprite, alpha), modelPartSubmit);
		ci.cancel();
	}

	private static int applyBlockEntityAlpha(int color, int alpha) {
		if (alpha >= 255) {
			return color;
		}
		// Example: alpha 128 (0x80) with color 0xFFAABBCC gives 0x80AABBCC, so only the top byte
		// changes.
		return (alpha & 0xFF) << 24 | (color & 0xFFFFFF);
	}

	private static class_1921 resolveRenderLayer(class_1921 original, class_1058 sprite, int alpha) {
		// The original layer is kept for alpha 255 or above, for a null sprite, or when
		// method_60894 is true. Otherwise a layer is built by class_12249.method_76000 from the
		// sprite's method_45852 value.
		if (alpha >= 255 || sprite == null || original.method_60894()) {
			return original;
		}
		return class_12249.method_76000(sprite.method_45852());
	}
}
