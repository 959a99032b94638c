// Stand-in for Minecraft's RegistryWrapper (intermediary class_7225): streams a registry's entries.
package net.minecraft;

import java.util.stream.Stream;

public interface class_7225<T> {
    /** streamEntries */
    Stream<class_6880.class_6883<T>> method_42017();

    /** Stand-in for RegistryWrapper.Impl (intermediary class_7226). */
    interface class_7226<T> extends class_7225<T> {
    }

    /** Stand-in for RegistryWrapper.WrapperLookup (intermediary class_7874): registries by key. */
    interface class_7874 {
        /** getOrThrow(registryKey) */
        <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey);
    }
}
