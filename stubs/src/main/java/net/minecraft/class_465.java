// Stand-in for Minecraft's HandledScreen (intermediary class_465): a screen showing a screen handler.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** handler */
    protected final T field_2797;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    /** getScreenHandler */
    public T method_17577() {
        return field_2797;
    }

    /** close: closes the player's handled screen, then the screen. */
    @Override
    public void method_25419() {
        if (field_22787 != null && field_22787.field_1724 != null) {
            field_22787.field_1724.method_7346();
        }
        if (field_22787 != null && field_22787.field_1755 == this) {
            super.method_25419();
        }
    }
}
