/*
 * A clickable row for the HUD tab. Each click flips the row's own boolean and passes the new value
 * to onChange. Each render draws a background that lightens under the mouse, a switch box at the
 * right edge coloured by the value, and the label centred vertically at the left.
 */
package unnamed;

import java.util.function.Consumer;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;

/** One row of the HUD tab: a label and an on/off switch that hands its new value on when clicked. */
public class HudSettingRow extends class_339 {
    private boolean value;
    private final Consumer<Boolean> onChange;

    public HudSettingRow(int x, int y, int width, int height, String label, boolean value, Consumer<Boolean> onChange) {
        super(x, y, width, height, class_2561.method_43470(label));
        this.value = value;
        this.onChange = onChange;
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        // The value is flipped before accept, so the callback always receives the new state.
        value = !value;
        onChange.accept(value);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        int right = x + method_25368();
        int bottom = y + method_25364();
        context.method_25294(x, y, right, bottom, method_25405(mouseX, mouseY) ? UiScaling.CONTENT_SOFT : UiScaling.CONTENT);
        // The switch is as wide as the row is high, but never less than 18. For example, a row 20
        // high gives a 20-wide switch and a row 12 high gives an 18-wide one.
        int switchWidth = Math.max(18, method_25364());
        context.method_25294(right - switchWidth - 4, y + 3, right - 4, bottom - 3, value ? UiScaling.ACTIVE : UiScaling.BORDER_SOFT);
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1772 != null) {
            // Integer centring: for a row 20 high and a font 9 high, the text sits at y + 5 + 1 =
            // y + 6.
            context.method_27535(client.field_1772, method_25369(), x + 6,
                    y + (method_25364() - client.field_1772.field_2000) / 2 + 1, UiScaling.TEXT_PRIMARY);
        }
    }
}
