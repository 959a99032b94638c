// Stand-in for Minecraft's Camera (intermediary class_4184): plain, settable position and rotation.
package net.minecraft;

public class class_4184 {
    /** pos */
    private class_243 field_18712 = new class_243(0.0, 0.0, 0.0);
    /** pitch */
    private float field_18717;
    /** yaw */
    private float field_18718;
    /** thirdPerson */
    private boolean field_18719;

    /** setPos (protected in Minecraft; public here so the stand-in can be set) */
    public void method_19327(double x, double y, double z) {
        this.field_18712 = new class_243(x, y, z);
    }

    /** setRotation (protected in Minecraft; public here so the stand-in can be set) */
    public void method_19325(float yaw, float pitch) {
        this.field_18718 = yaw;
        this.field_18717 = pitch;
    }

    /** getCameraPos */
    public class_243 method_71156() {
        return field_18712;
    }

    /** getPitch */
    public float method_19329() {
        return field_18717;
    }

    /** getYaw */
    public float method_19330() {
        return field_18718;
    }

    /** getBlockPos */
    public class_2338 method_19328() {
        return new class_2338((int) Math.floor(field_18712.field_1352), (int) Math.floor(field_18712.field_1351), (int) Math.floor(field_18712.field_1350));
    }
}
