// Stand-in for Minecraft's BiomeSource (intermediary class_1966): only the type is used (ChunkGenerator's constructor).
package net.minecraft;

public abstract class class_1966 {
}
