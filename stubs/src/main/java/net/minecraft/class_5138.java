// Stand-in for Minecraft's StructureAccessor (intermediary class_5138): only the type is used.
package net.minecraft;

public class class_5138 {
}
