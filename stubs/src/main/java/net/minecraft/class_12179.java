// Stand-in for Minecraft 1.21.9's gizmo draw style (intermediary class_12179): fill colour or stroke colour and width.
package net.minecraft;

public final class class_12179 {
    public final int fillColor;
    public final int strokeColor;
    public final float strokeWidth;

    private class_12179(int fillColor, int strokeColor, float strokeWidth) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    /** filled(argb) */
    public static class_12179 method_75539(int argb) {
        return new class_12179(argb, 0, 0.0F);
    }

    /** stroked(argb, width) */
    public static class_12179 method_75536(int argb, float width) {
        return new class_12179(0, argb, width);
    }
}
