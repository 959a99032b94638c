// Stand-in for Minecraft's ChargedProjectilesComponent (intermediary class_9278): only used as a parameter type by the mod.
package net.minecraft;

public final class class_9278 {
}
