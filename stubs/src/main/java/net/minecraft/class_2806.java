// Stand-in for Minecraft's ChunkStatus (intermediary class_2806): only the FULL status is needed.
package net.minecraft;

public class class_2806 {
    /** FULL */
    public static final class_2806 field_12803 = new class_2806();

    private class_2806() {
    }
}
