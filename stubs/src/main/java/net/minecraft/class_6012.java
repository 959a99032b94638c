// Stand-in for Minecraft's Pool (intermediary class_6012): a weighted pool of entries; only the type is used.
package net.minecraft;

public final class class_6012<E> {
}
