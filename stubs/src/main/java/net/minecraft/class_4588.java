// Stand-in for Minecraft's VertexConsumer (intermediary class_4588): chained vertex attribute sink.
package net.minecraft;

public interface class_4588 {
    /** vertex */
    class_4588 method_22912(float x, float y, float z);

    /** color */
    class_4588 method_1336(int red, int green, int blue, int alpha);

    /** texture */
    class_4588 method_22913(float u, float v);

    /** light */
    class_4588 method_60803(int light);

    /** normal */
    class_4588 method_22914(float x, float y, float z);
}
