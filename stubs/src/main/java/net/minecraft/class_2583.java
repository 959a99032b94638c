// Stand-in for Minecraft's Style (intermediary class_2583): immutable text colour and bold flag.
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
    /** EMPTY */
    public static final class_2583 field_24360 = new class_2583(null, null);

    private final Integer color;
    private final Boolean bold;

    private class_2583(Integer color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    /** isBold */
    public boolean method_10984() {
        return bold == Boolean.TRUE;
    }

    /** withColor(int) */
    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, bold);
    }

    /** withBold */
    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold);
    }

    /** withFormatting: colours set the colour, BOLD sets bold. */
    public class_2583 method_10977(class_124 formatting) {
        if (formatting.method_532() != null) {
            return new class_2583(formatting.method_532(), bold);
        }
        if (formatting == class_124.field_1067) {
            return new class_2583(color, true);
        }
        // Any other formatting, such as italic or RESET, leaves the style unchanged here, while
        // Minecraft's Style applies it, and RESET gives the empty style.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold);
    }
}
