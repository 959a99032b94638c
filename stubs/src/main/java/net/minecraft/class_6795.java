// Stand-in for Minecraft's HeightRangePlacementModifier (intermediary class_6795): holds the height provider read by HeightAccessor.
package net.minecraft;

public class class_6795 {
    private final class_6122 height;

    public class_6795(class_6122 height) {
        this.height = height;
    }
}
