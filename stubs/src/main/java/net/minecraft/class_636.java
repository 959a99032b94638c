// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): clicks act directly on the
// player's open screen handler; nothing is sent anywhere.
package net.minecraft;

public class class_636 {
    public class_636() {
    }

    /** clickSlot: applies the click if syncId is the player's open handler. */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        class_1703 handler = player.field_7512;
        if (handler != null && handler.field_7763 == syncId) {
            handler.method_7593(slotId, button, actionType, player);
        }
    }

    /** slotChangedState: the real one only informs the server; the handler is already updated. */
    public void method_54634(int slot, int screenHandlerId, boolean newState) {
    }

    /** attackBlock: no block breaking here; reports the attack as started. */
    public boolean method_2910(class_2338 pos, class_2350 direction) {
        return true;
    }
}
