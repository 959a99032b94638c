// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): a sync id, a slot list and the cursor stack.
// Clicks act plainly: PICKUP swaps cursor and slot, QUICK_MOVE moves a stack between the container part and the
// player's 36 slots (the last 36), THROW removes one item (button 0) or the whole stack (button 1), SWAP exchanges
// with a hotbar slot. Thrown items simply vanish.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    /** slots */
    public final List<class_1735> field_7761 = new ArrayList<>();
    /** syncId */
    public final int field_7763;
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    /** addSlot */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** addPlayerSlots: 27 main slots (inventory 9-35), then the hotbar (inventory 0-8). */
    protected void method_58420(class_1263 playerInventory, int left, int top) {
        for (int i = 9; i < 36; i++) {
            method_7621(new class_1735(playerInventory, i, left, top));
        }
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(playerInventory, i, left, top));
        }
    }

    /** getSlot */
    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    /** getCursorStack */
    public class_1799 method_34255() {
        return cursorStack;
    }

    /** setCursorStack */
    public void method_34254(class_1799 stack) {
        this.cursorStack = stack;
    }

    /** onSlotClick */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (slotIndex < 0 || slotIndex >= field_7761.size()) {
            if (actionType == class_1713.field_7790) {
                cursorStack = class_1799.field_8037;
            }
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        class_1799 stack = slot.method_7677();
        switch (actionType) {
            case field_7790 -> {
                slot.method_7673(cursorStack);
                cursorStack = stack;
            }
            case field_7794 -> {
                if (stack.method_7960()) {
                    return;
                }
                int playerStart = Math.max(0, field_7761.size() - 36);
                boolean fromContainer = slotIndex < playerStart;
                int from = fromContainer ? playerStart : 0;
                int to = fromContainer ? field_7761.size() : playerStart;
                for (int i = from; i < to; i++) {
                    class_1735 target = field_7761.get(i);
                    if (target.method_7677().method_7960()) {
                        target.method_7673(stack);
                        slot.method_7673(class_1799.field_8037);
                        return;
                    }
                }
            }
            case field_7795 -> {
                if (!cursorStack.method_7960() || stack.method_7960()) {
                    return;
                }
                if (button == 0 && stack.method_7947() > 1) {
                    stack.method_7939(stack.method_7947() - 1);
                } else {
                    slot.method_7673(class_1799.field_8037);
                }
            }
            case field_7791 -> {
                if (button >= 0 && button < 9) {
                    class_1661 inventory = player.method_31548();
                    class_1799 hotbar = inventory.method_5438(button);
                    inventory.method_5447(button, stack);
                    slot.method_7673(hotbar);
                }
            }
            default -> {
            }
        }
    }
}
