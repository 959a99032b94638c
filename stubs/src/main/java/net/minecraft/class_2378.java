// Stand-in for Minecraft's Registry (intermediary class_2378): id <-> value lookup; class_2370 is the plain implementation.
package net.minecraft;

import java.util.stream.Stream;

public interface class_2378<T> extends class_7225.class_7226<T> {
    /** getId(value): null when not registered */
    class_2960 method_10221(T value);

    /** get(Identifier): the value, or the registry's default (null if none) */
    T method_63535(class_2960 id);

    /** containsId */
    boolean method_10250(class_2960 id);

    /** stream */
    Stream<T> method_10220();

    /** register(registry, id, entry) */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }
}
