// Stand-in for Minecraft's ChunkSection (intermediary class_2826): a 16x16x16 array of block states, air when unset.
package net.minecraft;

public class class_2826 {
    private final class_2680[] states = new class_2680[4096];
    private int nonAirCount;

    private static int index(int x, int y, int z) {
        return (y & 15) << 8 | (z & 15) << 4 | (x & 15);
    }

    /** getBlockState(localX, localY, localZ) */
    public class_2680 method_12254(int x, int y, int z) {
        class_2680 state = states[index(x, y, z)];
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /** setBlockState(localX, localY, localZ, state): returns the previous state */
    public class_2680 method_12256(int x, int y, int z, class_2680 state) {
        class_2680 old = method_12254(x, y, z);
        boolean wasAir = old.method_26204() == class_2246.field_10124;
        boolean isAir = state == null || state.method_26204() == class_2246.field_10124;
        states[index(x, y, z)] = isAir ? null : state;
        nonAirCount += (wasAir ? 0 : -1) + (isAir ? 0 : 1);
        return old;
    }

    /** isEmpty: only air */
    public boolean method_38292() {
        return nonAirCount == 0;
    }
}
