// Stand-in for Minecraft's ChargedProjectilesComponent (intermediary class_9278): what a crossbow holds; no contents are modelled.
package net.minecraft;

public final class class_9278 {
    /** DEFAULT: no projectile loaded */
    public static final class_9278 field_49298 = new class_9278();
}
