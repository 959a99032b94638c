/*
 * Runs a per-tick state machine from END_CLIENT_TICK. In FIND it interacts with the nearest
 * unvisited librarian in reach, and in OPENING it waits for the merchant screen. In TRADING it
 * buys one wanted offer per step, and in CLOSING it records the wanted offers that are sold out
 * and closes the screen. A positive delayTicks pauses every state. The visited set makes each
 * round open each librarian once, while soldOut persists across rounds so that announceRestock can
 * compare a later visit with the last one.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1713;
import net.minecraft.class_1728;
import net.minecraft.class_1887;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2863;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * The book trader ("KİTAP TÜCCARI"): opens the librarians within reach one after another and buys every enchanted book
 * whose enchantment is tracked, at bookMaxPrice emeralds or less, while the stock and the payment last.
 */
public class VillagerTradeListener {
    public static final VillagerTradeListener INSTANCE = new VillagerTradeListener();

    public static final String PREFIX = "Kitap Tüccarı";
    /** Ticks a villager has to open its trades before the trader passes it over. */
    public static final int OPEN_TIMEOUT_TICKS = 20;

    /**
     * The normal cycle is FIND, OPENING, TRADING, CLOSING, then FIND again; OPENING and TRADING
     * can also drop straight back to FIND.
     */
    public static final int FIND = 0;
    public static final int OPENING = 1;
    public static final int TRADING = 2;
    public static final int CLOSING = 3;

