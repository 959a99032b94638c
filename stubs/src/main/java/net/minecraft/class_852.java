// Stand-in for Minecraft's ChunkOcclusionDataBuilder (intermediary class_852): mixin target only.
package net.minecraft;

public class class_852 {
}
