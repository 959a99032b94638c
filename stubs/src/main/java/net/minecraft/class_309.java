// Stand-in for Minecraft's Keyboard (intermediary class_309): forwards key presses to the open screen.
package net.minecraft;

public class class_309 {
    private final class_310 client;

    public class_309(class_310 client) {
        this.client = client;
    }

    /** onKey: a press (action 1) goes to the current screen's keyPressed. */
    public void method_1466(long window, int action, class_11908 input) {
        if (action == 1 && client.field_1755 != null) {
            client.field_1755.method_25404(input);
        }
    }
}
