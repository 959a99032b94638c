// Stand-in for Minecraft's BlockModelPart (intermediary class_10889): marker type for baked block model parts.
package net.minecraft;

public interface class_10889 {
}
