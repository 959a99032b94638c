package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_4604;
import net.minecraft.class_897;
import net.minecraft.class_9064;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.NametagsListener;
import unnamed.RenderHideModule;
import unnamed.PlayerOutlineHelper;

/**
 * Handles both nametag hiding and custom player name rendering
 */
@Mixin(class_897.class)
public class NametagRenderMixin<T extends class_1297, S extends class_10017> {

    @Inject(method = "getDisplayName", at = @At("HEAD"), cancellable = true)
    private void onGetDisplayName(T entity, CallbackInfoReturnable<class_2561> cir) {
        if (NametagsListener.INSTANCE.shouldHideVanillaNametag(entity)) {
            cir.setReturnValue(null);
        }
    }

    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void onShouldRender(T entity, class_4604 frustum, double cameraX, double cameraY, double cameraZ, CallbackInfoReturnable<Boolean> cir) {
        if (RenderHideModule.INSTANCE.shouldHide(entity)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "updateRenderState", at = @At("TAIL"))
    private void onUpdateRenderState(T entity, S state, float tickDelta, CallbackInfo ci) {
        if (!(entity instanceof class_1657 player)) {
            return;
        }

        if (NametagsListener.INSTANCE.shouldHideVanillaNametag(player)) {
            return;
        }

        class_243 attachmentPos = player.method_56072().method_55675(class_9064.field_47745, 0, player.method_61415(tickDelta));
        if (attachmentPos == null) {
            return;
        }

        if (PlayerOutlineHelper.INSTANCE.shouldHighlightName(player)) {
            state.field_53337 = PlayerOutlineHelper.INSTANCE.getHighlightedName(player);
            state.field_53338 = attachmentPos;
            state.field_53332 = Math.min(state.field_53332, 1024D);
        }
    }
}
