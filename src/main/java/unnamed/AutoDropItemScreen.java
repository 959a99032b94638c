package unnamed;

import net.minecraft.class_310;
import net.minecraft.class_437;

/** The items Auto Drop throws away (AutomationConfig.autoDropItems), as item specs. */
public class AutoDropItemScreen extends ItemPickerScreen {
    public AutoDropItemScreen(class_437 parent) {
        super(parent, "ATILACAK ITEMLER", ItemNames.buildSelectableEntries(class_310.method_1551()),
                () -> AutomationConfig.INSTANCE.autoDropItems, Integer.MAX_VALUE, AutomationConfig::save);
    }
}
