// Stand-in for Minecraft's VerticalBlockSample (intermediary class_4966): only the type is used.
package net.minecraft;

public interface class_4966 {
}
