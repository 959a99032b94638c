// Stand-in for Minecraft's CountPlacementModifier (intermediary class_6793): holds the count provider read by CountAccessor.
package net.minecraft;

public class class_6793 {
    private final class_6017 count;

    public class_6793(class_6017 count) {
        this.count = count;
    }
}
