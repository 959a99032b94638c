/*
 * Runs the shared VillagerTradeListener against a stub world holding one librarian and a player
 * with 64 emeralds in slot 9, tracking only mending at 15 emeralds at most. AutomationConfig and
 * HudSettings are replaced before each test and restored after, and the listener's own state is
 * cleared in setUp because it outlives a test. Results are read from the offers' use counts, the
 * mending books in the 36 inventory slots, and the packets and chat messages the stub client
 * records.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import java.util.List;
import net.minecraft.class_1646;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_2561;
import net.minecraft.class_2863;
import net.minecraft.class_310;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Behind the lock: onTick is what the guarded tick listener calls. A librarian sells books to a player with emeralds. */
class BookTraderTest {
    /**
     * The item every offer is priced in and the player pays with.
     */
    static final class_1792 EMERALD = new class_1792("Emerald");
    final VillagerTradeListener trader = VillagerTradeListener.INSTANCE;
    final AutomationConfig saved = AutomationConfig.INSTANCE;
    final HudSettings savedHud = HudSettings.INSTANCE;
    class_310 client;
    class_1646 librarian;

    /**
     * An offer of one level-1 book of the given enchantment for price emeralds, with 0 uses so far
     * and room for maxUses.
     */
    static class_1914 offer(String enchantment, int price, int maxUses) {
        return new class_1914(new class_1799(EMERALD, price), class_1799.field_8037,
                VillagerRollerTest.bookOffer(enchantment, 1).method_8250(), 0, maxUses);
    }

    @BeforeEach
    void setUp() {
        AutomationConfig.INSTANCE = new AutomationConfig();
        HudSettings.INSTANCE = new HudSettings();
        AutomationConfig.INSTANCE.trackedEnchantments = List.of("minecraft:mending");
        AutomationConfig.INSTANCE.bookMaxPrice = 15;
        AutomationConfig.INSTANCE.bookTradeDropToGround = false;
        AutomationConfig.INSTANCE.bookCycleDelay = 0;
        // Clears state left by an earlier test, since the same instance is used throughout.
        trader.onDeactivate();
        trader.soldOut.clear();
        client = StubGame.newClient();
        librarian = new class_1646();
        librarian.method_5814(1.5, 64, 0.5);
        librarian.method_7195(class_3850.of(class_3852.field_17060));
        client.field_1687.entities.add(librarian);
        client.field_1724.method_31548().method_5447(9, new class_1799(EMERALD, 64));
    }

    @AfterEach
    void tearDown() {
        AutomationConfig.INSTANCE = saved;
        HudSettings.INSTANCE = savedHud;
    }

    void trade(int ticks) {
        for (int i = 0; i < ticks; i++) {
            trader.onTick(client);
        }
    }

    int booksInInventory() {
        class_1661 inventory = client.field_1724.method_31548();
        int books = 0;
        // Counts the 36 main inventory slots only.
        for (int slot = 0; slot < 36; slot++) {
            books += ItemNames.hasStoredEnchantment(inventory.method_5438(slot), "minecraft:mending") ? 1 : 0;
        }
        return books;
    }

    @Test
    void buysTrackedBooksWithinThePriceWhileStockLastsAndSkipsTheRest() {
        librarian.method_8264().add(offer("sharpness", 5, 3));
        librarian.method_8264().add(offer("mending", 16, 3));
        librarian.method_8264().add(offer("mending", 15, 2));
        // Sharpness is not tracked and the mending offer at 16 is over the limit of 15, so only
        // the third offer is bought, twice, until its 2 uses run out.
        trade(6);
        assertEquals(0, librarian.method_8264().get(0).method_8249());
        assertEquals(0, librarian.method_8264().get(1).method_8249());
        assertEquals(2, librarian.method_8264().get(2).method_8249());
        assertEquals(2, booksInInventory());
        // One packet per purchase, each carrying 2, the list position of the offer bought.
        assertEquals(List.of(new class_2863(2), new class_2863(2)), client.method_1562().getSentPackets());
        // The player's own inventory handler is current again, so the trade screen was left.
        assertSame(client.field_1724.field_7498, client.field_1724.field_7512);
        assertTrue(trader.visited.contains(librarian.method_5667()));
    }

    @Test
    void booksGoToTheGroundWhenAskedAndARestockedVillagerIsAnnounced() {
        AutomationConfig.INSTANCE.bookTradeDropToGround = true;
        AutomationConfig.INSTANCE.villagerRestockNotification = true;
        librarian.method_8264().add(offer("mending", 10, 1));
        // The single use is bought, but with drop to ground on, the book does not stay in the
        // inventory.
        trade(5);
        assertEquals(1, librarian.method_8264().get(0).method_8249());
        assertEquals(0, booksInInventory());
        // Putting back an unused offer makes the villager look restocked, and three ticks later
        // exactly one chat line announces it.
        librarian.method_8264().set(0, offer("mending", 10, 1));
        trade(3);
        assertEquals(List.of("[Kitap Tüccarı] Köylü yenilendi: Entity"),
                client.field_1724.getSentMessages().stream().map(class_2561::getString).toList());

        // the HUD tab's "Köylü Yenilendi" row off: the next restock is not announced
        HudSettings.INSTANCE.villagerRestockNotification = false;
        // the stand-in's trade screen keeps the payment it took: a stack for each visit
        client.field_1724.method_31548().method_5447(10, new class_1799(EMERALD, 64));
        client.field_1724.method_31548().method_5447(11, new class_1799(EMERALD, 64));
        trade(5);
        assertEquals(1, librarian.method_8264().get(0).method_8249());
        librarian.method_8264().set(0, offer("mending", 10, 1));
        // A second restock is bought again, yet the message count stays at 1 because the HUD row
        // is off.
        trade(5);
        assertEquals(1, librarian.method_8264().get(0).method_8249());
        assertEquals(1, client.field_1724.getSentMessages().size());
    }
}
