/*
 * Checks that AutoDrop.onTick throws matching stacks one at a time, with an idle tick between
 * throws, and keeps stacks that do not match. The book helper builds an enchanted book that
 * carries the named enchantment as a stored enchantment at level 1. The shared
 * AutomationConfig.INSTANCE is swapped for a fresh one and restored in finally, so other tests see
 * the original.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import java.util.Map;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

/**
 * Behind the lock: onTick is what the guarded tick listener calls. The spec prefixes are hidden
 * strings, so the test uses the one spec form that matches without them: a stored enchantment.
 */
class AutoDropTest {
    private static class_1799 book(String enchantment) {
        class_1799 stack = new class_1799(class_1802.field_8598);
        stack.method_57379(class_9334.field_49643, new class_9304(Map.of(new class_6880.class_6883<>(
                class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", enchantment)),
                new class_1887(class_2561.method_43470(enchantment), 5)), 1)));
        return stack;
    }

    @Test
    void throwsMatchingStacksOneAtATimeAtTheDelayAndKeepsTheRest() {
        AutomationConfig saved = AutomationConfig.INSTANCE;
        AutomationConfig.INSTANCE = new AutomationConfig();
        try {
            AutomationConfig.INSTANCE.autoDropItems.add(ItemNames.ENCHANTED_BOOK_SPEC_PREFIX + "minecraft:sharpness");
            // With a delay of 1, every throw is followed by one tick that throws nothing.
            AutomationConfig.INSTANCE.autoDropDelay = 1;
            class_310 client = StubGame.newClient();
            class_1661 inventory = client.field_1724.method_31548();
            inventory.method_5447(9, book("sharpness"));
            inventory.method_5447(10, book("unbreaking"));
            inventory.method_5447(0, book("sharpness"));
            AutoDrop autoDrop = new AutoDrop();

            autoDrop.onTick(client);
            // Slot 9 goes first even though slot 0 also holds a sharpness book; the test fixes
            // that order.
            assertTrue(inventory.method_5438(9).method_7960());
            autoDrop.onTick(client);
            // This is the idle tick, so the hotbar book is still there.
            assertFalse(inventory.method_5438(0).method_7960());
            autoDrop.onTick(client);
            assertTrue(inventory.method_5438(0).method_7960());
            // The unbreaking book does not match the spec and stays after every tick.
            assertFalse(inventory.method_5438(10).method_7960());
        } finally {
            AutomationConfig.INSTANCE = saved;
        }
    }
}