    public int state = FIND;
    /**
     * Counted down before any state runs, so a positive value spends whole ticks doing nothing.
     */
    public int delayTicks;
    public int waitedTicks;
    /**
     * The librarian being handled, set by openNext and read by OPENING, CLOSING and
     * announceRestock.
     */
    public class_1646 villager;
    /** The librarians already opened in this round. */
    public final Set<UUID> visited = new HashSet<>();
    /** By villager, the wanted offers that were sold out when its trades were closed. */
    public final Map<UUID, Set<Integer>> soldOut = new HashMap<>();

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The config switch and the guard are checked every tick, so turning either off
            // freezes the current state rather than resetting it.
            if (!AutomationConfig.INSTANCE.bookTraderEnabled || !ModuleGuard.canRunProtectedLogic()) return;
            onTick(client);
        });
    }

    public void onDeactivate() {
        class_310 client = class_310.method_1551();
        // Closes a merchant screen only when the trader is mid-cycle, so a trade screen that is
        // open while in FIND is left alone.
        if (state != FIND && client != null && client.field_1724 != null && client.field_1724.field_7512 instanceof class_1728) {
            client.field_1724.method_7346();
        }
        state = FIND;
        delayTicks = 0;
        villager = null;
        visited.clear();
    }

    public void onTick(class_310 client) {
        // Every state needs the player, the interaction manager and the world.
        if (client.field_1724 == null || client.field_1761 == null || client.field_1687 == null) return;
        if (delayTicks > 0) {
            delayTicks--;
            return;
        }
        AutomationConfig config = AutomationConfig.INSTANCE;
        switch (state) {
            case FIND -> openNext(client);
            case OPENING -> {
                if (client.field_1724.field_7512 instanceof class_1728 merchant) {
                    announceRestock(merchant, config);
                    state = TRADING;
                } else if (++waitedTicks > OPEN_TIMEOUT_TICKS) {
                    visited.add(villager.method_5667());
                    state = FIND;
                }
            }
            case TRADING -> trade(client, config);
            case CLOSING -> {
                if (client.field_1724.field_7512 instanceof class_1728 merchant) {
                    // The snapshot is taken before closing, while the offer list can still be
                    // read.
                    soldOut.put(villager.method_5667(), soldOutOffers(merchant.method_17438(), config));
                    client.field_1724.method_7346();
                }
                visited.add(villager.method_5667());
                state = FIND;
                delayTicks = config.bookCycleDelay;
            }
            default -> {
            }
        }
    }

    /** Opens the nearest librarian not yet visited; once all are, the next round begins. */
    public void openNext(class_310 client) {
        // a screen the player has open is left alone
        if (client.field_1755 != null) return;
        class_1646 next = null;
        for (class_1297 entity : client.field_1687.method_18112()) {
            // Keeps the closest qualifying librarian by squared distance, so the candidate that
            // ends up chosen is the nearest one that is in reach and not yet visited.
            if (entity instanceof class_1646 candidate && EnchantmentRegistryHelper.isLibrarian(candidate) && !visited.contains(candidate.method_5667())
                    && ModuleGuard.isWithinModuleDistance(client.field_1724.method_5858(candidate), EnchantmentRegistryHelper.VILLAGER_REACH)
                    && (next == null || client.field_1724.method_5858(candidate) < client.field_1724.method_5858(next))) {
                next = candidate;
            }
        }
        if (next == null) {
            // When no librarian is left to open, the round ends, and the next tick searches again
            // with visited emptied.
            visited.clear();
            return;
        }
        villager = next;
        // Interacts with the villager using the main hand; whether its screen opens is checked in
        // OPENING.
        client.field_1761.method_2905(client.field_1724, next, class_1268.field_5808);
        state = OPENING;
        waitedTicks = 0;
    }

    /** Buys one wanted book a step; closes when none is left that the payment covers. */
    public void trade(class_310 client, AutomationConfig config) {
        if (!(client.field_1724.field_7512 instanceof class_1728 merchant)) {
            state = FIND;
            return;
        }
        class_1916 offers = merchant.method_17438();
        for (int index = 0; index < offers.size(); index++) {
            // Offers that are out of stock or unwanted are skipped.
            if (offers.get(index).method_8255() || !isWanted(offers.get(index), config)) continue;
            merchant.method_7650(index);
            merchant.method_20215(index);
            // The offer is selected on the client and then sent to the server, so that the result
            // slot can fill.
            client.method_1562().method_52787(new class_2863(index));
            // the result stays empty when the payment is short
            if (merchant.method_7611(2).method_7677().method_7960()) continue;
            boolean drop = config.bookTradeDropToGround;
            // Takes the result from slot 2: with dropping on, it throws the whole stack (button
            // 1), otherwise it quick-moves the stack into the inventory.
            client.field_1761.method_2906(merchant.field_7763, 2, drop ? 1 : 0, drop ? class_1713.field_7795 : class_1713.field_7794, client.field_1724);
            // One purchase per step; the next step scans again from index 0, so the same offer is
            // bought again while it is in stock.
            delayTicks = config.bookTradeDelay;
            return;
        }
        state = CLOSING;
        delayTicks = config.bookCloseDelay;
    }

    /** An enchanted book of a tracked enchantment (an id, or its ItemNames book spec) at bookMaxPrice or less. */
    public boolean isWanted(class_1914 offer, AutomationConfig config) {
        // The price is the count of the first payment stack; for example, 12 against a
        // bookMaxPrice of 10 is rejected.
        if (offer.method_19272().method_7947() > config.bookMaxPrice) return false;
        // Reads the stored enchantments and falls back to the empty component, so a sold item that
        // has none returns false.
        class_9304 enchantments = offer.method_8250().method_58695(class_9334.field_49643, class_9304.field_49385);
        for (class_6880<class_1887> enchantment : enchantments.method_57534()) {
            String id = EnchantmentRegistryHelper.INSTANCE.getEnchantmentId(enchantment);
            if (config.trackedEnchantments.contains(id) || config.trackedEnchantments.contains(ItemNames.enchantedBookSpec(id))) return true;
        }
        return false;
    }

    public Set<Integer> soldOutOffers(class_1916 offers, AutomationConfig config) {
        Set<Integer> indexes = new HashSet<>();
        for (int index = 0; index < offers.size(); index++) {
            if (offers.get(index).method_8255() && isWanted(offers.get(index), config)) indexes.add(index);
        }
        return indexes;
    }

    public void announceRestock(class_1728 merchant, AutomationConfig config) {
        // Removing the entry means each snapshot is compared only once; the result is null for a
        // villager that was never closed with a snapshot.
        Set<Integer> before = soldOut.remove(villager.method_5667());
        if (!config.villagerRestockNotification || !HudSettings.INSTANCE.villagerRestockNotification || before == null) return;
        for (int index : before) {
            // The index is checked against the current list size before use, and at most one
            // notice is sent per opening.
            if (index < merchant.method_17438().size() && !merchant.method_17438().get(index).method_8255()) {
                WarningNotifier.sendInfo(PREFIX, "Köylü yenilendi: " + villager.method_5477().getString());
                return;
            }
        }
    }
}
