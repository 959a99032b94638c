// Stand-in for Minecraft's SoundEvent (intermediary class_3414): a sound to play; no audio here.
package net.minecraft;

public class class_3414 {
}
