// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots (0-8 hotbar), 4 armor, 1 offhand.
package net.minecraft;

public class class_1661 extends class_1277 {
    /** selectedSlot */
    public int field_7545;
    /** player */
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        super(41);
        this.field_7546 = player;
    }
}
