/*
 * Brackets each block entity render call in a begin/end pair on XrayRenderer. The HEAD hook opens
 * a per-entity alpha scope from the state's field_62674 and field_62673, and the RETURN hook
 * closes it. ModelSubmitMixin reads getActiveBlockEntityAlpha during that window.
 */
package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_11659;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import net.minecraft.class_824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.XrayRenderer;

/**
 * Begins and ends per-block-entity Xray alpha around block entity rendering,
 * skipping block entities whose alpha is zero.
 */
@Mixin(class_824.class)
public abstract class BlockEntityRenderMixin {

	@Inject(method = "render", at = @At("HEAD"), cancellable = true)
	private <S extends class_11954> void beginBlockEntityRender(
		S state,
		class_4587 matrices,
		class_11659 queue,
		class_12075 cameraState,
		CallbackInfo ci
	) {
		// A null state or null field_62674 only closes any scope left open, then lets vanilla
		// render without a begin call.
		if (state == null || state.field_62674 == null) {
			XrayRenderer.INSTANCE.endBlockEntityRender();
			return;
		}

		int alpha = XrayRenderer.INSTANCE.beginBlockEntityRender(state.field_62674, state.field_62673);
		// Zero hides the entity. The scope is closed here because cancelling at HEAD skips the
		// RETURN hook, so no end call would follow.
		if (alpha == 0) {
			XrayRenderer.INSTANCE.endBlockEntityRender();
			ci.cancel();
		}
	}

	@Inject(method = "render", at = @At("RETURN"))
	private <S extends class_11954> void endBlockEntityRender(
		S state,
		class_4587 matrices,
		class_11659 queue,
		class_12075 cameraState,
		CallbackInfo ci
	) {
		XrayRenderer.INSTANCE.endBlockEntityRender();
	}
}
