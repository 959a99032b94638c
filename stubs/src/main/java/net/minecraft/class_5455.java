// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): looks registries up by their key.
package net.minecraft;

public interface class_5455 {
    /** getOrThrow(registryKey) */
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);
}
