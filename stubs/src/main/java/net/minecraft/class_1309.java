// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, worn and held items, the item in use.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20.0F;
    private final java.util.Map<class_1304, class_1799> equipment = new java.util.EnumMap<>(class_1304.class);
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTime;

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** setHealth */
    public void method_6033(float health) {
        this.health = health;
    }

    /** getMaxHealth: 20, as for a player */
    public float method_6063() {
        return 20.0F;
    }

    /** getEquippedStack(slot): EMPTY for an empty slot */
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** equipStack(slot, stack) */
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    /** getMainHandStack */
    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    /** getOffHandStack */
    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    /** isUsingItem */
    public boolean method_6115() {
        return !activeItem.method_7960();
    }

    /** getActiveItem: the stack being used, EMPTY when none */
    public class_1799 method_6030() {
        return activeItem;
    }

    /** getItemUseTime: ticks the active item has been used */
    public int method_6048() {
        return itemUseTime;
    }

    /** Stand-in setter for method_6030 and method_6048 (EMPTY stops using). */
    public void setActiveItem(class_1799 stack, int useTicks) {
        this.activeItem = stack;
        this.itemUseTime = useTicks;
    }
}
