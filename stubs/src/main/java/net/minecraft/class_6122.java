// Stand-in for Minecraft's HeightProvider (intermediary class_6122): only the type is used.
package net.minecraft;

public abstract class class_6122 {
}
