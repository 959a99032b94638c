/*
 * Drives the shared BookGrinderListener tick by tick for a stub player whose current screen
 * handler is a grindstone handler built on the player's own inventory, and reads its progress
 * through getStateLabel. The module settings are replaced before each test and put back after.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3803;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Behind the lock: onTick is what the guarded tick listener calls, with a grindstone open. */
class BookGrinderTest {
    /**
     * A singleton, so only the module settings are reset between tests, not the listener itself.
     */
    final BookGrinderListener grinder = BookGrinderListener.INSTANCE;
    final BookGrinderModule saved = BookGrinderModule.INSTANCE;
    class_310 client;
    class_1661 inventory;

    @BeforeEach
    void setUp() {
        BookGrinderModule.INSTANCE = new BookGrinderModule();
        client = StubGame.newClient();
        inventory = client.field_1724.method_31548();
        // onTick works on whatever handler is current, so this stands for the open grindstone.
        client.field_1724.field_7512 = new class_3803(1, inventory);
    }

    @AfterEach
    void tearDown() {
        BookGrinderModule.INSTANCE = saved;
    }

    void grind(int ticks) {
        for (int i = 0; i < ticks; i++) {
            grinder.onTick(client);
        }
    }

    @Test
    void anEnchantedBookComesBackPlain() {
        // After the first tick the label reads as grinding, after the second slot 9 holds a plain
        // book, and after the third the label reads as done.
        inventory.method_5447(9, VillagerRollerTest.bookOffer("mending", 1).method_8250());
        grind(1);
        assertEquals("Kitap öğütülüyor", grinder.getStateLabel());
        grind(1);
        assertTrue(inventory.method_5438(9).method_31574(class_1802.field_8529));
        grind(1);
        assertEquals("Bitti", grinder.getStateLabel());
    }

    @Test
    void twoDamagedItemsOfOneKindAreJoinedOnlyWithRepairOn() {
        class_1792 sword = new class_1792("Sword", 100, 1.0F);
        class_1799 first = new class_1799(sword);
        first.method_7974(60);
        class_1799 second = new class_1799(sword);
        second.method_7974(70);
        inventory.method_5447(9, first);
        class_1799 axe = new class_1799(new class_1792("Axe", 100, 1.0F));
        axe.method_7974(10);
        // The axe is a different item with no partner, so it is never joined.
        inventory.method_5447(12, axe);
        inventory.method_5447(13, second);
        BookGrinderModule.INSTANCE.repairEnabled = false;
        // With repair off, one tick already reports done and the damaged items are left alone.
        grind(1);
        assertEquals("Bitti", grinder.getStateLabel());
        BookGrinderModule.INSTANCE.repairEnabled = true;
        grind(3);
        // 25 equals 100 minus the 40 and 30 left on the two swords and a bonus of 5; slot 13 is
        // emptied by the join.
        assertEquals(25, inventory.method_5438(9).method_7919());
        assertTrue(inventory.method_5438(13).method_7960());
    }
}
