// Stand-in for Minecraft's ItemEntity (intermediary class_1542): a dropped item stack in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1799 stack) {
        this.stack = stack;
    }

    /** getStack */
    public class_1799 method_6983() {
        return stack;
    }

    /** setStack */
    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }
}
