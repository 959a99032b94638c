// Stand-in for Minecraft's CrafterScreenHandler (intermediary class_8881): 9 grid slots (0-8) that can be
// disabled, then the player's 36 slots (9-44), then the result slot (45).
package net.minecraft;

public class class_8881 extends class_1703 {
    private final boolean[] disabled = new boolean[9];

    public class_8881(int syncId, class_1661 playerInventory) {
        super(syncId);
        class_1277 grid = new class_1277(9);
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(grid, i, 0, 0));
        }
        method_58420(playerInventory, 8, 84);
        method_7621(new class_1735(new class_1277(1), 0, 134, 35));
    }

    /** isSlotDisabled */
    public boolean method_54461(int slot) {
        return slot >= 0 && slot < 9 && disabled[slot];
    }

    /** setSlotEnabled(slot, enabled) */
    public void method_54458(int slot, boolean enabled) {
        if (slot >= 0 && slot < 9) {
            disabled[slot] = !enabled;
        }
    }
}
