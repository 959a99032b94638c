// Stand-in for Minecraft's Model (intermediary class_3879): generic model over its render state, no members needed.
package net.minecraft;

public abstract class class_3879<S> {
}
