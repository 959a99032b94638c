package unnamed;

import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

public class XrayRenderer {
    public static final XrayRenderer INSTANCE = new XrayRenderer();

    public void register() {
    }

    public boolean isActive() {
        return false;
    }

    public void reload() {
    }

    public int getAlpha(class_2680 state, class_2338 pos) {
        return -1;
    }

    public boolean isBlocked(class_2248 block, class_2338 pos) {
        return false;
    }

    public boolean isVisualXrayActive() {
        return false;
    }

    public boolean modifyDrawSide(class_2680 state, class_1920 world, class_2338 pos, class_2350 direction, boolean original) {
        return original;
    }

    public boolean shouldForceDrawFace(class_2680 state) {
        return false;
    }

    public boolean shouldDisableChunkOcclusion() {
        return false;
    }

    public boolean shouldForceFullBrightness() {
        return false;
    }

    public int beginBlockEntityRender(class_2680 state, class_2338 pos) {
        return -1;
    }

    public void endBlockEntityRender() {
    }

    public int getActiveBlockEntityAlpha() {
        return -1;
    }
}
