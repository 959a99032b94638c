// Stand-in for Minecraft's Formatting enum (intermediary class_124): only the constants the mod uses.
package net.minecraft;

public enum class_124 {
    /** GREEN */
    field_1060(0x55FF55),
    /** RED */
    field_1061(0xFF5555),
    /** BOLD */
    field_1067(null),
    /** WHITE */
    field_1068(0xFFFFFF),
    /** AQUA */
    field_1075(0x55FFFF);

    private final Integer colorValue;

    class_124(Integer colorValue) {
        this.colorValue = colorValue;
    }

    /** getColorValue: RGB, or null for modifiers */
    public Integer method_532() {
        return colorValue;
    }
}
