// Stand-in for Minecraft's WorldRenderState (intermediary class_11658): per-frame world render data, no members needed.
package net.minecraft;

public class class_11658 {
}
