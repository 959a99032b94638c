package unnamed;

import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_5498;

import org.joml.Vector3d;
import org.lwjgl.glfw.GLFW;

public class Freecam {
    public static Freecam INSTANCE;

    public final Vector3d pos = new Vector3d();
    public final Vector3d prevPos = new Vector3d();

    public float lastYaw;
    public float lastPitch;
    public float yaw;
    public float pitch;
    public double speedValue = 1.0;
    private static int[] constants;

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = 0;
    }

    static {
        initConstants();
        INSTANCE = new Freecam();
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }


    public boolean isActive() {
        return ((ModConfig.INSTANCE.others.freecamEnabled == (constants[0] != 0))
                && ModuleGuard.canRunProtectedLogic())
                ? (constants[0] != 0) : (constants[1] != 0);
    }

    public class_5498 perspective;

    public void onActivate() {
        class_310 mc = class_310.method_1551();
        if (isNull(mc.field_1724)) return;

        yaw = mc.field_1724.method_36454();
        pitch = mc.field_1724.method_36455();

        perspective = mc.field_1690.method_31044();
        pos.set(mc.field_1773.method_19418().method_71156().field_1352, mc.field_1773.method_19418().method_71156().field_1351, mc.field_1773.method_19418().method_71156().field_1350);
        prevPos.set(pos);

        if (isSame(mc.field_1690.method_31044(), class_5498.field_26666)) {
            yaw += 180;
            pitch *= -1;
        }

        lastYaw = yaw;
        lastPitch = pitch;

        unpress(mc);

        XrayChunkRebuilder.requestTerrainRefresh();
    }

    public void onDeactivate() {
        class_310 mc = class_310.method_1551();
        if (isNotNull(perspective)) {
            mc.field_1690.method_31043(perspective);
            perspective = null;
        }

        XrayChunkRebuilder.requestTerrainRefresh();
    }

    public void onTick() {
        boolean[] pressed = new boolean[9];

        if (isZero(isActive() ? 1 : 0)) return;
        class_310 mc = class_310.method_1551();
        if (isNull(mc.field_1724)) return;
        if (isNull(mc.field_1690)) return;
        if (isNull(mc.method_22683())) return;

        if (isNotNull(mc.method_1560()) && isNonZero(mc.method_1560().method_5757() ? 1 : 0)) {
            mc.method_1560().field_5960 = (constants[0] != 0);
        }

        if (isZero(mc.field_1690.method_31044().method_31034() ? 1 : 0))
            mc.field_1690.method_31043(class_5498.field_26664);

        // Movement
        pressed[0] = isKeyHeld(mc, mc.field_1690.field_1894);
        pressed[1] = isKeyHeld(mc, mc.field_1690.field_1881);
        pressed[2] = isKeyHeld(mc, mc.field_1690.field_1849);
        pressed[3] = isKeyHeld(mc, mc.field_1690.field_1913);
        pressed[4] = isKeyHeld(mc, mc.field_1690.field_1903);
        pressed[5] = isKeyHeld(mc, mc.field_1690.field_1832);
        pressed[6] = isKeyHeld(mc, mc.field_1690.field_1867);

        unpress(mc);

        class_243 forward = class_243.method_1030(0, yaw);
        class_243 right = class_243.method_1030(0, yaw + 90);

        double velX = 0;
        double velY = 0;
        double velZ = 0;

        double speed = isNonZero(pressed[6] ? 1 : 0) ? 1.5 : 0.75;

        pressed[7] = (constants[1] != 0);
        if (isNonZero(pressed[0] ? 1 : 0)) {
            velX += forward.field_1352 * speed * speedValue;
            velZ += forward.field_1350 * speed * speedValue;

            pressed[7] = (constants[0] != 0);
        }
        if (isNonZero(pressed[1] ? 1 : 0)) {
            velX -= forward.field_1352 * speed * speedValue;
            velZ -= forward.field_1350 * speed * speedValue;

            pressed[7] = (constants[0] != 0);
        }

        pressed[8] = (constants[1] != 0);
        if (isNonZero(pressed[2] ? 1 : 0)) {
            velX += right.field_1352 * speed * speedValue;
            velZ += right.field_1350 * speed * speedValue;

            pressed[8] = (constants[0] != 0);
        }
        if (isNonZero(pressed[3] ? 1 : 0)) {
            velX -= right.field_1352 * speed * speedValue;
            velZ -= right.field_1350 * speed * speedValue;

            pressed[8] = (constants[0] != 0);
        }

        if (isNonZero(pressed[7] ? 1 : 0) && isNonZero(pressed[8] ? 1 : 0)) {
            double diagonal = 1 / Math.sqrt(2);
            velX *= diagonal;
            velZ *= diagonal;
        }


        if (isNonZero(pressed[4] ? 1 : 0)) velY += speed * speedValue;
        if (isNonZero(pressed[5] ? 1 : 0)) velY -= speed * speedValue;


        prevPos.set(pos);
        pos.set(pos.x + velX, pos.y + velY, pos.z + velZ);

    }

    public boolean isKeyHeld(class_310 mc, class_304 keyBinding) {
        class_3675.class_306 key = class_3675.method_15981(keyBinding.method_1428());
        return isNegative(key.method_1444()) ? (constants[1] != 0)
                : isEqual(GLFW.glfwGetKey(mc.method_22683().method_4490(), key.method_1444()), constants[0]);
    }

    public void unpress(class_310 mc) {
        mc.field_1690.field_1894.method_23481(constants[1] != 0);
        mc.field_1690.field_1881.method_23481(constants[1] != 0);
        mc.field_1690.field_1849.method_23481(constants[1] != 0);
        mc.field_1690.field_1913.method_23481(constants[1] != 0);
        mc.field_1690.field_1903.method_23481(constants[1] != 0);
        mc.field_1690.field_1832.method_23481(constants[1] != 0);
    }

    public void changeLookDirection(double deltaX, double deltaY) {
        lastYaw = yaw;
        lastPitch = pitch;

        yaw += (float) deltaX;
        pitch += (float) deltaY;
        pitch = class_3532.method_15363(pitch, -90, 90);
    }

    public double getX(float tickDelta) {
        return class_3532.method_16436(tickDelta, prevPos.x, pos.x);
    }

    public double getY(float tickDelta) {
        return class_3532.method_16436(tickDelta, prevPos.y, pos.y);
    }

    public double getZ(float tickDelta) {
        return class_3532.method_16436(tickDelta, prevPos.z, pos.z);
    }

    public double getYaw(float tickDelta) {
        return class_3532.method_16439(tickDelta, lastYaw, yaw);
    }

    public double getPitch(float tickDelta) {
        return class_3532.method_16439(tickDelta, lastPitch, pitch);
    }
}
