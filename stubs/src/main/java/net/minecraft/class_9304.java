// Stand-in for Minecraft's ItemEnchantmentsComponent (intermediary class_9304): enchantments with levels.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_9304 {
    /** DEFAULT: no enchantments */
    public static final class_9304 field_49385 = new class_9304(Map.of());

    private final Map<class_6880<class_1887>, Integer> levels;

    public class_9304(Map<class_6880<class_1887>, Integer> levels) {
        // Levels are stored unchecked, unlike Minecraft, which rejects levels outside 0 to 255.
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
    }

    /** getEnchantments */
    public Set<class_6880<class_1887>> method_57534() {
        return levels.keySet();
    }

    /** getLevel */
    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }
}
