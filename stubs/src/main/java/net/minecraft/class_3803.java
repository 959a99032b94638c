// Stand-in for Minecraft's GrindstoneScreenHandler (intermediary class_3803): slots 0-1 take the items, 2 shows the
// result, then the player's 36 slots (3-38). One enchanted book gives a plain book; two damaged items of one kind give
// one item with both durabilities plus 5 % of the maximum. QUICK_MOVE from the player fills slot 0, then 1; QUICK_MOVE
// of the result puts it in the first empty player slot and uses up the inputs.
package net.minecraft;

public class class_3803 extends class_1703 {
    private final class_1277 grindstone = new class_1277(3);

    public class_3803(int syncId, class_1661 playerInventory) {
        super(syncId);
        for (int i = 0; i < 3; i++) {
            method_7621(new class_1735(grindstone, i, 0, 0));
        }
        method_58420(playerInventory, 8, 84);
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (actionType != class_1713.field_7794 || slotIndex < 0 || slotIndex >= field_7761.size()) {
            super.method_7593(slotIndex, button, actionType, player);
        } else if (slotIndex == 2) {
            for (int i = 3; !grindstone.method_5438(2).method_7960() && i < field_7761.size(); i++) {
                if (field_7761.get(i).method_7677().method_7960()) {
                    field_7761.get(i).method_7673(grindstone.method_5438(2));
                    grindstone.method_5447(0, class_1799.field_8037);
                    grindstone.method_5447(1, class_1799.field_8037);
                    grindstone.method_5447(2, class_1799.field_8037);
                }
            }
        } else if (slotIndex > 2) {
            int input = grindstone.method_5438(0).method_7960() ? 0 : grindstone.method_5438(1).method_7960() ? 1 : -1;
            if (input >= 0) {
                grindstone.method_5447(input, field_7761.get(slotIndex).method_7677());
                field_7761.get(slotIndex).method_7673(class_1799.field_8037);
            }
        }
        updateResult();
    }

    private void updateResult() {
        class_1799 first = grindstone.method_5438(0);
        class_1799 second = grindstone.method_5438(1);
        class_1799 result = class_1799.field_8037;
        if (first.method_7960() != second.method_7960()) {
            if ((first.method_7960() ? second : first).method_31574(class_1802.field_8598)) {
                result = new class_1799(class_1802.field_8529);
            }
        } else if (!first.method_7960() && first.method_7909() == second.method_7909() && first.method_7936() > 0) {
            int max = first.method_7936();
            int left = (max - first.method_7919()) + (max - second.method_7919()) + max * 5 / 100;
            result = new class_1799(first.method_7909());
            result.method_7974(Math.max(0, max - left));
        }
        grindstone.method_5447(2, result);
    }
}
