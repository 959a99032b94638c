/*
 * Steps EnchantmentRegistryHelper.INSTANCE, a shared roller, through its states with onTick on a
 * stub world. The world holds one villager next to SPOT, and the player has four lecterns in slot
 * 0. setUp enables rolling with a single target, mending at 1 to 10 emeralds, and calls reset so
 * state left by other tests is cleared; the original EnchantmentRollingData is restored
 * afterwards. The roller places a lectern, waits for a profession and reads the trades. If an
 * offer fits a target it stops with the trades open; otherwise it breaks the lectern, waits for
 * the profession to reset and places it again. The chat messages sent to the player are checked as
 * the record of each outcome.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import java.util.List;
import net.minecraft.class_1646;
import net.minecraft.class_1728;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_1914;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7887;
import net.minecraft.class_7924;
import net.minecraft.class_9636;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Behind the lock: onTick is what the guarded tick listener calls. A librarian stands by a lectern spot. */
class VillagerRollerTest {
    static final class_2338 SPOT = new class_2338(0, 64, 2);
    /**
     * The roller is a singleton shared across tests, which is why setUp calls reset on it.
     */
    final EnchantmentRegistryHelper roller = EnchantmentRegistryHelper.INSTANCE;
    final EnchantmentRollingData saved = EnchantmentRollingData.INSTANCE;
    class_310 client;
    class_1646 villager;

