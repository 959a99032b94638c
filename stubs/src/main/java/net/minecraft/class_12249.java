// Stand-in for Minecraft's RenderLayers factory (intermediary class_12249): builds render layers by name only.
package net.minecraft;

public final class class_12249 {
    private class_12249() {
    }

    /** entityTranslucent-style layer for a texture id (translucent). */
    public static class_1921 method_76000(class_2960 texture) {
        return new class_1921("entity_translucent:" + texture, true);
    }
}
