// Stand-in for Minecraft's RenderLayer (intermediary class_1921): named layer with a translucency flag, draws nothing.
package net.minecraft;

public class class_1921 {
    private final String name;
    private final boolean translucent;

    public class_1921(String name, boolean translucent) {
        this.name = name;
        this.translucent = translucent;
    }

    /** isTranslucent */
    public boolean method_60894() {
        return translucent;
    }

    @Override
    public String toString() {
        return name;
    }
}
