// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): an inventory, its own screen handler and the open one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    /** playerScreenHandler */
    public final class_1723 field_7498;
    /** currentScreenHandler */
    public class_1703 field_7512;

    private final List<class_2561> messages = new ArrayList<>();
    private boolean blockBreakingRestricted;

    public class_1657(String name) {
        method_5665(class_2561.method_43470(name));
        this.field_7498 = new class_1723(inventory, false, this);
        this.field_7512 = field_7498;
    }

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    /** closeHandledScreen: back to the player's own screen handler. */
    public void method_7346() {
        this.field_7512 = field_7498;
    }

    /** sendMessage(text, overlay): the stand-in keeps the messages in order. */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    /** Stand-in helper: the messages sent with method_7353, oldest first. */
    public List<class_2561> getSentMessages() {
        return messages;
    }

    /** getEyeHeight(pose): 1.62 standing, 1.27 crouching. */
    @Override
    public float method_18381(class_4050 pose) {
        return pose == class_4050.field_18081 ? 1.27F : 1.62F;
    }

    /** A flag that must be false for the mod's auto tool switch (yarn name not known). */
    public boolean method_68878() {
        return blockBreakingRestricted;
    }

    /** Stand-in setter for method_68878. */
    public void setMethod68878(boolean value) {
        this.blockBreakingRestricted = value;
    }

    /** getEquippedStack: a player's main hand is the selected hotbar slot of its inventory. */
    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_5438(inventory.field_7545) : super.method_6118(slot);
    }
}
