// Stand-in for Minecraft's SimpleRegistry (intermediary class_2370): insertion-ordered id -> value map with an optional default value.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2370<T> implements class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new IdentityHashMap<>();
    private final T defaultValue;

    /** defaultValue is returned by get for unknown ids (a DefaultedRegistry); may be null. */
    public class_2370(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Plain add used by class_2378.method_10230 (register). */
    public void add(class_2960 id, T value) {
        byId.put(id, value);
        idOf.put(value, id);
    }

    @Override
    public class_2960 method_10221(T value) {
        return idOf.get(value);
    }

    @Override
    public T method_63535(class_2960 id) {
        T value = id == null ? null : byId.get(id);
        return value != null ? value : defaultValue;
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    @Override
    public Stream<T> method_10220() {
        return byId.values().stream();
    }

    private class_5321<? extends class_2378<T>> registryKey;
    private final Map<T, class_6880.class_6883<T>> references = new IdentityHashMap<>();

    /** A registry that knows its own key (the real constructor takes the key), so references carry full keys. */
    public class_2370(class_5321<? extends class_2378<T>> registryKey, T defaultValue) {
        this(defaultValue);
        this.registryKey = registryKey;
    }

    /** streamEntries: one cached reference per registered value, in registration order. */
    @Override
    public Stream<class_6880.class_6883<T>> method_42017() {
        class_5321<? extends class_2378<T>> key = registryKey != null ? registryKey
                : class_5321.method_29180(class_2960.method_60655("minecraft", "unnamed"));
        return byId.entrySet().stream().map(e -> references.computeIfAbsent(e.getValue(),
                v -> new class_6880.class_6883<>(class_5321.method_29179(key, e.getKey()), v)));
    }
}
