// Stand-in for Minecraft's KeyInput (intermediary class_11908, a record in 1.21.9): a GLFW key code, scancode and modifiers.
package net.minecraft;

/** comp_4795 key, comp_4796 scancode, comp_4797 modifiers */
public record class_11908(int comp_4795, int comp_4796, int comp_4797) {
}
