// Stand-in for Minecraft's BlockModelRenderer (intermediary class_778): mixin target only.
package net.minecraft;

public class class_778 {
}
