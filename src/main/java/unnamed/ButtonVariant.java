package unnamed;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;

/** A flat button of the settings screens, coloured by its variant from the UiScaling theme. */
public class ButtonVariant extends class_339 {
    public enum Variant {
        ACTION(UiScaling.CONTENT_SOFT, UiScaling.BORDER, UiScaling.TEXT_PRIMARY, false),
        ACTION_EXIT(UiScaling.DANGER_SOFT, UiScaling.DANGER, UiScaling.TEXT_PRIMARY, true),
        ACTION_MUTED(UiScaling.CONTENT, UiScaling.BORDER_SOFT, UiScaling.TEXT_MUTED, false),
        INLINE(UiScaling.CONTENT, UiScaling.BORDER_SOFT, UiScaling.TEXT_PRIMARY, false),
        SIDEBAR_ENABLED(UiScaling.SIDEBAR, UiScaling.ACTIVE_SOFT, UiScaling.ACTIVE, false),
        SIDEBAR_SELECTED(UiScaling.ACCENT_SOFT, UiScaling.ACCENT, UiScaling.TEXT_PRIMARY, true),
        SLOT_OFF(UiScaling.CONTENT, UiScaling.BORDER_SOFT, UiScaling.TEXT_FAINT, false),
        SLOT_ON(UiScaling.ACTIVE_SOFT, UiScaling.ACTIVE, UiScaling.TEXT_PRIMARY, true),
        SUBTAB(UiScaling.SIDEBAR, UiScaling.BORDER_SOFT, UiScaling.TEXT_MUTED, false),
        SUBTAB_SELECTED(UiScaling.ACCENT_SOFT, UiScaling.ACCENT, UiScaling.TEXT_PRIMARY, true),
        TOGGLE_OFF(UiScaling.DANGER_SOFT, UiScaling.BORDER_SOFT, UiScaling.DANGER, false),
        TOGGLE_ON(UiScaling.ACTIVE_SOFT, UiScaling.ACTIVE, UiScaling.ACTIVE, true);

        private final int background;
        private final int border;
        private final int textColor;
        private final boolean bold;

        Variant(int background, int border, int textColor, boolean bold) {
            this.background = background;
            this.border = border;
            this.textColor = textColor;
            this.bold = bold;
        }

        public int textColor() {
            return textColor;
        }

        public boolean bold() {
            return bold;
        }
    }

    private final Variant variant;
    private final Runnable onPress;

    public ButtonVariant(int x, int y, int width, int height, class_2561 text, Variant variant, Runnable onPress) {
        super(x, y, width, height, text);
        this.variant = variant;
        this.onPress = onPress;
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        onPress.run();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        int right = x + method_25368();
        int bottom = y + method_25364();
        boolean hovered = method_25405(mouseX, mouseY);
        context.method_25294(x, y, right, bottom, variant.border);
        context.method_25294(x + 1, y + 1, right - 1, bottom - 1,
                hovered ? UiScaling.lerpColor(variant.background, variant.border, 0.35f) : variant.background);
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1772 != null) {
            // the text keeps its style, so the bold the screens give a variant is drawn too
            context.method_27534(client.field_1772, method_25369(), x + method_25368() / 2,
                    y + (method_25364() - client.field_1772.field_2000) / 2 + 1, variant.textColor);
        }
    }
}
