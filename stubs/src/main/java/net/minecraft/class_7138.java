// Stand-in for Minecraft's NoiseConfig (intermediary class_7138): only the type is used.
package net.minecraft;

public final class class_7138 {
}
