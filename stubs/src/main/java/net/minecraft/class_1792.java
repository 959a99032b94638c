// Stand-in for Minecraft's Item (intermediary class_1792): a display name, max damage and one mining speed.
package net.minecraft;

public class class_1792 implements class_1935 {
    final String name;
    final int maxDamage;
    final float miningSpeed;

    /** A plain item: not damageable, mining speed 1. */
    public class_1792(String name) {
        this(name, 0, 1.0F);
    }

    /** A tool-like item: maxDamage > 0 makes it damageable; miningSpeed applies to every block. */
    public class_1792(String name, int maxDamage, float miningSpeed) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.miningSpeed = miningSpeed;
    }

    /** getDefaultStack */
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
