// Stand-in for Minecraft's LivingEntity (intermediary class_1309): adds nothing the mod uses.
package net.minecraft;

public class class_1309 extends class_1297 {
}
