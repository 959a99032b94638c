package unnamed;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ItemPickerScreen extends class_437 {
    public enum Mode {
        ITEM_ORDER,
        ORDER_DROP,
        ORDER_SNIPER
    }

    private final class_437 parent;
    private final Mode mode;

    public ItemPickerScreen(class_437 parent, Mode mode) {
        super(class_2561.method_43470(""));
        this.parent = parent;
        this.mode = mode;
    }
}
