// Stand-in for Minecraft's FluidState (intermediary class_3610): plain fluid state tied to its block state.
package net.minecraft;

public final class class_3610 {
    private final class_2680 blockState;

    public class_3610(class_2680 blockState) {
        this.blockState = blockState;
    }

    /** getBlockState */
    public class_2680 method_15759() {
        return blockState;
    }
}
