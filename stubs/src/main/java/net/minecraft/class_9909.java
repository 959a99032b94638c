// Stand-in for Minecraft's FrameGraphBuilder (intermediary class_9909): no members needed.
package net.minecraft;

public class class_9909 {
}
