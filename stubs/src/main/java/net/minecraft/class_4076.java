// Stand-in for Minecraft's ChunkSectionPos (intermediary class_4076): section coordinates (block coordinates >> 4).
package net.minecraft;

public class class_4076 extends class_2382 {
    private class_4076(int x, int y, int z) {
        super(x, y, z);
    }

    /** from(BlockPos) */
    public static class_4076 method_18682(class_2338 pos) {
        return new class_4076(pos.method_10263() >> 4, pos.method_10264() >> 4, pos.method_10260() >> 4);
    }

    /** getSectionX */
    public int method_18674() {
        return method_10263();
    }

    /** getSectionY */
    public int method_18683() {
        return method_10264();
    }

    /** getSectionZ */
    public int method_18687() {
        return method_10260();
    }
}
