// Stand-in for Minecraft's MathHelper (intermediary class_3532): plain math helpers.
package net.minecraft;

/**
 * Math helpers; sin and cos call Math directly here, while Minecraft reads them from a lookup
 * table.
 */
public final class class_3532 {
    private class_3532() {
    }

    /** sin */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    /** cos */
    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    /** clamp(float) */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** lerp(double) */
    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** lerp(float) */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
