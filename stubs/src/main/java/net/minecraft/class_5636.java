// Stand-in for Minecraft's CameraSubmersionType (intermediary class_5636).
package net.minecraft;

public enum class_5636 {
    /** NONE */
    field_27888
}
