// Stand-in for Minecraft's Slot (intermediary class_1735): one index of an inventory, shown in a screen handler.
package net.minecraft;

public class class_1735 {
    /** inventory */
    public final class_1263 field_7871;
    /** id: position in the handler's slot list */
    public int field_7874;
    private final int index;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
    }

    /** getStack */
    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    /** setStackNoCallbacks */
    public void method_7673(class_1799 stack) {
        field_7871.method_5447(index, stack);
    }

    /** getIndex */
    public int method_34266() {
        return index;
    }
}
