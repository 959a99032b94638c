package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.Freecam;

@Mixin(class_4184.class)
public abstract class FreecamCameraMixin {

  @Shadow private boolean field_18719;
  @Shadow private float field_18718;
  @Shadow private float field_18717;

  @Shadow protected abstract void method_19327(double x, double y, double z);
  @Shadow protected abstract void method_19325(float yaw, float pitch);

  @ModifyVariable(
    method = "clipToSpace",
    at = @At("HEAD"),
    ordinal = 0,
    argsOnly = true
  )
  private float freecamClipToSpace(float original) {
    if (Freecam.INSTANCE.isActive()) {
      return 0f;
    }
    return original;
  }

  @Inject(method = "update", at = @At("TAIL"))
  private void freecamOnUpdateTail(
    class_1937 area,
    class_1297 focusedEntity,
    boolean thirdPerson,
    boolean inverseView,
    float tickDelta,
    CallbackInfo ci
  ) {
    if (Freecam.INSTANCE.isActive()) {
      this.field_18719 = true;

      this.method_19327(
        Freecam.INSTANCE.getX(tickDelta),
        Freecam.INSTANCE.getY(tickDelta),
        Freecam.INSTANCE.getZ(tickDelta)
      );

      this.method_19325(
        (float) Freecam.INSTANCE.getYaw(tickDelta),
        (float) Freecam.INSTANCE.getPitch(tickDelta)
      );
    }
  }
}
