// Stand-in for Minecraft's BiomeAccess (intermediary class_4543): only the type is used.
package net.minecraft;

public class class_4543 {
}
