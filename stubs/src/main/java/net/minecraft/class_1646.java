// Stand-in for Minecraft's VillagerEntity (intermediary class_1646): villager data and the trade offers it shows.
package net.minecraft;

public class class_1646 extends class_1309 {
    private class_3850 villagerData = class_3850.of(class_3852.field_17051);
    private final class_1916 offers = new class_1916();

    /** getVillagerData */
    public class_3850 method_7231() {
        return villagerData;
    }

    /** setVillagerData */
    public void method_7195(class_3850 data) {
        this.villagerData = data;
    }

    /** getOffers */
    public class_1916 method_8264() {
        return offers;
    }
}
