// Stand-in for Minecraft's BlockView (intermediary class_1922): read-only block access interface.
package net.minecraft;

public interface class_1922 {
}
