// Stand-in for Minecraft's BlockRenderLayer (intermediary class_11515): chunk render layer enum.
package net.minecraft;

public enum class_11515 {
    /** TRANSLUCENT */
    field_60926
}
