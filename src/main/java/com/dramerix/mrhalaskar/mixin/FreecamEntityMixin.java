package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.Freecam;

@Mixin(class_1297.class)
public class FreecamEntityMixin {
    @Inject(method = "changeLookDirection", at = @At("HEAD"), cancellable = true)
    private void freecamChangeLookDirection(double yaw, double pitch, CallbackInfo ci) {
        if (Freecam.INSTANCE.isActive() && (class_1297)(Object) this == class_310.method_1551().field_1724) {
            Freecam.INSTANCE.changeLookDirection(yaw * 0.15, pitch * 0.15);
            ci.cancel();
        }
    }
}
