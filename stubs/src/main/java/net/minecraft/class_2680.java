// Stand-in for Minecraft's BlockState (intermediary class_2680): a block plus its collision shape (no properties).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;
    private final class_265 collisionShape;

    /** collisionShape is in block-local coordinates (full cube = 0..1). */
    public class_2680(class_2248 block, class_265 collisionShape) {
        this.block = block;
        this.collisionShape = collisionShape;
    }

    /** getBlock */
    public class_2248 method_26204() {
        return block;
    }

    /** getCollisionShape(BlockView, BlockPos) */
    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return collisionShape;
    }
}
