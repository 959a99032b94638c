// Stand-in for Minecraft's ModelCommandRenderer (intermediary class_11683): holds queued model commands per layer, draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_11683 {
    /** CrumblingOverlayCommand: block breaking overlay data, no members needed. */
    public static final class class_11792 {
    }

    /** Commands: queued model submits grouped by render layer. */
    public static class class_12048 {
        private final Map<class_1921, List<class_11661.class_11670<?>>> commands = new LinkedHashMap<>();

        /** add */
        public void method_74820(class_1921 layer, class_11661.class_11670<?> command) {
            commands.computeIfAbsent(layer, k -> new ArrayList<>()).add(command);
        }
    }
}
