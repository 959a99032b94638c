/*
 * Exposes the private int field chance of class_6799 through a generated getter.
 */
package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_6799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_6799.class)
public interface ChanceAccessor {
	@Accessor("chance")
	int getChance();
}
