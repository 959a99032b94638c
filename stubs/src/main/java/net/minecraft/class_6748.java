// Stand-in for Minecraft's Blender (intermediary class_6748): only the type is used.
package net.minecraft;

public class class_6748 {
}
