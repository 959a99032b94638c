package unnamed;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3803;

/**
 * The book grinder ("Kitap Kasma"): while a grindstone is open, shift-clicks each enchanted book of the inventory into
 * it and the plain book back out; with repairEnabled it also joins two damaged items of one kind. One click a tick.
 */
public class BookGrinderListener {
    public static final BookGrinderListener INSTANCE = new BookGrinderListener();

    /** Grindstone slots: 0 and 1 take the items, 2 gives the result, the player's 36 slots follow. */
    public static final int RESULT_SLOT = 2;
    public static final int FIRST_PLAYER_SLOT = 3;
    public static final String WAITING = "Öğütme taşı bekleniyor";

    public String stateLabel = WAITING;

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!BookGrinderModule.INSTANCE.enabled || !ModuleGuard.canRunProtectedLogic()) return;
            onTick(client);
        });
    }

    public void onDeactivate() {
        stateLabel = WAITING;
    }

    public String getStateLabel() {
        return stateLabel;
    }

    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1761 == null) return;
        if (!(client.field_1724.field_7512 instanceof class_3803 grindstone)) {
            stateLabel = WAITING;
            return;
        }
        int slot = nextSlot(grindstone);
        if (slot < 0) {
            stateLabel = "Bitti";
            return;
        }
        stateLabel = slot == RESULT_SLOT ? "Sonuç alınıyor" : isEnchantedBook(stack(grindstone, slot)) ? "Kitap öğütülüyor" : "Tamir ediliyor";
        client.field_1761.method_2906(grindstone.field_7763, slot, 0, class_1713.field_7794, client.field_1724);
    }

    /** The slot to shift-click next: a result, else a book for the empty grindstone, else a repair partner; -1 for none. */
    public int nextSlot(class_3803 grindstone) {
        if (!stack(grindstone, RESULT_SLOT).method_7960()) return RESULT_SLOT;
        class_1799 first = stack(grindstone, 0);
        if (first.method_7960() && stack(grindstone, 1).method_7960()) {
            for (int slot = FIRST_PLAYER_SLOT; slot < grindstone.field_7761.size(); slot++) {
                if (isEnchantedBook(stack(grindstone, slot))) return slot;
            }
        }
        if (!BookGrinderModule.INSTANCE.repairEnabled || !stack(grindstone, 1).method_7960()) return -1;
        for (int slot = FIRST_PLAYER_SLOT; slot < grindstone.field_7761.size(); slot++) {
            class_1799 stack = stack(grindstone, slot);
            if (!isDamaged(stack)) continue;
            if (!first.method_7960() ? stack.method_7909() == first.method_7909() : partnerAfter(grindstone, slot)) return slot;
        }
        return -1;
    }

    /** Another damaged item of the same kind after slot. */
    public boolean partnerAfter(class_3803 grindstone, int slot) {
        for (int other = slot + 1; other < grindstone.field_7761.size(); other++) {
            if (isDamaged(stack(grindstone, other)) && stack(grindstone, other).method_7909() == stack(grindstone, slot).method_7909()) return true;
        }
        return false;
    }

    public static boolean isEnchantedBook(class_1799 stack) {
        return stack.method_31574(class_1802.field_8598);
    }

    public static boolean isDamaged(class_1799 stack) {
        return stack.method_7936() > 0 && stack.method_7919() > 0;
    }

    public static class_1799 stack(class_3803 grindstone, int slot) {
        return grindstone.method_7611(slot).method_7677();
    }
}
