package com.dramerix.mrhalaskar.mixin;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.dramerix.mrhalaskar.TikTikMod;

import net.minecraft.class_11658;
import net.minecraft.class_12180;
import net.minecraft.class_3695;
import net.minecraft.class_4604;
import net.minecraft.class_761;
import net.minecraft.class_9779;
import net.minecraft.class_9909;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.NametagsListener;
import unnamed.TrajectoriesListener;
import unnamed.BlockEsp;

@Mixin(class_761.class)
public class BlockEspRenderMixin {

    @Inject(method = "renderMain", at = @At("HEAD"), require = 0)
    private void renderBlockEsp(class_9909 frameGraphBuilder, class_4604 frustum, Matrix4f projectionMatrix,
            GpuBufferSlice fogBuffer, boolean renderBlockOutline, class_11658 renderState,
            class_9779 tickCounter, class_3695 profiler, CallbackInfo ci) {
        try (class_12180.class_12181 scope = ((class_761) (Object) this).method_75414()) {
            BlockEsp.INSTANCE.renderWorld(tickCounter.method_60637(false));
            TrajectoriesListener.INSTANCE.renderWorld(tickCounter.method_60637(false));
            NametagsListener.INSTANCE.renderWorld(tickCounter.method_60637(false));
        } catch (RuntimeException e) {
            TikTikMod.LOGGER.warn("Skipping Kestrel world overlays after a render error.", e);
        }
    }
}
