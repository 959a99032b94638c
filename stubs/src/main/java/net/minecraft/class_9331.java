// Stand-in for Minecraft's ComponentType (intermediary class_9331): a typed key for item stack components.
package net.minecraft;

public interface class_9331<T> {
}
