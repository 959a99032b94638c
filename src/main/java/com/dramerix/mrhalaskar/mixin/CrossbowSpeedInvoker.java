/*
 * Gives callers access to class_1764's static getSpeed(class_9278).
 */
package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_1764;
import net.minecraft.class_9278;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1764.class)
public interface CrossbowSpeedInvoker {
	@Invoker("getSpeed")
	static float invokeGetSpeed(class_9278 components) {
		// Mixin replaces this body when applied, so the throw is never reached then.
		throw new AssertionError();
	}
}
