// Stand-in for Minecraft's Blocks (intermediary class_2246): AIR, the state of every unset position, and SPAWNER.
package net.minecraft;

public class class_2246 {
    /** AIR: its default state has an empty collision shape */
    public static final class_2248 field_10124 = new class_2248(new class_4970.class_2251());

    static {
        field_10124.method_9590(new class_2680(field_10124, new class_265(null)));
    }

    /** SPAWNER */
    public static final class_2248 field_10260 = new class_2248(new class_4970.class_2251());

    /** LECTERN */
    public static final class_2248 field_16330 = new class_2248(new class_4970.class_2251());
}
