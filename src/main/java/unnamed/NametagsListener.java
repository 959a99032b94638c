package unnamed;

import net.minecraft.class_1297;

public class NametagsListener {
    public static final NametagsListener INSTANCE = new NametagsListener();

    public void register() {
    }

    public void onDeactivate() {
    }

    public boolean shouldHideVanillaNametag(class_1297 entity) {
        return false;
    }
}
