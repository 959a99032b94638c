// Stand-in for Minecraft's TextWidget (intermediary class_7842): a non-interactive label.
package net.minecraft;

public class class_7842 extends class_339 {
    private final class_327 textRenderer;

    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
        this.field_22763 = false;
    }

    /**
     * Draws nothing here; Minecraft's TextWidget draws its text.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
