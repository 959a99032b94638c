// Stand-in for Minecraft's BuiltinRegistries (intermediary class_7887): a lookup holding a small built-in enchantment registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7887 {
    private static class_7225.class_7874 lookup;

    private class_7887() {
    }

    /** createWrapperLookup: registries by key; only ENCHANTMENT is built in here. */
    public static class_7225.class_7874 method_46817() {
        if (lookup == null) {
            // Only six enchantments, each with just a name and a max level, are registered here,
            // unlike Minecraft, which bootstraps its full enchantment set with complete
            // definitions.
            class_2370<class_1887> enchantments = new class_2370<>(class_7924.field_41265, null);
            register(enchantments, "sharpness", "Sharpness", 5);
            register(enchantments, "efficiency", "Efficiency", 5);
            register(enchantments, "unbreaking", "Unbreaking", 3);
            register(enchantments, "fortune", "Fortune", 3);
            register(enchantments, "silk_touch", "Silk Touch", 1);
            register(enchantments, "mending", "Mending", 1);
            Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();
            registries.put(class_7924.field_41265, enchantments);
            lookup = new class_7225.class_7874() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
                    class_2378<?> registry = registries.get(registryKey);
                    if (registry == null) {
                        throw new IllegalStateException("Missing registry: " + registryKey);
                    }
                    return (class_7225.class_7226<T>) registry;
                }
            };
        }
        return lookup;
    }

    private static void register(class_2370<class_1887> registry, String path, String name, int maxLevel) {
        class_2378.method_10230(registry, class_2960.method_60655("minecraft", path), new class_1887(class_2561.method_43470(name), maxLevel));
    }
}
