// Stand-in for Minecraft's Heightmap (intermediary class_2902): only the nested Type enum is used.
package net.minecraft;

public class class_2902 {
    /** Heightmap.Type */
    public enum class_2903 {
        /** WORLD_SURFACE */
        field_13202,
        /** MOTION_BLOCKING */
        field_13197
    }
}
