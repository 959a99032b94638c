/*
 * While RenderHideModule reports noFog, the camera's submersion-type query returns
 * class_5636.field_27888 before any vanilla logic runs.
 */
package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_4184;
import net.minecraft.class_5636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.RenderHideModule;

@Mixin(class_4184.class)
public abstract class CameraFogMixin {

	@Inject(method = "getSubmersionType", at = @At("HEAD"), cancellable = true)
	private void cancelFogSubmersion(CallbackInfoReturnable<class_5636> cir) {
		if (RenderHideModule.INSTANCE.noFog()) {
			// Setting the return value also cancels the vanilla body.
			cir.setReturnValue(class_5636.field_27888);
		}
	}
}
