// Stand-in for Minecraft's SpawnSettings (intermediary class_5483): only the nested SpawnEntry type is used.
package net.minecraft;

public class class_5483 {
    /** SpawnEntry */
    public static class class_1964 {
    }
}
