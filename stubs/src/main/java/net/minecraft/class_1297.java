// Stand-in for Minecraft's Entity (intermediary class_1297): plain position, rotation, name, uuid and flags; no physics.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    /** noClip */
    public boolean field_5960;

    private class_243 pos = class_243.field_1353;
    private float yaw;
    private float pitch;
    private UUID uuid = UUID.randomUUID();
    private class_2561 name = class_2561.method_43470("Entity");
    private boolean invisible;
    private boolean alive = true;
    private class_4050 pose = class_4050.field_18076;
    private final class_9066 attachments = new class_9066();

    public class_1297() {
    }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
    }

    /** getPos */
    public class_243 method_19538() {
        return pos;
    }

    /** getLerpedPos: no interpolation here, the current position. */
    public class_243 method_30950(float tickDelta) {
        return pos;
    }

    /** getBlockPos */
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    /** getChunkPos */
    public class_1923 method_31476() {
        return new class_1923(method_24515());
    }

    /** getYaw */
    public float method_36454() {
        return yaw;
    }

    /** setYaw */
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /** getPitch */
    public float method_36455() {
        return pitch;
    }

    /** setPitch */
    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** getLerpedYaw: no interpolation here, the current yaw. */
    public float method_61415(float tickDelta) {
        return yaw;
    }

    /** changeLookDirection: cursor deltas scaled by 0.15, pitch clamped to [-90, 90]. */
    public void method_5872(double cursorDeltaX, double cursorDeltaY) {
        this.yaw += (float) cursorDeltaX * 0.15F;
        this.pitch = Math.max(-90.0F, Math.min(90.0F, this.pitch + (float) cursorDeltaY * 0.15F));
    }

    /** getRotationVec */
    public class_243 method_5828(float tickDelta) {
        return class_243.method_1030(pitch, yaw);
    }

    /** squaredDistanceTo(Entity) */
    public double method_5858(class_1297 other) {
        return method_5707(other.pos);
    }

    /** squaredDistanceTo(Vec3d) */
    public double method_5707(class_243 point) {
        double dx = pos.field_1352 - point.field_1352;
        double dy = pos.field_1351 - point.field_1351;
        double dz = pos.field_1350 - point.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getPose */
    public class_4050 method_18376() {
        return pose;
    }

    /** setPose */
    public void method_18380(class_4050 pose) {
        this.pose = pose;
    }

    /** getEyeHeight(pose): 0.85 for a plain entity; players override. */
    public float method_18381(class_4050 pose) {
        return 0.85F;
    }

    /** getUuid */
    public UUID method_5667() {
        return uuid;
    }

    /** setUuid */
    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    /** getName */
    public class_2561 method_5477() {
        return name;
    }

    /** setCustomName: stand-in just replaces the name. */
    public void method_5665(class_2561 name) {
        this.name = name;
    }

    /** getDisplayName */
    public class_2561 method_5476() {
        return name;
    }

    /** isInvisible */
    public boolean method_5767() {
        return invisible;
    }

    /** setInvisible */
    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    /** isAlive */
    public boolean method_5805() {
        return alive;
    }

    /** discard: marks the entity removed (not alive). */
    public void method_31472() {
        this.alive = false;
    }

    /** isInsideWall: no collision world here, so never. */
    public boolean method_5757() {
        return false;
    }

    /** getAttachments */
    public class_9066 method_56072() {
        return attachments;
    }

    /** playSound(sound, volume, pitch): no audio here. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    private class_243 velocity = class_243.field_1353;
    private class_1299<?> type = new class_1299<>();

    /** getVelocity */
    public class_243 method_18798() {
        return velocity;
    }

    /** setVelocity(Vec3d) */
    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /** getBoundingBox: every stand-in entity is player-sized, 0.6 wide and 1.8 high, standing on its position. */
    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }

    /** getType: a type of its own unless setType gave one; its id comes from the ENTITY_TYPE registry. */
    public class_1299<?> method_5864() {
        return type;
    }

    /** Stand-in setter for method_5864. */
    public void setType(class_1299<?> type) {
        this.type = type;
    }
}
