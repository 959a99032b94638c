// Stand-in for Minecraft's DrawContext (intermediary class_332): draw calls accepted and ignored (no renderer).
package net.minecraft;

public class class_332 {
    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** fillGradient */
    public void method_25296(int startX, int startY, int endX, int endY, int colorStart, int colorEnd) {
    }

    /** drawStrokedRectangle (border) */
    public void method_73198(int x, int y, int width, int height, int color) {
    }

    /** drawTextWithShadow */
    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
    }

    /** drawText */
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
    }

    /** drawCenteredTextWithShadow */
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
    }

    /** drawItem */
    public void method_51427(class_1799 stack, int x, int y) {
    }

    /** drawCenteredTextWithShadow (text with its style) */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
    }
}
