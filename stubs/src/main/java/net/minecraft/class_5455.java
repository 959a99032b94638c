// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): looks registries up by their key.
package net.minecraft;

public interface class_5455 {
    /** getOrThrow(registryKey) */
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    /** Stand-in helper: a manager over a map of registries by key; a missing one throws, as getOrThrow does. */
    static class_5455 of(java.util.Map<class_5321<?>, class_2378<?>> registries) {
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                class_2378<?> registry = registries.get(key);
                if (registry == null) {
                    throw new IllegalStateException("Missing registry: " + key);
                }
                return (class_2378<E>) registry;
            }
        };
    }
}
