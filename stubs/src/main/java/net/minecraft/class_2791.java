// Stand-in for Minecraft's Chunk (intermediary class_2791): a chunk column of sections with its vertical range.
package net.minecraft;

public abstract class class_2791 implements class_1922, class_5539 {
    protected final class_1923 pos;
    private final int bottomY;
    private final int height;
    private final class_2826[] sections;

    protected class_2791(class_1923 pos, int bottomY, int height) {
        this.pos = pos;
        this.bottomY = bottomY;
        this.height = height;
        this.sections = new class_2826[Math.max(0, height >> 4)];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = new class_2826();
        }
    }

    /** getPos */
    public class_1923 method_12004() {
        return pos;
    }

    /** getSectionArray */
    public class_2826[] method_12006() {
        return sections;
    }

    /** getBlockState(BlockPos) */
    public class_2680 method_8320(class_2338 blockPos) {
        int i = (blockPos.method_10264() - bottomY) >> 4;
        if (i < 0 || i >= sections.length) {
            return class_2246.field_10124.method_9564();
        }
        return sections[i].method_12254(blockPos.method_10263() & 15, blockPos.method_10264() & 15, blockPos.method_10260() & 15);
    }

    /** setBlockState(BlockPos, BlockState, flags): writes into the section; returns the previous state or null outside the range */
    public class_2680 method_12010(class_2338 blockPos, class_2680 state, int flags) {
        int i = (blockPos.method_10264() - bottomY) >> 4;
        if (i < 0 || i >= sections.length) {
            return null;
        }
        // Always returns the previous state, even when it equals the new one, and updates no
        // heightmap; Minecraft's WorldChunk returns null when nothing changed.
        return sections[i].method_12256(blockPos.method_10263() & 15, blockPos.method_10264() & 15, blockPos.method_10260() & 15, state);
    }

    @Override
    public int method_31605() {
        return height;
    }

    @Override
    public int method_31607() {
        return bottomY;
    }
}
