// Stand-in for Minecraft's client player-like state (intermediary class_11902): the walk distances view bobbing is computed from.
package net.minecraft;

public class class_11902 {
    public float distanceMoved;
    public float lastDistanceMoved;
    public float strideDistance;
    public float lastStrideDistance;

    /** reverse-lerped distance moved: -(distanceMoved + (distanceMoved - lastDistanceMoved) * tickDelta) */
    public float method_74205(float tickDelta) {
        return -(distanceMoved + (distanceMoved - lastDistanceMoved) * tickDelta);
    }

    /** lerped stride distance */
    public float method_74204(float tickDelta) {
        return class_3532.method_16439(tickDelta, lastStrideDistance, strideDistance);
    }
}
