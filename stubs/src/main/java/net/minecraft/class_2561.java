// Stand-in for Minecraft's Text (intermediary class_2561): an interface for styled chat/GUI text.
package net.minecraft;

public interface class_2561 {
    /** literal */
    static class_5250 method_43470(String string) {
        return new class_5250(string, class_2583.field_24360);
    }

    /** getString: the plain text, own content followed by the siblings' text. */
    String getString();

    /** copy */
    class_5250 method_27661();
}
