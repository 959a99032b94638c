// Stand-in for Minecraft's EntityRenderState (intermediary class_10017): plain per-frame entity render data.
package net.minecraft;

public class class_10017 {
    /** displayName */
    public class_2561 field_53337;
    /** nameLabelPos */
    public class_243 field_53338;
    /** squaredDistanceToCamera */
    public double field_53332;
}
