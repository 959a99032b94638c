// Stand-in for Minecraft's ChunkPos (intermediary class_1923): immutable chunk column coordinate.
package net.minecraft;

public class class_1923 {
    /** x */
    public final int field_9181;
    /** z */
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public class_1923(class_2338 pos) {
        this(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /** getStartX */
    public int method_8326() {
        return field_9181 << 4;
    }

    /** getStartZ */
    public int method_8328() {
        return field_9180 << 4;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_1923 c)) return false;
        return field_9181 == c.field_9181 && field_9180 == c.field_9180;
    }

    @Override
    public int hashCode() {
        // Hash formula is simpler than Minecraft's ChunkPos, so hash values and hash-map order
        // differ from the game.
        return 31 * field_9181 + field_9180;
    }

    @Override
    public String toString() {
        return "[" + field_9181 + ", " + field_9180 + "]";
    }
}
