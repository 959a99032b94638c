// Stand-in for Minecraft's BlockEntityRenderState (intermediary class_11954): plain per-frame block entity render data.
package net.minecraft;

public class class_11954 {
    /** pos */
    public class_2338 field_62673;
    /** blockState */
    public class_2680 field_62674;
}
