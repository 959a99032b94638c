/*
 * Brackets each renderSmooth and renderFlat call of class_778 with a thread-local alpha. The HEAD
 * hook asks XrayRenderer for the block's alpha and either cancels the whole model at 0 or stores
 * the alpha. The RETURN hook clears it to -1, and applyQuadAlpha rewrites one argument of every
 * quad call made in between. Another hook lets XrayRenderer.modifyDrawSide overrule face culling.
 * Every hook steps aside when the schematic bypass is on.
 */
package com.dramerix.mrhalaskar.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.dramerix.mrhalaskar.compat.SchematicRenderCompat;

import java.util.List;

import net.minecraft.class_10889;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_778;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

import unnamed.XrayRenderer;

/**
 * Applies Xray alpha to block model quads and lets Xray adjust which block faces are drawn.
 */
@Mixin(class_778.class)
public abstract class XrayBlockModelMixin {

	/**
	 * Stores the current block's alpha value while its model is rendered.
	 * Set when entering renderSmooth/renderFlat, used by applyQuadAlpha to
	 * set the alpha of each quad.
	 */
	@Unique private final ThreadLocal<Integer> xyayAlpha = ThreadLocal.withInitial(() -> -1);

	@Inject(method = {"renderSmooth", "renderFlat"}, at = @At("HEAD"), cancellable = true)
	private void beginChunkRender(class_1920 world,
								  List<class_10889> parts,
								  class_2680 state,
								  class_2338 pos,
								  class_4587 matrices,
								  class_4588 vertexConsumer,
								  boolean cull,
								  int overlay,
								  CallbackInfo ci) {
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			// Resetting to -1 keeps an alpha left on this thread from an earlier call from
			// reaching this model's quads.
			xyayAlpha.set(-1);
			return;
		}
		int alpha = XrayRenderer.INSTANCE.getAlpha(state, pos);
		if (alpha == 0) {
			xyayAlpha.set(-1);
			// Cancelling at HEAD skips the RETURN hook, so the reset must happen here first.
			ci.cancel();
			return;
		}
		xyayAlpha.set(alpha);
	}

	@Inject(method = {"renderSmooth", "renderFlat"}, at = @At("RETURN"))
	private void endChunkRender(class_1920 world,
								List<class_10889> parts,
								class_2680 state,
								class_2338 pos,
								class_4587 matrices,
								class_4588 vertexConsumer,
								boolean cull,
								int overlay,
								CallbackInfo ci) {
		xyayAlpha.set(-1);
	}

	@ModifyArgs(
		method = "renderQuad",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/VertexConsumer;quad(Lnet/minecraft/client/util/math/MatrixStack$Entry;Lnet/minecraft/client/render/model/BakedQuad;[FFFFF[II)V")
	)
	private void applyQuadAlpha(Args args) {
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			return;
		}
		int alpha = xyayAlpha.get();
		// A value of -1 means no model bracket is active on this thread, so the quad keeps its
		// original arguments.
		if (alpha == -1) {
			return;
		}

		// Index 6 is the last of the four float parameters in the target descriptor. It receives
		// the alpha scaled to 0..1: for example, 128 becomes about 0.502 and 255 becomes 1.0.
		args.set(6, alpha / 255f);
	}

	@ModifyReturnValue(method = "shouldDrawFace", at = @At("RETURN"))
	private static boolean modifyShouldDrawFace(boolean original, class_1920 world, class_2680 stateTo, boolean cull, class_2350 side, class_2338 pos) {
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			return original;
		}
		// A null side or pos passes the vanilla decision through, so modifyDrawSide always
		// receives both.
		if (side == null || pos == null) {
			return original;
		}
		// original is passed on so XrayRenderer can keep or reverse vanilla's culling result.
		return XrayRenderer.INSTANCE.modifyDrawSide(stateTo, world, pos, side, original);
	}
}
