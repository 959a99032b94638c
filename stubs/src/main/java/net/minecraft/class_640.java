// Stand-in for Minecraft's PlayerListEntry (intermediary class_640): one row of the server's player list. The real one
// holds the player's GameProfile; here its id and name.
package net.minecraft;

import java.util.UUID;

public class class_640 {
    private final UUID id;
    private final String name;

    public class_640(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    private int latency;
    private class_1934 gameMode = class_1934.field_9215;

    /** getLatency: the ping in milliseconds */
    public int method_2959() {
        return latency;
    }

    /** getGameMode */
    public class_1934 method_2958() {
        return gameMode;
    }

    /** Stand-in setter for method_2959 and method_2958. */
    public void setLatencyAndGameMode(int latency, class_1934 gameMode) {
        this.latency = latency;
        this.gameMode = gameMode;
    }
}
