// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the local player.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(String name) {
        super(name);
    }

    /** closeHandledScreen: also closes the client's open screen. */
    @Override
    public void method_7346() {
        super.method_7346();
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1755 != null) {
            client.method_1507(null);
        }
    }
}
