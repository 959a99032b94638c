// Stand-in for Minecraft's World (intermediary class_1937): plain block map, entity list and vertical range.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1920, class_5539 {
    /** Block states by position; unset positions read as air. */
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    /** Entities in the world. */
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5321<class_1937> registryKey;
    private final int bottomY;
    private final int height;
    /** Registries by key, looked up through method_30349 (getRegistryManager). */
    public final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();
    private final class_5455 registryManager = class_5455.of(registries);

    protected class_1937(class_5321<class_1937> registryKey, int bottomY, int height) {
        this.registryKey = registryKey;
        this.bottomY = bottomY;
        this.height = height;
    }

    /** getRegistryKey */
    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    /** getRegistryManager */
    public class_5455 method_30349() {
        return registryManager;
    }

    /** getBlockState */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /** setBlockState(pos, state, flags): stores the state in the block map (air removes it) */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state == null || state.method_26204() == class_2246.field_10124) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.method_10062(), state);
        }
        return true;
    }

    @Override
    public int method_31605() {
        return height;
    }

    @Override
    public int method_31607() {
        return bottomY;
    }
}
