// Stand-in for Minecraft's LoreComponent (intermediary class_9290): the lore lines under an item's name.
package net.minecraft;

import java.util.List;

public final class class_9290 {
    private final List<class_2561> lines;

    public class_9290(List<class_2561> lines) {
        this.lines = List.copyOf(lines);
    }

    /** lines */
    public List<class_2561> comp_2400() {
        return lines;
    }
}
