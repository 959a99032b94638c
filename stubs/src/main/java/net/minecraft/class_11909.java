// Stand-in for Minecraft's Click (intermediary class_11909, a record in 1.21.9): mouse position plus the button pressed.
package net.minecraft;

/** comp_4798 x, comp_4799 y; button is the mouse button (0 = left). */
public record class_11909(double comp_4798, double comp_4799, int button) {
    /** button */
    public int method_74245() {
        return button;
    }
}
