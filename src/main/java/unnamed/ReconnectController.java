package unnamed;

import net.minecraft.class_310;
import net.minecraft.class_642;

public final class ReconnectController {
    public static class_642 lastServerInfo;

    private ReconnectController() {
    }

    public static void init() {
    }

    public static void onTick(class_310 client) {
    }
}
