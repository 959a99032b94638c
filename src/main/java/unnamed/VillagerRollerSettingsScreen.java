package unnamed;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class VillagerRollerSettingsScreen extends class_437 {
    private final class_437 parent;

    public VillagerRollerSettingsScreen(class_437 parent) {
        super(class_2561.method_43470(""));
        this.parent = parent;
    }
}
