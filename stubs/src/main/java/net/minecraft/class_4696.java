// Stand-in for Minecraft's RenderLayers (intermediary class_4696): mixin target only.
package net.minecraft;

public class class_4696 {
}
