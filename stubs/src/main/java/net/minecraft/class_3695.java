// Stand-in for Minecraft's Profiler (intermediary class_3695): no members needed.
package net.minecraft;

public interface class_3695 {
}
