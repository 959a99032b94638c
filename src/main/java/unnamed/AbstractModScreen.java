package unnamed;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7842;

/** Base of the mod's own full screens. */
public abstract class AbstractModScreen extends class_437 {
    protected AbstractModScreen(class_2561 title) {
        super(title);
    }

    public ButtonVariant addFixedButton(int x, int y, int width, int height, String label, ButtonVariant.Variant variant, Runnable onPress) {
        class_5250 text = class_2561.method_43470(label).method_27694(style ->
                style.method_36139(variant.textColor()).method_10982(variant.bold()));
        return method_37063(new ButtonVariant(x, y, width, height, text, variant, onPress));
    }

    public class_7842 addLabel(int x, int y, int width, int height, String text, int color) {
        class_5250 label = class_2561.method_43470(text).method_27694(style -> style.method_36139(color));
        return method_37063(new class_7842(x, y, width, height, label, this.field_22793));
    }
}
