package unnamed;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1661;
import net.minecraft.class_1728;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1914;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_3965;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9636;

/**
 * The villager roller ("KÖYLÜ AYARLAMA"): takes the lectern spot the player looks at and the villager within reach,
 * then places the lectern, waits for the librarian, reads its offers and breaks the lectern again until an offer meets
 * a target. Also the enchantment look-ups EnchantmentSearchScreen picks the targets from.
 */
public class EnchantmentRegistryHelper {
    public static final EnchantmentRegistryHelper INSTANCE = new EnchantmentRegistryHelper();

    public static final String PREFIX = "Köylü Ayarlama";
    /** Blocks between the player and the villager it rerolls or trades with: the reach of a hand. */
    public static final int VILLAGER_REACH = 3;

    public static final int FIND = 0;
    public static final int PLACE = 1;
    public static final int WAIT_PROFESSION = 2;
    public static final int OPEN_TRADES = 3;
    public static final int BREAK = 4;
    public static final int WAIT_RESET = 5;
    private static final String[] STATE_LABELS = {"Kürsü yeri bekleniyor", "Kürsü koyuluyor", "Meslek bekleniyor",
            "Teklifler açılıyor", "Kürsü kırılıyor", "Meslek kaybı bekleniyor"};

    public int state = FIND;
    /** Ticks left before the next step runs. */
    public int delayTicks;
    /** Ticks spent waiting for the profession, or left before the next interaction. */
    public int waitedTicks;
    public boolean interacted;
    public class_2338 lecternPos;
    public class_1646 villager;

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!EnchantmentRollingData.INSTANCE.enabled || !ModuleGuard.canRunProtectedLogic()) return;
            onTick(client);
        });
    }

    /** Stops mining the lectern and closes the trades the roller opened. */
    public void onDeactivate() {
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1761 != null) {
            if (state == BREAK) client.field_1761.method_2925();
            if (state == OPEN_TRADES && client.field_1724.field_7512 instanceof class_1728) client.field_1724.method_7346();
        }
        reset();
    }

    public void reset() {
        state = FIND;
        delayTicks = 0;
        lecternPos = null;
        villager = null;
    }

    public String getStateLabel() {
        return STATE_LABELS[state];
    }

    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1761 == null || client.field_1687 == null) return;
        if (delayTicks > 0) {
            delayTicks--;
            return;
        }
        EnchantmentRollingData config = EnchantmentRollingData.INSTANCE;
        switch (state) {
            case FIND -> find(client);
            case PLACE -> place(client, config);
            case WAIT_PROFESSION -> waitForProfession(client, config);
            case OPEN_TRADES -> openTrades(client, config);
            case BREAK -> {
                if (isLectern(client.field_1687.method_8320(lecternPos))) {
                    client.field_1761.method_2902(lecternPos, class_2350.field_11036);
                } else {
                    state = WAIT_RESET;
                }
            }
            // the villager takes a new profession only after it has lost the old one
            case WAIT_RESET -> {
                if (!isLibrarian(villager)) state = PLACE;
            }
            default -> {
            }
        }
    }

    public void find(class_310 client) {
        if (!(client.field_1765 instanceof class_3965 hit) || hit.method_17783() != class_239.class_240.field_1332) return;
        villager = nearestVillager(client);
        if (villager == null) return;
        // the lectern itself, or the free block in front of the face looked at
        lecternPos = isLectern(client.field_1687.method_8320(hit.method_17777())) ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
        state = isLectern(client.field_1687.method_8320(lecternPos)) ? WAIT_PROFESSION : PLACE;
        waitedTicks = 0;
    }

    public void place(class_310 client, EnchantmentRollingData config) {
        class_1661 inventory = client.field_1724.method_31548();
        int slot = findLecternSlot(inventory);
        boolean placed = false;
        if (slot >= 0) {
            inventory.field_7545 = slot;
            class_243 top = new class_243(lecternPos.method_10263() + 0.5, lecternPos.method_10264(), lecternPos.method_10260() + 0.5);
            placed = client.field_1761.method_2896(client.field_1724, class_1268.field_5808,
                    new class_3965(top, class_2350.field_11036, lecternPos.method_10074(), false)).method_23665();
        }
        if (placed) {
            state = WAIT_PROFESSION;
            waitedTicks = 0;
            return;
        }
        if (config.feedbackPlaceFailed) WarningNotifier.sendWarning(PREFIX, "Kürsü yerleştirilemedi");
        if (config.placeFailDisable) {
            stop();
            return;
        }
        delayTicks = toTicks(config.placeFailDelayMs);
    }

    public void waitForProfession(class_310 client, EnchantmentRollingData config) {
        if (!isLectern(client.field_1687.method_8320(lecternPos))) {
            if (config.feedbackBlockPlaceBounce) WarningNotifier.sendWarning(PREFIX, "Kürsü geri alındı, yeniden koyuluyor");
            state = PLACE;
            return;
        }
        if (isLibrarian(villager)) {
            state = OPEN_TRADES;
            waitedTicks = 0;
            interacted = false;
            return;
        }
        if (++waitedTicks > toTicks(config.maxProfessionWaitTimeMs)) {
            if (config.feedbackProfessionTimeout) WarningNotifier.sendWarning(PREFIX, "Köylü meslek almadı, kürsü kırılıyor");
            state = BREAK;
        }
    }

    public void openTrades(class_310 client, EnchantmentRollingData config) {
        if (client.field_1724.field_7512 instanceof class_1728 merchant) {
            checkOffers(client, config, merchant);
            return;
        }
        if (waitedTicks-- > 0) return;
        if (interacted && config.feedbackSentRetryInteract) WarningNotifier.sendInfo(PREFIX, "Köylüyle yeniden etkileşim kuruluyor");
        client.field_1761.method_2905(client.field_1724, villager, class_1268.field_5808);
        interacted = true;
        waitedTicks = config.interactRetryTicks;
    }

    /** Stops on the first offered book that meets an enabled target; otherwise closes the trades and breaks the lectern. */
    public void checkOffers(class_310 client, EnchantmentRollingData config, class_1728 merchant) {
        for (class_1914 offer : merchant.method_17438()) {
            class_9304 enchantments = offer.method_8250().method_58695(class_9334.field_49643, class_9304.field_49385);
            int price = offer.method_19272().method_7947();
            for (class_6880<class_1887> enchantment : enchantments.method_57534()) {
                int level = enchantments.method_57536(enchantment);
                String offerText = getEnchantmentName(enchantment) + " " + level + " (" + price + " zümrüt)";
                for (EnchantmentRollingData.RollingEnchantmentTarget target : config.targets) {
                    if (!target.enabled() || !target.enchantmentId().equals(getEnchantmentId(enchantment))) continue;
                    // a level or price of 0 (a custom id) takes any
                    if (level >= target.level() && (target.price() <= 0 || price <= target.price())) {
                        found(client, config, offerText);
                        return;
                    }
                    if (config.feedbackDiscrepancy) WarningNotifier.sendInfo(PREFIX, "Hedefe uymayan teklif: " + offerText);
                }
            }
        }
        client.field_1724.method_7346();
        state = BREAK;
    }

    /** Leaves the trades open for the player. */
    public void found(class_310 client, EnchantmentRollingData config, String offerText) {
        WarningNotifier.sendSuccess(PREFIX, "Hedef bulundu: " + offerText);
        if (config.enableSound) client.field_1724.method_5783(class_3417.field_14627, 1.0F, 1.0F);
        stop();
        if (config.disconnectWhenFound) client.field_1687.method_8525(class_2561.method_43470(PREFIX + ": hedef bulundu, " + offerText));
    }

    /** Switches the roller off, leaving open what is open. */
    public void stop() {
        EnchantmentRollingData.INSTANCE.enabled = false;
        EnchantmentRollingData.save();
        reset();
    }

    public class_1646 nearestVillager(class_310 client) {
        class_1646 nearest = null;
        for (class_1297 entity : client.field_1687.method_18112()) {
            if (entity instanceof class_1646 candidate && ModuleGuard.isWithinModuleDistance(client.field_1724.method_5858(candidate), VILLAGER_REACH)
                    && (nearest == null || client.field_1724.method_5858(candidate) < client.field_1724.method_5858(nearest))) {
                nearest = candidate;
            }
        }
        return nearest;
    }

    /** A hotbar slot holding lecterns, or -1. */
    public static int findLecternSlot(class_1661 inventory) {
        for (int slot = 0; slot < 9; slot++) {
            if (inventory.method_5438(slot).method_7909() instanceof class_1747 item && item.method_7711() == class_2246.field_16330) return slot;
        }
        return -1;
    }

    public static boolean isLectern(class_2680 state) {
        return state.method_26204() == class_2246.field_16330;
    }

    public static boolean isLibrarian(class_1646 villager) {
        return villager != null && villager.method_7231().comp_3521().method_40225(class_3852.field_17060);
    }

    /** A game tick is 50 ms; a part tick counts as a whole one. */
    public static int toTicks(int ms) {
        return (ms + 49) / 50;
    }

    public List<class_6880<class_1887>> getAvailableEnchantments(boolean onlyTradeable) {
        class_7225.class_7226<class_1887> registry = ItemNames.getEnchantmentRegistry(class_310.method_1551());
        if (registry == null) return List.of();
        return registry.method_42017()
                .filter(enchantment -> !onlyTradeable || enchantment.method_40220(class_9636.field_51545))
                .map(enchantment -> (class_6880<class_1887>) enchantment)
                .toList();
    }

    public String getEnchantmentName(class_6880<class_1887> enchantment) {
        return enchantment.comp_349().comp_2686().getString();
    }

    public String getEnchantmentId(class_6880<class_1887> enchantment) {
        return enchantment.method_40230().map(key -> key.method_29177().toString()).orElse("");
    }

    public class_1799 createPreviewBook(EnchantmentRollingData.RollingEnchantmentTarget target) {
        for (class_6880<class_1887> enchantment : getAvailableEnchantments(false)) {
            if (getEnchantmentId(enchantment).equals(target.enchantmentId())) return ItemNames.createPreviewBook(enchantment);
        }
        return class_1802.field_8598.method_7854();
    }

    /** The lowest price a librarian asks for the book at its highest level: 2 + 3 a level, doubled for some, at most 64. */
    public static int getMinimumPrice(class_6880<class_1887> enchantment) {
        int price = 2 + 3 * enchantment.comp_349().method_8183();
        return Math.min(64, enchantment.method_40220(class_9636.field_51546) ? price * 2 : price);
    }
}
