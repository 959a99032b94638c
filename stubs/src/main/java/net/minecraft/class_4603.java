// Stand-in for Minecraft's InGameOverlayRenderer (intermediary class_4603): mixin target only.
package net.minecraft;

public class class_4603 {
}
