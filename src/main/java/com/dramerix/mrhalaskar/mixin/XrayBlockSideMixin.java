/*
 * Pre-empts class_2248's static shouldDrawSide check. If XrayRenderer.shouldForceDrawFace accepts
 * the state, the side is drawn whatever the neighbour or direction; otherwise vanilla decides.
 */
package com.dramerix.mrhalaskar.mixin;

import com.dramerix.mrhalaskar.compat.SchematicRenderCompat;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.XrayRenderer;

/**
 * Forces block side rendering for Xray-rendered blocks.
 */
@Mixin(class_2248.class)
public abstract class XrayBlockSideMixin extends class_4970 implements class_1935 {

	/**
	 * This constructor exists only because the mixin extends class_4970 to match the target's
	 * hierarchy. Mixin never runs it.
	 */
	protected XrayBlockSideMixin(class_4970.class_2251 settings) {
		super(settings);
	}

	@Inject(method = "shouldDrawSide", at = @At("HEAD"), cancellable = true)
	private static void forceDrawFace(class_2680 state, class_2680 neighbour, class_2350 side, CallbackInfoReturnable<Boolean> cir) {
		// With the schematic compat bypass on, vanilla's culling result stands.
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			return;
		}
		// Only the block's own state is consulted here. neighbour and side play no part in
		// forcing.
		if (XrayRenderer.INSTANCE.shouldForceDrawFace(state)) {
			cir.setReturnValue(true);
		}
	}
}
