// Stand-in for Minecraft's BlockEntityRenderDispatcher (intermediary class_824): mixin target only.
package net.minecraft;

public class class_824 {
}
