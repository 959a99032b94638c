package unnamed;

import net.minecraft.class_332;

public final class HudOverlayRenderer {
    private HudOverlayRenderer() {
    }

    public static void render(class_332 context, float tickDelta) {
    }
}
