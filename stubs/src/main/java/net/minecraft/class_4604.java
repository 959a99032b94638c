// Stand-in for Minecraft's Frustum (intermediary class_4604): no members needed.
package net.minecraft;

public class class_4604 {
}
