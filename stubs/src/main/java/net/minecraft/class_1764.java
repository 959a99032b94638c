// Stand-in for Minecraft's CrossbowItem (intermediary class_1764).
package net.minecraft;

public class class_1764 extends class_1792 {
    public class_1764(String name) {
        super(name, 465, 1.0F);
    }

    /** isCharged(stack): the stack carries a CHARGED_PROJECTILES component other than DEFAULT. */
    public static boolean method_7781(class_1799 stack) {
        return stack.method_58695(class_9334.field_49649, class_9278.field_49298) != class_9278.field_49298;
    }
}
