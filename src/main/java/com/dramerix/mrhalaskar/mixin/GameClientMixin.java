/*
 * Hooks the client's tick, window focus changes and hasOutline query. On each tick that
 * ModuleGuard allows, DefenderClient, the auto-tool handling and Freecam run in that order. When
 * focus is lost with noGameMenuEnabled, the option field_1837 is saved in the single instance
 * field and then forced false. Regaining focus restores it. Outline decisions go to
 * PlayerOutlineHelper for the entities it claims to control.
 */
package com.dramerix.mrhalaskar.mixin;

import com.valmera.DefenderClient;

import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.AutoToolSwitcher;
import unnamed.Freecam;
import unnamed.ModConfig;
import unnamed.ModuleGuard;
import unnamed.PlayerOutlineHelper;

@Mixin(class_310.class)
public class GameClientMixin {

	/**
	 * Holds field_1837 as it was before the first forced change. Null means nothing is saved, so
	 * repeated focus losses don't overwrite the real value with false.
	 */
	@Unique
	private Boolean noGameMenu$savedPauseOnLostFocus;

	@Inject(method = "tick()V", at = @At("HEAD"))
	private void onTick(CallbackInfo ci) {
		if (!ModuleGuard.canRunProtectedLogic()) {
			return;
		}
		// The mixin is merged into class_310, so this is the client itself. The Object cast only
		// satisfies the compiler.
		class_310 client = (class_310) (Object) this;
		DefenderClient.handleTick(client);
		// Handle hold-to-switch for auto tools
		handleAutoTools(client);
		// Update Freecam
		Freecam.INSTANCE.onTick();
	}

	@Inject(method = "onWindowFocusChanged", at = @At("HEAD"))
	private void onWindowFocusChanged(boolean focused, CallbackInfo ci) {
		class_310 client = (class_310) (Object) this;
		if (client.field_1690 == null) return;
		if (focused) {
			// The restore depends only on a saved value, so it runs even if noGameMenuEnabled or
			// the guard changed while the window was unfocused.
			if (noGameMenu$savedPauseOnLostFocus != null) {
				client.field_1690.field_1837 = noGameMenu$savedPauseOnLostFocus;
				noGameMenu$savedPauseOnLostFocus = null;
			}
		} else if (ModConfig.INSTANCE.others.noGameMenuEnabled && ModuleGuard.canRunProtectedLogic()) {
			if (noGameMenu$savedPauseOnLostFocus == null) {
				noGameMenu$savedPauseOnLostFocus = client.field_1690.field_1837;
			}
			client.field_1690.field_1837 = false;
		}
	}

	@Inject(method = "hasOutline", at = @At("HEAD"), cancellable = true)
	private void onHasOutline(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
		if (!ModuleGuard.canRunProtectedLogic()) {
			return;
		}
		// Entities PlayerOutlineHelper does not control fall through to the vanilla result.
		if (PlayerOutlineHelper.INSTANCE.shouldControlOutline(entity)) {
			cir.setReturnValue(PlayerOutlineHelper.INSTANCE.shouldOutline(entity));
		}
	}

	/**
	 * Tries to select the best tool for the targeted block while the attack key is held,
	 * and finishes the tool selection once it is released.
	 */
	private static void handleAutoTools(class_310 client) {
		// Nothing happens until both field_1724 and field_1687 exist.
		if (client.field_1724 == null || client.field_1687 == null) return;

		// The key state is polled every tick. While it is down and the hit result is a block hit,
		// a tool is picked for that block's state.
		if (client.field_1690.field_1886.method_1434()) {
			if (client.field_1765 != null
					&& client.field_1765.method_17783() == class_239.class_240.field_1332) {
				// The type check above makes this cast to class_3965 valid.
				class_3965 blockHit = (class_3965) client.field_1765;
				class_2680 blockState = client.field_1687.method_8320(blockHit.method_17777());
				AutoToolSwitcher.trySelectBestTool(client, blockState);
			}
		} else {
			// This runs on every tick the key is up, not only on the tick it is released.
			AutoToolSwitcher.finishToolSelection(client);
		}
	}
}
