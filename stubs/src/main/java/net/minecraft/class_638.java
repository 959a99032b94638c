// Stand-in for Minecraft's ClientWorld (intermediary class_638): the client's world with its chunk manager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final class_631 chunkManager = new class_631();
    /** Players in the world; tests fill this. */
    public final List<class_742> players = new ArrayList<>();

    public class_638(class_5321<class_1937> registryKey, int bottomY, int height) {
        super(registryKey, bottomY, height);
    }

    /** getChunkManager */
    public class_631 method_2935() {
        return chunkManager;
    }

    /** getPlayers */
    public List<class_742> method_18456() {
        return players;
    }

    /** setBlockState: also writes into the loaded chunk holding pos, so chunk scans see it */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        super.method_8652(pos, state, flags);
        class_2818 chunk = chunkManager.chunks.get(new class_1923(pos));
        if (chunk != null) {
            chunk.method_12010(pos, state, flags);
        }
        return true;
    }

    /** The reason given to method_8525, null while connected. */
    public class_2561 disconnectReason;

    /** disconnect(reason): the real one closes the connection to the server; the stand-in keeps the reason. */
    public void method_8525(class_2561 reason) {
        disconnectReason = reason;
    }

    /** getEntities */
    public Iterable<class_1297> method_18112() {
        return entities;
    }
}
