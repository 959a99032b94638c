// Stand-in for Minecraft's render command holder (intermediary class_11661): queued model / model part submits.
package net.minecraft;

public class class_11661 {
    /** ModelCommand: one queued model submit. */
    public record class_11670<S>(class_4587.class_4665 matricesEntry, class_3879<? super S> model, S state, int light, int overlay,
                                 int color, class_1058 sprite, int order, class_11683.class_11792 crumblingOverlay) {
    }

    /** ModelPartCommand: one queued model part submit. */
    public record class_11789(class_4587.class_4665 matricesEntry, class_630 part, int light, int overlay, class_1058 sprite,
                              boolean sheeted, boolean hasFoil, int color, class_11683.class_11792 crumblingOverlay, int order) {
    }
}
