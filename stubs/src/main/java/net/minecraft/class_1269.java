// Stand-in for Minecraft's ActionResult (intermediary class_1269): the two results the stand-in interactions give.
package net.minecraft;

public final class class_1269 {
    /** SUCCESS */
    public static final class_1269 field_5812 = new class_1269();
    /** PASS */
    public static final class_1269 field_5811 = new class_1269();

    private class_1269() {
    }

    /** isAccepted */
    public boolean method_23665() {
        return this == field_5812;
    }
}
