// Stand-in for Minecraft's SpawnGroup (intermediary class_1311): mob spawn categories.
package net.minecraft;

public enum class_1311 {
    /** MONSTER */
    field_6302,
    /** CREATURE */
    field_6294
}
