// Stand-in for Minecraft's InactivityFpsLimiter (intermediary class_9919): mixin target only.
package net.minecraft;

public class class_9919 {
}
