// Stand-in for Minecraft's HeightLimitView (intermediary class_5539): vertical extent of a world or chunk.
package net.minecraft;

public interface class_5539 {
    /** getHeight */
    int method_31605();

    /** getBottomY */
    int method_31607();

    /** getTopYInclusive */
    default int method_31600() {
        return method_31607() + method_31605() - 1;
    }

    /** getBottomSectionCoord */
    default int method_32891() {
        return method_31607() >> 4;
    }

    /** getTopSectionCoord */
    default int method_31597() {
        return method_31600() >> 4;
    }
}
