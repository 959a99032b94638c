// Stand-in for Minecraft's Registries (intermediary class_7923): the static BLOCK and ITEM registries; tests register into them.
package net.minecraft;

public final class class_7923 {
    /** BLOCK (defaulted to air) */
    public static final class_2378<class_2248> field_41175 = new class_2370<>(class_2246.field_10124);
    /** ITEM (defaulted to air) */
    public static final class_2378<class_1792> field_41178 = new class_2370<>(class_1802.field_8162);

    static {
        class_2378.method_10230(field_41175, class_2960.method_60655("minecraft", "air"), class_2246.field_10124);
        class_2378.method_10230(field_41178, class_2960.method_60655("minecraft", "air"), class_1802.field_8162);
    }

    private class_7923() {
    }

    /** The items of class_1802 besides air. */
    static {
        class_2378.method_10230(field_41178, class_2960.method_60655("minecraft", "enchanted_book"), class_1802.field_8598);
        class_2378.method_10230(field_41178, class_2960.method_60655("minecraft", "bone"), class_1802.field_8606);
        class_2378.method_10230(field_41178, class_2960.method_60655("minecraft", "arrow"), class_1802.field_8107);
    }

    static {
        class_2378.method_10230(field_41178, class_2960.method_60655("minecraft", "book"), class_1802.field_8529);
    }

    /** ENTITY_TYPE (no default) */
    public static final class_2378<class_1299<?>> field_41177 = new class_2370<>(null);
}
