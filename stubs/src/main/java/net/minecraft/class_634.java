// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): its registry manager and the chat commands sent; no network.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_634 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    private final class_5455 registryManager = new class_5455() {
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

    /** getRegistryManager */
    public class_5455 method_29091() {
        return registryManager;
    }

    public void putRegistry(class_5321<?> key, class_2378<?> registry) {
        registries.put(key, registry);
    }

    private final java.util.List<String> sentCommands = new java.util.ArrayList<>();

    /** sendChatCommand: the command without its "/"; the stand-in keeps what was sent, oldest first. */
    public void method_45730(String command) {
        sentCommands.add(command);
    }

    /** Stand-in helper: the commands sent with method_45730. */
    public java.util.List<String> getSentCommands() {
        return sentCommands;
    }
}
