package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.BlockEsp;

/** Hands every block change the server sends to Block ESP, which rescans that block's chunk. */
@Mixin(class_638.class)
public class BlockUpdateMixin {
	@Inject(method = "handleBlockUpdate", at = @At("RETURN"))
	private void onBlockUpdate(class_2338 pos, class_2680 state, int flags, CallbackInfo ci) {
		BlockEsp.INSTANCE.queueBlockRescan(pos);
	}
}
