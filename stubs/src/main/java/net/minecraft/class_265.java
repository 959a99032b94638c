// Stand-in for Minecraft's VoxelShape (intermediary class_265): a shape reduced to one bounding box, or empty.
package net.minecraft;

public class class_265 {
    private final class_238 box;

    /** A shape covering box (block-local coordinates); null makes an empty shape. */
    public class_265(class_238 box) {
        this.box = box;
    }

    /** isEmpty */
    public boolean method_1110() {
        return box == null;
    }

    /** getBoundingBox; throws for an empty shape like the real one */
    public class_238 method_1107() {
        if (box == null) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        return box;
    }
}
