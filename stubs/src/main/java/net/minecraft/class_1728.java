// Stand-in for Minecraft's MerchantScreenHandler (intermediary class_1728): slots 0-1 take the payment, 2 shows the
// result, then the player's 36 slots (3-38). switchTo moves a stack of each price item from the player into an empty
// payment slot; taking the result (QUICK_MOVE into the inventory, or THROW, where it vanishes) pays for one trade and
// uses the offer once (the real QUICK_MOVE repeats while the payment lasts).
package net.minecraft;

/**
 * Tracks the chosen offer index and rebuilds slot 2 after each index change, switchTo or click: it
 * becomes a copy of the sell item only while method_8255 is false and both payment slots hold the
 * priced item in at least the priced count.
 */
public class class_1728 extends class_1703 {
    private final class_1277 merchantInventory = new class_1277(3);
    private final class_1916 offers;
    private int recipeIndex;

    public class_1728(int syncId, class_1661 playerInventory, class_1916 offers) {
        super(syncId);
        this.offers = offers;
        for (int i = 0; i < 3; i++) {
            method_7621(new class_1735(merchantInventory, i, 0, 0));
        }
        method_58420(playerInventory, 108, 84);
    }

    /** getRecipes */
    public class_1916 method_17438() {
        return offers;
    }

    /** setRecipeIndex */
    public void method_7650(int index) {
        this.recipeIndex = index;
        updateResult();
    }

    /** switchTo */
    public void method_20215(int index) {
        if (index < 0 || index >= offers.size()) {
            return;
        }
        fill(0, offers.get(index).method_19272());
        fill(1, offers.get(index).method_8247());
        updateResult();
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1799 result = merchantInventory.method_5438(2);
        if (slotIndex == 2 && !result.method_7960() && (actionType == class_1713.field_7794 || actionType == class_1713.field_7795)) {
            class_1914 offer = offers.get(recipeIndex);
            pay(0, offer.method_19272());
            pay(1, offer.method_8247());
            offer.method_8244();
            merchantInventory.method_5447(2, class_1799.field_8037);
            for (int i = 3; actionType == class_1713.field_7794 && i < field_7761.size(); i++) {
                if (field_7761.get(i).method_7677().method_7960()) {
                    field_7761.get(i).method_7673(result);
                    break;
                }
            }
        } else {
            super.method_7593(slotIndex, button, actionType, player);
        }
        updateResult();
    }

    private void fill(int paySlot, class_1799 price) {
        // An occupied payment slot is left alone, whereas Minecraft's switchTo first moves payment
        // items back into the inventory; here only the first matching stack moves, unlike
        // Minecraft, which gathers matching stacks up to a full one.
        if (price.method_7960() || !merchantInventory.method_5438(paySlot).method_7960()) {
            return;
        }
        for (int i = 3; i < field_7761.size(); i++) {
            class_1735 slot = field_7761.get(i);
            if (slot.method_7677().method_31574(price.method_7909())) {
                merchantInventory.method_5447(paySlot, slot.method_7677());
                slot.method_7673(class_1799.field_8037);
                return;
            }
        }
    }

    private void pay(int paySlot, class_1799 price) {
        class_1799 stack = merchantInventory.method_5438(paySlot);
        if (!price.method_7960()) {
            stack.method_7939(stack.method_7947() - price.method_7947());
        }
    }

    private boolean covers(int paySlot, class_1799 price) {
        class_1799 stack = merchantInventory.method_5438(paySlot);
        return price.method_7960() || stack.method_31574(price.method_7909()) && stack.method_7947() >= price.method_7947();
    }

    private void updateResult() {
        class_1799 result = class_1799.field_8037;
        if (recipeIndex >= 0 && recipeIndex < offers.size()) {
            class_1914 offer = offers.get(recipeIndex);
            if (!offer.method_8255() && covers(0, offer.method_19272()) && covers(1, offer.method_8247())) {
                result = offer.method_8250().method_7972();
            }
        }
        merchantInventory.method_5447(2, result);
    }
}
