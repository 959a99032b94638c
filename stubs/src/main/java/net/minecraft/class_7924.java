// Stand-in for Minecraft's RegistryKeys (intermediary class_7924): the registry keys the mod names.
package net.minecraft;

public final class class_7924 {
    /** ENCHANTMENT */
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.method_29180(class_2960.method_60655("minecraft", "enchantment"));

    private class_7924() {
    }
}
