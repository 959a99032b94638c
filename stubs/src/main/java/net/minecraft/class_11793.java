// Stand-in for Minecraft's ModelPartCommandRenderer (intermediary class_11793): holds queued model part commands, draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_11793 {
    /** Commands: queued model part submits grouped by render layer. */
    public static class class_12049 {
        private final Map<class_1921, List<class_11661.class_11789>> commands = new LinkedHashMap<>();

        /** add */
        public void method_74825(class_1921 layer, class_11661.class_11789 command) {
            commands.computeIfAbsent(layer, k -> new ArrayList<>()).add(command);
        }
    }
}
