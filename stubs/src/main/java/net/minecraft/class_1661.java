// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots (0-8 hotbar), 4 armor, 1 offhand.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 implements class_1263 {
    /** selectedSlot */
    public int field_7545;
    /** player */
    public final class_1657 field_7546;

    private final List<class_1799> stacks = new ArrayList<>();

    public class_1661(class_1657 player) {
        this.field_7546 = player;
        for (int i = 0; i < 41; i++) {
            stacks.add(class_1799.field_8037);
        }
    }

    /** size */
    @Override
    public int method_5439() {
        return stacks.size();
    }

    /** getStack */
    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
    }

    /** setStack */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }
}
