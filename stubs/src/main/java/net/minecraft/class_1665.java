// Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665): an arrow-like entity.
package net.minecraft;

public abstract class class_1665 extends class_1297 {
}
