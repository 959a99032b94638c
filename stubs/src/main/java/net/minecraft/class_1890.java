// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1890 {
    private class_1890() {
    }

    /** getEnchantedBookWith: an enchanted book storing that one enchantment. */
    public static class_1799 method_61711(class_1889 entry) {
        class_1799 book = new class_1799(class_1802.field_8598);
        Map<class_6880<class_1887>, Integer> levels = new LinkedHashMap<>();
        levels.put(entry.field_9093, entry.field_9094);
        book.method_57379(class_9334.field_49643, new class_9304(levels));
        return book;
    }
}
