// Stand-in for Minecraft's PlayerScreenHandler (intermediary class_1723): the player's own inventory screen.
// Slots: 0 craft result, 1-4 craft grid, 5-8 armor, 9-35 main inventory, 36-44 hotbar, 45 offhand (the real layout).
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(0);
        class_1277 crafting = new class_1277(5);
        for (int i = 0; i < 5; i++) {
            method_7621(new class_1735(crafting, i, 0, 0));
        }
        for (int i = 0; i < 4; i++) {
            method_7621(new class_1735(inventory, 39 - i, 0, 0));
        }
        method_58420(inventory, 8, 84);
        method_7621(new class_1735(inventory, 40, 77, 62));
    }
}
