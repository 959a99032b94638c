// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): holds editable text and notifies a listener on change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private int editableColor = 0xFFE0E0E0;
    private int uneditableColor = 0xFF707070;
    private boolean textShadow = true;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    /** setText: trimmed to the max length, then the change listener is called. */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) {
            changedListener.accept(this.text);
        }
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** setMaxLength */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    /** setEditableColor */
    public void method_1868(int color) {
        this.editableColor = color;
    }

    /** setUneditableColor */
    public void method_1860(int color) {
        this.uneditableColor = color;
    }

    /** setTextShadow (guessed meaning of method_71503) */
    public void method_71503(boolean textShadow) {
        this.textShadow = textShadow;
    }

    /** keyPressed: Backspace (259) deletes the last character of the focused field. */
    @Override
    public boolean method_25404(class_11908 input) {
        if (method_25370() && input.comp_4795() == 259 && !text.isEmpty()) {
            method_1852(text.substring(0, text.length() - 1));
            return true;
        }
        return false;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
