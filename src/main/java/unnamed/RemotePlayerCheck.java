package unnamed;

import net.minecraft.class_1657;
import net.minecraft.class_310;

public final class RemotePlayerCheck {
    private RemotePlayerCheck() {
    }

    public static void register() {
    }

    public static boolean isVerifiedRemotePlayer(class_310 client, class_1657 player) {
        return false;
    }
}
