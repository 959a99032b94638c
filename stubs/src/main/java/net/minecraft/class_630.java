// Stand-in for Minecraft's ModelPart (intermediary class_630): no members needed.
package net.minecraft;

public final class class_630 {
}
