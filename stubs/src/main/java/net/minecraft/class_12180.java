// Stand-in for Minecraft 1.21.9's gizmo drawing entry point (intermediary class_12180): accepts draw calls and draws nothing.
package net.minecraft;

public final class class_12180 {
    private class_12180() {
    }

    /** box(Box, style) */
    public static Properties method_75541(class_238 box, class_12179 style) {
        return new Properties();
    }

    /** face of a box from min/max corners on one side */
    public static Properties method_75548(class_243 min, class_243 max, class_2350 side, class_12179 style) {
        return new Properties();
    }

    /** line(from, to, argb, width) */
    public static Properties method_75546(class_243 from, class_243 to, int argb, float width) {
        return new Properties();
    }

    /** Returned by the draw calls (real intermediary name not needed by the mod); options are no-ops. */
    public static final class Properties {
        /** an option applied to the submitted gizmo (ignore occlusion); no-op here */
        public Properties method_75533() {
            return this;
        }
    }

    /** Collection scope opened by the world renderer around gizmo submission; closing does nothing. */
    public static class class_12181 implements AutoCloseable {
        @Override
        public void close() {
        }
    }

    /** billboardText(text, pos, style): a text label facing the camera */
    public static Properties method_75551(String text, class_243 pos, class_12188 style) {
        return new Properties();
    }
}
