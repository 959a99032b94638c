// Stand-in for Minecraft's BowItem (intermediary class_1753): only its pull progress.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(String name) {
        super(name, 384, 1.0F);
    }

    /** getPullProgress(useTicks): the vanilla curve, reaching 1 after 20 ticks. */
    public static float method_7722(int useTicks) {
        float f = useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
}
