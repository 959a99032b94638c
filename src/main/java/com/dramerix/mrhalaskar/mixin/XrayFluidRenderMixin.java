/*
 * Applies the thread-local scope used for block models to class_775 fluids. The render HEAD hook
 * stores the alpha XrayRenderer gives for the block state from method_15759, or cancels the render
 * at 0, and the RETURN hook clears it. Each vertex call in between is replaced by one written here
 * that carries that alpha.
 */
package com.dramerix.mrhalaskar.mixin;

import com.dramerix.mrhalaskar.compat.SchematicRenderCompat;

import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3610;
import net.minecraft.class_4588;
import net.minecraft.class_775;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.XrayRenderer;

/**
 * Applies Xray alpha transparency to fluid rendering.
 */
@Mixin(class_775.class)
public abstract class XrayFluidRenderMixin {

	/**
	 * Stores the current fluid's alpha value during rendering.
	 * Set when entering render(), used by modifyFluidVertex to apply alpha.
	 */
	@Unique private final ThreadLocal<Integer> xyayAlpha = ThreadLocal.withInitial(() -> -1);

	@Inject(method = "render", at = @At("HEAD"), cancellable = true)
	private void beginFluidRender(class_1920 world,
	                               class_2338 pos,
	                               class_4588 vertexConsumer,
	                               class_2680 blockState,
	                               class_3610 fluidState,
	                               CallbackInfo ci) {
		// With the bypass on, the stored alpha is cleared so vertex calls fall through to vanilla.
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			xyayAlpha.set(-1);
			return;
		}
		// The lookup uses fluidState.method_15759(), not the blockState parameter.
		int alpha = XrayRenderer.INSTANCE.getAlpha(fluidState.method_15759(), pos);
		if (alpha == 0) {
			xyayAlpha.set(-1);
			// Cancelling at HEAD skips the RETURN hook, so the reset happens before it.
			ci.cancel();
			return;
		}
		xyayAlpha.set(alpha);
	}

	@Inject(method = "render", at = @At("RETURN"))
	private void endFluidRender(class_1920 world,
	                             class_2338 pos,
	                             class_4588 vertexConsumer,
	                             class_2680 blockState,
	                             class_3610 fluidState,
	                             CallbackInfo ci) {
		// Clearing to -1 after each fluid keeps later vertex calls on this thread unmodified.
		xyayAlpha.set(-1);
	}

	@Inject(method = "vertex", at = @At("HEAD"), cancellable = true)
	private void modifyFluidVertex(class_4588 vertexConsumer, float x, float y, float z, float red, float green, float blue, float u, float v, int light, CallbackInfo ci) {
		if (SchematicRenderCompat.shouldBypassSchematicRenderHooks()) {
			return;
		}
		int alpha = xyayAlpha.get();
		// A value of -1 means no fluid is being rendered on this thread with an Xray alpha, so
		// vanilla writes the vertex.
		if (alpha == -1) {
			return;
		}

		// Color floats are scaled to 0..255 by truncation (red 0.5 gives 127). The final
		// method_22914 call always passes the fixed values 0, 1, 0.
		vertexConsumer.method_22912(x, y, z)
			.method_1336((int) (red * 255), (int) (green * 255), (int) (blue * 255), alpha)
			.method_22913(u, v)
			.method_60803(light)
			.method_22914(0.0f, 1.0f, 0.0f);
		// Cancelling stops vanilla from writing the same vertex again, so each vertex is emitted
		// once.
		ci.cancel();
	}

}
