// Stand-in for Minecraft's RaycastContext (intermediary class_3959): the segment a block raycast follows and how it treats shapes.
package net.minecraft;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;

    /** shapeType and fluidHandling are kept for the signature only: the stand-in raycast always uses collision boxes and ignores fluids. */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    /** getStart */
    public class_243 method_17750() {
        return start;
    }

    /** getEnd */
    public class_243 method_17747() {
        return end;
    }

    /** ShapeType: which block shape a raycast meets. */
    public enum class_3960 {
        /** COLLIDER */
        field_17558
    }

    /** FluidHandling: which fluids a raycast meets. */
    public enum class_242 {
        /** NONE */
        field_1348
    }
}
