// Stand-in for Minecraft's KeyBinding (intermediary class_304): a named binding to one key, with a settable pressed state.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final String boundKey;
    private boolean pressed;

    /** boundKey is an InputUtil key translation key, e.g. "key.keyboard.w". */
    public class_304(String translationKey, String boundKey) {
        this.translationKey = translationKey;
        this.boundKey = boundKey;
    }

    /** getTranslationKey */
    public String method_1431() {
        return translationKey;
    }

    /** getBoundKeyTranslationKey */
    public String method_1428() {
        return boundKey;
    }

    /** isPressed */
    public boolean method_1434() {
        return pressed;
    }

    /** setPressed */
    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }
}