    /**
     * Builds a standalone enchantment entry keyed minecraft:path with the given maximum level.
     */
    static class_6880.class_6883<class_1887> enchantment(String path, int maxLevel) {
        return new class_6880.class_6883<>(class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path)),
                new class_1887(class_2561.method_43470(path), maxLevel));
    }

    /**
     * An offer that costs price emeralds and sells a book carrying the named enchantment at level
     * 1.
     */
    static class_1914 bookOffer(String path, int price) {
        class_1799 book = class_1890.method_61711(new class_1889(enchantment(path, 1), 1));
        return new class_1914(new class_1799(new class_1792("Emerald"), price), class_1799.field_8037, book, 0, 12);
    }

    @BeforeEach
    void setUp() {
        EnchantmentRollingData.INSTANCE = new EnchantmentRollingData();
        EnchantmentRollingData.INSTANCE.enabled = true;
        EnchantmentRollingData.INSTANCE.targets.add(new EnchantmentRollingData.RollingEnchantmentTarget("minecraft:mending", 1, 10, true));
        roller.reset();
        client = StubGame.newClient();
        villager = new class_1646();
        villager.method_5814(1.5, 64, 2.5);
        client.field_1687.entities.add(villager);
        client.field_1724.method_31548().method_5447(0, new class_1799(new class_1747(class_2246.field_16330, "Lectern"), 4));
        // the player looks at the top of the block under the spot
        client.field_1765 = new class_3965(new class_243(0.5, 64, 2.5), class_2350.field_11036, SPOT.method_10074(), false);
    }

    @AfterEach
    void tearDown() {
        EnchantmentRollingData.INSTANCE = saved;
    }

    void roll(int ticks) {
        for (int i = 0; i < ticks; i++) {
            roller.onTick(client);
        }
    }

    boolean lecternAtSpot() {
        // Reads the block at SPOT to tell whether the roller has placed its lectern there.
        return EnchantmentRegistryHelper.isLectern(client.field_1687.method_8320(SPOT));
    }

    List<String> messages() {
        return client.field_1724.getSentMessages().stream().map(class_2561::getString).toList();
    }

    @Test
    void aRollThatFindsItsTargetStopsWithTheTradesOpen() {
        // Two ticks place the lectern and move the roller into WAIT_PROFESSION.
        roll(2);
        assertTrue(lecternAtSpot());
        assertEquals(EnchantmentRegistryHelper.WAIT_PROFESSION, roller.state);
        villager.method_7195(class_3850.of(class_3852.field_17060));
        // Mending at 10 emeralds falls inside the target's 1–10 range.
        villager.method_8264().add(bookOffer("mending", 10));
        roll(3);
        // On a match the roller switches rolling off and leaves the trade screen open.
        assertFalse(EnchantmentRollingData.INSTANCE.enabled);
        assertInstanceOf(class_1728.class, client.field_1724.field_7512);
        assertEquals(List.of("[Köylü Ayarlama] Hedef bulundu: mending 1 (10 zümrüt)"), messages());
    }

    @Test
    void aRollThatMissesBreaksTheLecternAndPlacesItAgain() {
        // The lectern and the profession are already in place, so the offer is read early. 11
        // emeralds is just above the target's maximum of 10.
        client.field_1687.method_8652(SPOT, class_2246.field_16330.method_9564(), 3);
        villager.method_7195(class_3850.of(class_3852.field_17060));
        villager.method_8264().add(bookOffer("mending", 11));
        roll(4);
        // After the miss the trade screen is closed, and the open container is again the player's
        // own default one.
        assertSame(client.field_1724.field_7498, client.field_1724.field_7512);
        assertEquals(List.of("[Köylü Ayarlama] Hedefe uymayan teklif: mending 1 (11 zümrüt)"), messages());
        // Two more ticks break the lectern and move the roller to WAIT_RESET.
        roll(2);
        assertFalse(lecternAtSpot());
        assertEquals(EnchantmentRegistryHelper.WAIT_RESET, roller.state);
        villager.method_7195(class_3850.of(class_3852.field_17051));
        // Once the profession has changed, two ticks place the lectern again and return the roller
        // to WAIT_PROFESSION, with rolling still on.
        roll(2);
        assertTrue(lecternAtSpot());
        assertEquals(EnchantmentRegistryHelper.WAIT_PROFESSION, roller.state);
        assertTrue(EnchantmentRollingData.INSTANCE.enabled);
    }

    @Test
    void aVillagerThatTakesNoProfessionInTimeGetsItsLecternBroken() {
        // No profession is ever set here, so only this 100 ms limit can end the wait; the fifth
        // tick moves the roller to BREAK.
        EnchantmentRollingData.INSTANCE.maxProfessionWaitTimeMs = 100;
        roll(4);
        assertEquals(EnchantmentRegistryHelper.WAIT_PROFESSION, roller.state);
        roll(1);
        assertEquals(EnchantmentRegistryHelper.BREAK, roller.state);
        assertEquals(List.of("[Köylü Ayarlama] Köylü meslek almadı, kürsü kırılıyor"), messages());
    }

    @Test
    void aFailedPlacementWaitsOrSwitchesTheRollerOff() {
        // An empty slot 0 leaves nothing to place, so every placement attempt fails.
        client.field_1724.method_31548().method_5447(0, class_1799.field_8037);
        EnchantmentRollingData.INSTANCE.placeFailDelayMs = 120;
        roll(2);
        // The 120 ms failure delay shows up here as 3 ticks of delay, and rolling stays on by
        // default.
        assertEquals(3, roller.delayTicks);
        assertTrue(EnchantmentRollingData.INSTANCE.enabled);
        // With placeFailDisable set, the next failure turns rolling off; one failure message is
        // sent per failed attempt.
        EnchantmentRollingData.INSTANCE.placeFailDisable = true;
        roll(4);
        assertFalse(EnchantmentRollingData.INSTANCE.enabled);
        assertEquals(List.of("[Köylü Ayarlama] Kürsü yerleştirilemedi", "[Köylü Ayarlama] Kürsü yerleştirilemedi"), messages());
    }

    @Test
    void theSearchListsTradeableEnchantmentsAndTheirLowestPrice() {
        // A registry of six enchantments made available through the stub world's registries map,
        // so the search can list them.
        class_2378<class_1887> registry = (class_2378<class_1887>) class_7887.method_46817().method_46762(class_7924.field_41265);
        client.field_1687.registries.put(class_7924.field_41265, registry);
        List<class_6880<class_1887>> all = roller.getAvailableEnchantments(false);
        class_6880.class_6883<class_1887> mending = (class_6880.class_6883<class_1887>) all.get(5);
        // With both tags added, mending becomes the only entry returned when true is passed.
        mending.tags.add(class_9636.field_51545);
        mending.tags.add(class_9636.field_51546);
        assertEquals(6, all.size());
        assertEquals(List.of(mending), roller.getAvailableEnchantments(true));
        // The id is given as namespace:path, which is the same form the target list uses.
        assertEquals("minecraft:mending", roller.getEnchantmentId(mending));
        assertEquals(10, EnchantmentRegistryHelper.getMinimumPrice(mending));
        assertEquals(17, EnchantmentRegistryHelper.getMinimumPrice(all.get(0)));
        // The preview book built for a target is expected to be a field_8598 stack.
        assertTrue(roller.createPreviewBook(new EnchantmentRollingData.RollingEnchantmentTarget("minecraft:mending", 0, 0, true))
                .method_31574(class_1802.field_8598));
    }
}
