// Stand-in for Minecraft's AbstractClientPlayerEntity (intermediary class_742): a player on the client side.
package net.minecraft;

public class class_742 extends class_1657 {
    private final class_11902 state = new class_11902();

    public class_742(String name) {
        super(name);
    }

    /** getState: the client player-like state (view bobbing values). */
    public class_11902 method_74192() {
        return state;
    }
}
