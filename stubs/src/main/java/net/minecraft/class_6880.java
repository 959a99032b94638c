// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a value with its registry key, if any.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    /** value */
    T comp_349();

    /** getKey */
    Optional<class_5321<T>> method_40230();

    /** matchesKey */
    default boolean method_40225(class_5321<T> key) {
        return method_40230().map(key::equals).orElse(false);
    }

    /** isIn(tag): a plain entry belongs to no tag. */
    default boolean method_40220(class_6862<T> tag) {
        return false;
    }

    /** Stand-in for RegistryEntry.Reference (intermediary class_6883): a registered value and its key. */
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        /** registryKey */
        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(key);
        }

        /** The tags this entry is in; tests fill it. */
        public final java.util.Set<class_6862<T>> tags = new java.util.HashSet<>();

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
