// Stand-in for Minecraft's CameraRenderState (intermediary class_12075): per-frame camera render data, no members needed.
package net.minecraft;

public class class_12075 {
}
