package com.dramerix.mrhalaskar.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.AutoToolSwitcher;

@Mixin(class_636.class)
public class AutoToolAttackMixin {

    @Inject(method = "attackBlock", at = @At("HEAD"))
    private void autoTool$onAttackBlock(class_2338 pos, class_2350 dir,
            CallbackInfoReturnable<Boolean> ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        class_2680 state = client.field_1687.method_8320(pos);
        AutoToolSwitcher.trySelectBestTool(client, state);
    }
}
