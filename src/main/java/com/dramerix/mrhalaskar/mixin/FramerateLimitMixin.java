/*
 * While noFpsLimitEnabled is set and ModuleGuard allows it, class_9919.update returns a value read
 * from the client's field_1690 options instead of running its own computation.
 */
package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_310;
import net.minecraft.class_9919;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.ModConfig;
import unnamed.ModuleGuard;

@Mixin(class_9919.class)
public class FramerateLimitMixin {

	@Inject(method = "update", at = @At("HEAD"), cancellable = true)
	private void overrideFramerateLimit(CallbackInfoReturnable<Integer> cir) {
		class_310 client = class_310.method_1551();
		// If the client, field_1687 or field_1690 is null, the vanilla update runs unchanged.
		if (client == null || client.field_1687 == null || client.field_1690 == null) return;
		if (!ModConfig.INSTANCE.others.noFpsLimitEnabled || !ModuleGuard.canRunProtectedLogic()) return;
		// The value comes from method_42524().method_41753() on field_1690, read fresh on every
		// update call.
		cir.setReturnValue(client.field_1690.method_42524().method_41753());
	}
}
