// Stand-in for Minecraft's LightmapTextureManager (intermediary class_765): mixin target only.
package net.minecraft;

public class class_765 {
}
