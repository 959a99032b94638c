// Stand-in for Minecraft's TextRenderer (intermediary class_327): measures text plainly as 6 pixels per character.
package net.minecraft;

public class class_327 {
    /** fontHeight */
    public final int field_2000 = 9;

    /** getWidth */
    public int method_1727(String text) {
        return text.length() * 6;
    }

    /** trimToWidth: the longest prefix that fits in the width. */
    public String method_27523(String text, int width) {
        int chars = Math.max(0, Math.min(text.length(), width / 6));
        return text.substring(0, chars);
    }
}
