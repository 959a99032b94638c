// Stand-in for Minecraft's FluidRenderer (intermediary class_775): mixin target only.
package net.minecraft;

public class class_775 {
}
