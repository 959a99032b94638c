/*
 * Drops configured items from the open screen's slots on the client, acting on at most one slot
 * per client tick. register hooks onTick into the end of each client tick, gated by the config
 * flag and ModuleGuard. onTick maps container, main-inventory and hotbar positions to handler slot
 * indices, scans them in that order, and hands the first stack matched by getDropTargetSpec to
 * throwCheckedSlot. The shared tick field acts as a cooldown: a throw sets it from getDropDelay,
 * and each later tick that finds a target spends one unit instead of acting.
 */
package unnamed;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_310;

public class AutoDrop {
    public static final AutoDrop INSTANCE = new AutoDrop();

    /**
     * Cooldown counter, decremented only on ticks where a target is found; ticks with nothing to
     * drop leave it unchanged.
     */
    public int tick = 0;

    public AutoDrop() {
    }

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!AutomationConfig.INSTANCE.autoDropEnabled) return;
            if (!ModuleGuard.canRunProtectedLogic()) return;
            onTick(client);
        });
    }

    /**
     * Resetting here keeps a new activation from waiting out a cooldown left over from before.
     */
    public void onActivate() {
        this.tick = 0;
    }

    public void onDeactivate() {
        this.tick = 0;
    }

    public void onTick(final class_310 client) {
        if (client.field_1724 == null || client.field_1761 == null) return;
        final AutomationConfig config = AutomationConfig.INSTANCE;
        final class_1703 handler = client.field_1724.field_7512;
        final int syncId = handler.field_7763;

        // containerEnd: number of container slots before the player inventory
        // mainInventoryStart: index of the first player main-inventory slot
        final int containerEnd;
        final int mainInventoryStart;
        // For a class_1723 handler the main inventory starts at slot 9, so storage index 9 maps to
        // slot 9 and hotbar index 0 maps to slot 36; otherwise the player slots follow the
        // container slots directly.
        if (handler instanceof class_1723) {
            containerEnd = 0;
            mainInventoryStart = 9;
        } else {
            containerEnd = handler.field_7761.size() - InventoryListener.PLAYER_SLOTS;
            mainInventoryStart = containerEnd;
        }

        // In the player's own screen containerEnd is 0, so this pass is skipped.
        if (config.autoDropContainer && containerEnd > 0) {
            for (int slot = 0; slot < containerEnd; slot++) {
                final class_1799 stack = getSlotStack(handler, slot);
                if (stack.method_7960()) continue;
                final String targetItem = getDropTargetSpec(stack);
                if (targetItem == null) continue;
                // On its first target, each pass returns whether it waits or acts, so later slots
                // and later passes are not reached that tick.
                if (tick > 0) {
                    tick--;
                    return;
                }
                throwCheckedSlot(client, handler, syncId, slot, targetItem, config);
                return;
            }
        }

        if (config.autoDropInventory) {
            for (int storageIndex = 9; storageIndex < 36; storageIndex++) {
                // Example: storage index 9 maps to mainInventoryStart and index 35 to
                // mainInventoryStart + 26.
                final int slot = (mainInventoryStart + (storageIndex - 9));
                final class_1799 stack = getSlotStack(handler, slot);
                if (stack.method_7960()) continue;
                final String targetItem = getDropTargetSpec(stack);
                if (targetItem == null) continue;
                if (tick > 0) {
                    tick--;
                    return;
                }
                throwCheckedSlot(client, handler, syncId, slot, targetItem, config);
                return;
            }
        }

        if (config.autoDropHotbar) {
            for (int hotbarIndex = 0; hotbarIndex < 9; hotbarIndex++) {
                // the hotbar follows the 27 main-inventory slots
                final int slot = (mainInventoryStart + 27 + hotbarIndex);
                final class_1799 stack = getSlotStack(handler, slot);
                if (stack.method_7960()) continue;
                final String targetItem = getDropTargetSpec(stack);
                if (targetItem == null) continue;
                if (tick > 0) {
                    tick--;
                    return;
                }
                throwCheckedSlot(client, handler, syncId, slot, targetItem, config);
                return;
            }
        }
    }

    public int getDropDelay(final AutomationConfig config) {
        // Passes bounds 0 and 20 to ModuleGuard.clampModuleDelay; a result of 0 lets the very next
        // tick act again.
        return ModuleGuard.clampModuleDelay(config.autoDropDelay, 0, 20);
    }

    /**
     * Re-checks state before acting, since the slot was chosen earlier: the handler must still be
     * the open one with the same syncId, and the slot must still hold a stack that matches
     * targetItem and is still a drop target. Returns true only when it issued the method_2906 call
     * with button 1 and class_1713.field_7795 and restarted the cooldown.
     */
    public boolean throwCheckedSlot(final class_310 client, final class_1703 handler, final int syncId, final int slot, final String targetItem, final AutomationConfig config) {
        if (client.field_1724 == null || client.field_1761 == null) return false;
        if (handler != client.field_1724.field_7512 || syncId != handler.field_7763)
            return false;
        // don't throw while something is held on the cursor
        if (!handler.method_34255().method_7960()) return false;

        final class_1799 stack = getSlotStack(handler, slot);
        if (stack.method_7960()) return false;
        if (!ItemNames.matches(stack, targetItem)) return false;
        if (getDropTargetSpec(stack) == null) return false;

        client.field_1761.method_2906(syncId, slot, 1, class_1713.field_7795, client.field_1724);
        tick = getDropDelay(config);
        return true;
    }

    public class_1799 getSlotStack(final class_1703 handler, final int slot) {
        // For an out-of-range index or a null handler, returns the class_1799.field_8037 constant
        // instead of indexing the slot list.
        if (handler != null && slot >= 0 && slot < handler.field_7761.size())
            return handler.method_7611(slot).method_7677();
        return class_1799.field_8037;
    }

    public String getDropTargetSpec(final class_1799 stack) {
        // Callers treat a null result as meaning the stack is not a drop target, and otherwise
        // pass the returned spec on to throwCheckedSlot.
        return ItemNames.firstMatchingSpec(stack, AutomationConfig.INSTANCE.autoDropItems);
    }
}
