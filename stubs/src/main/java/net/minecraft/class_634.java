// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): its registry manager, the chat commands sent and the player list; no network.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_634 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    private final class_5455 registryManager = class_5455.of(registries);

    /** getRegistryManager */
    public class_5455 method_29091() {
        return registryManager;
    }

    public void putRegistry(class_5321<?> key, class_2378<?> registry) {
        registries.put(key, registry);
    }

    private final java.util.List<String> sentCommands = new java.util.ArrayList<>();

    /** sendChatCommand: the command without its "/"; the stand-in keeps what was sent, oldest first. */
    public void method_45730(String command) {
        sentCommands.add(command);
    }

    /** Stand-in helper: the commands sent with method_45730. */
    public java.util.List<String> getSentCommands() {
        return sentCommands;
    }

    /** The server's player list (tab list) by player UUID; tests fill it with addPlayerListEntry. */
    private final Map<java.util.UUID, class_640> playerList = new java.util.LinkedHashMap<>();

    /** getPlayerList */
    public java.util.Collection<class_640> method_2880() {
        return playerList.values();
    }

    /** getPlayerListEntry(UUID) */
    public class_640 method_2871(java.util.UUID uuid) {
        return playerList.get(uuid);
    }

    public void addPlayerListEntry(java.util.UUID uuid, String name) {
        playerList.put(uuid, new class_640(uuid, name));
    }

    private final java.util.List<class_2596<?>> sentPackets = new java.util.ArrayList<>();

    /** sendPacket: the stand-in keeps the packets sent, oldest first. */
    public void method_52787(class_2596<?> packet) {
        sentPackets.add(packet);
    }

    /** Stand-in helper: the packets sent with method_52787. */
    public java.util.List<class_2596<?>> getSentPackets() {
        return sentPackets;
    }
}
