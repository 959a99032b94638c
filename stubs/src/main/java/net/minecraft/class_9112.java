// Stand-in for Minecraft's CookieStorage (intermediary class_9112): transfer cookies; nothing is kept here.
package net.minecraft;

public final class class_9112 {
}
