// Stand-in for Minecraft's SimpleInventory (intermediary class_1277): a fixed-size list of stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Every slot starts as the shared empty stack, and reads outside the list return it too.
 */
public class class_1277 implements class_1263 {
    private final List<class_1799> stacks;

    public class_1277(int size) {
        stacks = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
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
