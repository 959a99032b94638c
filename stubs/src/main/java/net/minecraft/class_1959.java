// Stand-in for Minecraft's Biome (intermediary class_1959): only the type is used.
package net.minecraft;

public final class class_1959 {
}
