// Stand-in for Minecraft 1.21.9's text gizmo style (intermediary class_12188): a colour and a scale.
package net.minecraft;

public final class class_12188 {
    public final int color;
    public final float scale;

    private class_12188(int color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    /** a style in the given ARGB colour, scale 1 */
    public static class_12188 method_75566(int argb) {
        return new class_12188(argb, 1.0F);
    }

    /** withScale */
    public class_12188 method_75565(float scale) {
        return new class_12188(color, scale);
    }
}
