// Stand-in for Minecraft's OrderedRenderCommandQueue (intermediary class_11659): render submit queue interface.
package net.minecraft;

public interface class_11659 {
}
