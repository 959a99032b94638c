// Stand-in for Minecraft's AbstractBlock (intermediary class_4970): base of Block, built from Settings.
package net.minecraft;

public abstract class class_4970 {
    public class_4970(class_2251 settings) {
    }

    /** Settings: block properties, no members needed. */
    public static class class_2251 {
    }
}
