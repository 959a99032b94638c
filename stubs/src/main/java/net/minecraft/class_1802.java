// Stand-in for Minecraft's Items (intermediary class_1802): the items the mod names. class_7923.field_41178 registers them.
// Must not touch class_7923 itself (class_7923's initializer reads these fields).
package net.minecraft;

public final class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = new class_1792("Air");
    /** ENCHANTED_BOOK */
    public static final class_1792 field_8598 = new class_1792("Enchanted Book");
    /** BONE */
    public static final class_1792 field_8606 = new class_1792("Bone");
    /** ARROW */
    public static final class_1792 field_8107 = new class_1792("Arrow");

    private class_1802() {
    }
    /** BOOK */
    public static final class_1792 field_8529 = new class_1792("Book");
}
