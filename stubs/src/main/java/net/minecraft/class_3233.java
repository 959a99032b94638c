// Stand-in for Minecraft's ChunkRegion (intermediary class_3233): only the type is used.
package net.minecraft;

public class class_3233 {
}
