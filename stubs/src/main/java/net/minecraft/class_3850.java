// Stand-in for Minecraft's VillagerData (intermediary class_3850): only the profession.
package net.minecraft;

public record class_3850(class_6880<class_3852> comp_3521) {
    /** Stand-in helper: data holding the profession with that key. */
    public static class_3850 of(class_5321<class_3852> profession) {
        return new class_3850(new class_6880.class_6883<>(profession, new class_3852()));
    }
}
