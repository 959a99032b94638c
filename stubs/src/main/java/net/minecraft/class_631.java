// Stand-in for Minecraft's ClientChunkManager (intermediary class_631): the client world's loaded chunks by position.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_631 {
    /** Loaded chunks; tests and the example game fill this. */
    public final Map<class_1923, class_2818> chunks = new LinkedHashMap<>();

    /** getChunk(x, z, leastStatus, create): the loaded chunk or null */
    public class_2818 method_2857(int x, int z, class_2806 leastStatus, boolean create) {
        return chunks.get(new class_1923(x, z));
    }
}
