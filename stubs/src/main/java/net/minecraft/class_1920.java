// Stand-in for Minecraft's BlockRenderView (intermediary class_1920): world view used by block renderers.
package net.minecraft;

public interface class_1920 extends class_1922 {
}
