// Stand-in for Minecraft's Packet (intermediary class_2596): marker for network packets (the real T is a PacketListener).
package net.minecraft;

public interface class_2596<T> {
}
