// Stand-in for Minecraft's ItemConvertible (intermediary class_1935): marker interface.
package net.minecraft;

public interface class_1935 {
}
