// Stand-in for Minecraft's Block (intermediary class_2248): a block type; identity is by reference, it owns its default state.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        this.defaultState = new class_2680(this, new class_265(new class_238(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)));
    }

    /** getDefaultState */
    public final class_2680 method_9564() {
        return defaultState;
    }

    /** setDefaultState */
    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }
}
