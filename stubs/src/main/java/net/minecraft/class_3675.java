// Stand-in for Minecraft's InputUtil (intermediary class_3675): key state queries and key lookup by translation key.
package net.minecraft;

import java.util.Objects;

/**
 * Key lookups: the pressed state comes from the window, and a code is set only for letter, digit,
 * space, left shift and left control names, with -1 for any other name, while Minecraft knows
 * every key.
 */
public class class_3675 {
    /** isKeyPressed */
    public static boolean method_15987(class_1041 window, int key) {
        return window.isKeyPressed(key);
    }

    /**
     * fromTranslationKey: "key.keyboard.a".."z" and "0".."9", space, left.shift, left.control map to their
     * GLFW codes; anything else is code -1 (unknown).
     */
    public static class_306 method_15981(String translationKey) {
        String prefix = "key.keyboard.";
        int code = -1;
        if (translationKey.startsWith(prefix)) {
            String name = translationKey.substring(prefix.length());
            if (name.length() == 1 && Character.isLetterOrDigit(name.charAt(0))) {
                code = Character.toUpperCase(name.charAt(0));
            } else if (name.equals("space")) {
                code = 32;
            } else if (name.equals("left.shift")) {
                code = 340;
            } else if (name.equals("left.control")) {
                code = 341;
            }
        }
        return new class_306(translationKey, code);
    }

    /** Key */
    public static final class class_306 {
        private final String translationKey;
        private final int code;

        public class_306(String translationKey, int code) {
            this.translationKey = translationKey;
            this.code = code;
        }

        /** getCode */
        public int method_1444() {
            return code;
        }

        /** getTranslationKey */
        public String method_1441() {
            return translationKey;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_306 k && code == k.code && translationKey.equals(k.translationKey);
        }

        @Override
        public int hashCode() {
            return Objects.hash(translationKey, code);
        }
    }
}
