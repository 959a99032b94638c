// Stand-in for Minecraft's batching render command queue (intermediary class_11788): mixin target only.
package net.minecraft;

public class class_11788 {
}
