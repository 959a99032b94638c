// Stand-in for Minecraft's Screen (intermediary class_437): title, size, client, a list of child widgets; plain input dispatch.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 implements class_364, class_4068 {
    /** title */
    protected final class_2561 field_22785;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    /** client */
    protected class_310 field_22787;
    /** textRenderer */
    protected class_327 field_22793;

    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** getTitle */
    public class_2561 method_25440() {
        return field_22785;
    }

    /** init(client, width, height): stores client and size, clears children, then calls init(). */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** close: the real Screen.close sets the client's screen to null. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** removed */
    public void method_25432() {
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }

    /** renderBackground */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** render: renders every drawable child in order. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : new ArrayList<>(drawables)) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** addDrawableChild */
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        drawables.add(child);
        children.add(child);
        return child;
    }

    /** clearChildren */
    protected void method_37067() {
        drawables.clear();
        children.clear();
        focused = null;
    }

    /** children */
    public List<? extends class_364> method_25396() {
        return children;
    }

    /** getFocused */
    public class_364 method_25399() {
        return focused;
    }

    /** setFocused */
    public void method_25395(class_364 element) {
        if (focused != null) {
            focused.method_25365(false);
        }
        focused = element;
        if (element != null) {
            element.method_25365(true);
        }
    }

    /** mouseClicked: the first child under the point gets focus and the click. */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_364 child : new ArrayList<>(children)) {
            if (child.method_25405(click.comp_4798(), click.comp_4799())) {
                method_25395(child);
                return child.method_25402(click, doubled);
            }
        }
        return false;
    }

    /** mouseScrolled: goes to the first child under the point. */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (class_364 child : new ArrayList<>(children)) {
            if (child.method_25405(mouseX, mouseY)) {
                return child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
            }
        }
        return false;
    }

    /** keyPressed: Escape (256) closes the screen; other keys go to the focused child. */
    @Override
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == 256) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(input);
    }
}
