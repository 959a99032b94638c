/*
 * Keeps one shared static slot index, savedSlot, which starts at -1 until reassigned.
 */
package unnamed;

public class SlotStore {
    private static int[] constants;
    static {
        initConstants();
    }
    public static int savedSlot = constants[0];

    private static void initConstants() {
        constants = new int[1];
        constants[0] = -1;
    }
}
