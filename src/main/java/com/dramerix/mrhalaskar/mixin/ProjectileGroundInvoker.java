/*
 * Exposes class_1665's isInGround method so it can be called on instances cast to this interface.
 */
package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1665.class)
public interface ProjectileGroundInvoker {
	@Invoker("isInGround")
	boolean invokeIsInGround();
}
