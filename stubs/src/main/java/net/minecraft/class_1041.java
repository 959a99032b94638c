// Stand-in for Minecraft's Window (intermediary class_1041): scaled size, a handle and which keys are held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    private int scaledWidth = 854;
    private int scaledHeight = 480;
    private final Set<Integer> pressedKeys = new HashSet<>();

    /** getHandle: no real GLFW window here */
    public long method_4490() {
        return 0L;
    }

    /** getScaledWidth */
    public int method_4486() {
        return scaledWidth;
    }

    /** getScaledHeight */
    public int method_4502() {
        return scaledHeight;
    }

    public void setScaledSize(int width, int height) {
        this.scaledWidth = width;
        this.scaledHeight = height;
    }

    public boolean isKeyPressed(int key) {
        return pressedKeys.contains(key);
    }

    public void setKeyPressed(int key, boolean pressed) {
        if (pressed) {
            pressedKeys.add(key);
        } else {
            pressedKeys.remove(key);
        }
    }
}
