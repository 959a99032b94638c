// Stand-in for Minecraft's BlockView (intermediary class_1922): read-only block access interface.
package net.minecraft;

public interface class_1922 {
    /** getBlockState */
    class_2680 method_8320(class_2338 pos);

    /**
     * raycast: the first block whose collision box the segment enters (each block reduced to its one box); a MISS
     * result at the end point when there is none. The hit side is not worked out here (always UP).
     */
    default class_3965 method_17742(class_3959 context) {
        class_243 from = context.method_17750();
        class_243 to = context.method_17747();
        class_3965 nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (int x = (int) Math.floor(Math.min(from.field_1352, to.field_1352)); x <= (int) Math.floor(Math.max(from.field_1352, to.field_1352)); x++) {
            for (int y = (int) Math.floor(Math.min(from.field_1351, to.field_1351)); y <= (int) Math.floor(Math.max(from.field_1351, to.field_1351)); y++) {
                for (int z = (int) Math.floor(Math.min(from.field_1350, to.field_1350)); z <= (int) Math.floor(Math.max(from.field_1350, to.field_1350)); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_265 shape = method_8320(pos).method_26218(this, pos);
                    if (shape.method_1110()) {
                        continue;
                    }
                    java.util.Optional<class_243> hit = shape.method_1107().method_996(pos).method_992(from, to);
                    if (hit.isPresent() && from.method_1025(hit.get()) < nearestDistance) {
                        nearestDistance = from.method_1025(hit.get());
                        nearest = new class_3965(hit.get(), class_2350.field_11036, pos, false);
                    }
                }
            }
        }
        if (nearest != null) {
            return nearest;
        }
        class_2338 endPos = new class_2338((int) Math.floor(to.field_1352), (int) Math.floor(to.field_1351), (int) Math.floor(to.field_1350));
        return class_3965.method_17778(to, class_2350.field_11036, endPos);
    }
}
