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

    /** updateBlockBreakingProgress: the stand-in breaks the block in the client's world at once, as in creative. */
    public boolean method_2902(class_2338 pos, class_2350 direction) {
        class_310.method_1551().field_1687.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        return true;
    }

    private int lastSyncId;

    /** interactBlock: a block item in the main hand is placed against the face hit, as the server would place it. */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) {
        class_1799 stack = player.method_31548().method_5438(player.method_31548().field_7545);
        if (hand == class_1268.field_5808 && stack.method_7909() instanceof class_1747 blockItem) {
            class_310.method_1551().field_1687.method_8652(hitResult.method_17777().method_10093(hitResult.method_17780()),
                    blockItem.method_7711().method_9564(), 3);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /** interactEntity: a villager with a profession opens its trades (its own offer list), as the server would. */
    public class_1269 method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
        if (entity instanceof class_1646 villager && !villager.method_7231().comp_3521().method_40225(class_3852.field_17051)) {
            player.field_7512 = new class_1728(++lastSyncId, player.method_31548(), villager.method_8264());
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /** cancelBlockBreaking: nothing is in progress here. */
    public void method_2925() {
    }
}
