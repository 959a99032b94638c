// Stand-in for Minecraft's RarityFilterPlacementModifier (intermediary class_6799): holds the chance read by ChanceAccessor.
package net.minecraft;

public class class_6799 {
    private final int chance;

    public class_6799(int chance) {
        this.chance = chance;
    }
}
