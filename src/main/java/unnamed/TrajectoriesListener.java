package unnamed;

import com.dramerix.mrhalaskar.mixin.ProjectileGroundInvoker;
import com.dramerix.mrhalaskar.mixin.CrossbowSpeedInvoker;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_12179;
import net.minecraft.class_12180;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_7923;
import net.minecraft.class_9278;
import net.minecraft.class_9334;

/**
 * Predicted flight paths (settings TrajectoriesConfig): of the projectile the player holds, of what
 * other players hold with otherPlayers, and of projectiles in flight with firedProjectiles, each
 * kind only while its showX flag is on. The paths are worked out once a tick and drawn each frame
 * inside the world's gizmo scope.
 */
public class TrajectoriesListener {
    public static final TrajectoriesListener INSTANCE = new TrajectoriesListener();
    /** Ticks simulated at most; a path still flying then ends where it is. */
    public static final int MAX_STEPS = 200;
    private static final int PATH_COLOR = 0xFFFFAA00;
    private static final int HIT_COLOR = 0xFFFF4040;

    /**
     * A kind's flight: launch speed in blocks per tick, the gravity taken off the vertical speed
     * and the drag the speed is multiplied by each tick, the pitch offset it is thrown with, and
     * the item and entity ids it goes by.
     */
    public enum Kind {
        BOW(3.0, 0.05, 0.99, 0.0F, "bow", "arrow", "spectral_arrow"),
        CROSSBOW(3.15, 0.05, 0.99, 0.0F, "crossbow"),
        TRIDENT(2.5, 0.05, 0.99, 0.0F, "trident"),
        FISHING_ROD(1.1, 0.03, 0.92, 0.0F, "fishing_rod", "fishing_bobber"),
        SNOWBALL(1.5, 0.03, 0.99, 0.0F, "snowball"),
        EGG(1.5, 0.03, 0.99, 0.0F, "egg", "blue_egg", "brown_egg"),
        ENDER_PEARL(1.5, 0.03, 0.99, 0.0F, "ender_pearl"),
        EXPERIENCE_BOTTLE(0.7, 0.07, 0.99, -20.0F, "experience_bottle"),
        SPLASH_POTION(0.5, 0.05, 0.99, -20.0F, "splash_potion"),
        LINGERING_POTION(0.5, 0.05, 0.99, -20.0F, "lingering_potion"),
        WIND_CHARGE(1.5, 0.0, 1.0, 0.0F, "wind_charge");

        public final double speed;
        public final double gravity;
        public final double drag;
        public final float pitchOffset;
        private final String[] ids;

        Kind(double speed, double gravity, double drag, float pitchOffset, String... ids) {
            this.speed = speed;
            this.gravity = gravity;
            this.drag = drag;
            this.pitchOffset = pitchOffset;
            this.ids = ids;
        }

        /** The kind an item or entity id (minecraft namespace) goes by, or null. */
        public static Kind of(class_2960 id) {
            if (id == null || !"minecraft".equals(id.method_12836())) {
                return null;
            }
            for (Kind kind : values()) {
                for (String name : kind.ids) {
                    if (name.equals(id.method_12832())) {
                        return kind;
                    }
                }
            }
            return null;
        }

        public boolean isShown(TrajectoriesConfig config) {
            return switch (this) {
                case BOW -> config.showBow;
                case CROSSBOW -> config.showCrossbow;
                case TRIDENT -> config.showTrident;
                case FISHING_ROD -> config.showFishingRod;
                case SNOWBALL -> config.showSnowball;
                case EGG -> config.showEgg;
                case ENDER_PEARL -> config.showEnderPearl;
                case EXPERIENCE_BOTTLE -> config.showExperienceBottle;
                case SPLASH_POTION -> config.showSplashPotion;
                case LINGERING_POTION -> config.showLingeringPotion;
                case WIND_CHARGE -> config.showWindCharge;
            };
        }
    }

    /** A simulated flight: its points from the start, and the block or entity it ends on (both null when it ends in the air). */
    public record Path(List<class_243> points, class_2338 hitBlock, class_1297 hitEntity) {
    }

    private List<Path> paths = List.of();

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> this.paths = this.isActive() ? this.collectPaths() : List.of());
    }

    public void onDeactivate() {
        this.paths = List.of();
    }

    public boolean isActive() {
        return TrajectoriesConfig.INSTANCE.enabled && ModuleGuard.canRunProtectedLogic();
    }

    public void renderWorld(float tickDelta) {
        if (!this.isActive()) {
            return;
        }
        for (Path path : this.paths) {
            for (int i = 1; i < path.points().size(); i++) {
                class_12180.method_75546(path.points().get(i - 1), path.points().get(i), PATH_COLOR, 2.0F).method_75533();
            }
            if (path.hitEntity() != null) {
                class_12180.method_75541(path.hitEntity().method_5829(), class_12179.method_75536(HIT_COLOR, 2.0F)).method_75533();
            } else if (path.hitBlock() != null) {
                class_12180.method_75541(new class_238(0.0, 0.0, 0.0, 1.0, 1.0, 1.0).method_996(path.hitBlock()), class_12179.method_75536(HIT_COLOR, 2.0F)).method_75533();
            }
        }
    }

    /** The paths of this tick. */
    public List<Path> collectPaths() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) {
            return List.of();
        }
        TrajectoriesConfig config = TrajectoriesConfig.INSTANCE;
        List<Path> result = new ArrayList<>();
        this.addHeldPath(result, client.field_1687, client.field_1724);
        if (config.otherPlayers) {
            for (class_742 player : client.field_1687.method_18456()) {
                if (player != client.field_1724) {
                    this.addHeldPath(result, client.field_1687, player);
                }
            }
        }
        if (config.firedProjectiles) {
            for (class_1297 entity : client.field_1687.method_18112()) {
                Kind kind = Kind.of(class_7923.field_41177.method_10221(entity.method_5864()));
                // An arrow or trident stuck in a block flies no more.
                if (kind != null && kind.isShown(config)
                        && !(entity instanceof class_1665 && ((ProjectileGroundInvoker) entity).invokeIsInGround())) {
                    result.add(simulate(client.field_1687, entity.method_19538(), entity.method_18798(), kind, entity));
                }
            }
        }
        return result;
    }

    /** The main hand is tried first, then the off hand, as the game uses them; held arrows are no bow. */
    private void addHeldPath(List<Path> result, class_638 world, class_1657 player) {
        for (class_1799 stack : new class_1799[] {player.method_6047(), player.method_6079()}) {
            class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
            Kind kind = Kind.of(id);
            if (kind == null || kind == Kind.BOW && !"bow".equals(id.method_12832()) || !kind.isShown(TrajectoriesConfig.INSTANCE)) {
                continue;
            }
            double speed = launchSpeed(player, stack, kind);
            if (speed > 0.0) {
                result.add(simulate(world, player, kind, speed));
            }
            return;
        }
    }

    /**
     * A bow drawn for fewer than 20 ticks throws slower (a bow not being drawn is shown at full
     * draw); a crossbow throws only when loaded, at the speed its load gives.
     */
    private static double launchSpeed(class_1657 player, class_1799 stack, Kind kind) {
        if (kind == Kind.BOW) {
            return player.method_6115() && player.method_6030() == stack ? kind.speed * class_1753.method_7722(player.method_6048()) : kind.speed;
        }
        if (kind == Kind.CROSSBOW) {
            return class_1764.method_7781(stack) ? CrossbowSpeedInvoker.invokeGetSpeed(stack.method_58695(class_9334.field_49649, class_9278.field_49298)) : 0.0;
        }
        return kind.speed;
    }

    /** A throw by the shooter: from 0.1 below its eyes, along its look, the pitch raised by the kind's offset. */
    public static Path simulate(class_638 world, class_1657 shooter, Kind kind, double speed) {
        double yaw = Math.toRadians(shooter.method_36454());
        double pitch = Math.toRadians(shooter.method_36455());
        class_243 velocity = new class_243(
                -Math.sin(yaw) * Math.cos(pitch),
                -Math.sin(pitch + Math.toRadians(kind.pitchOffset)),
                Math.cos(yaw) * Math.cos(pitch)
        ).method_1029().method_1021(speed);
        class_243 start = shooter.method_19538().method_1031(0.0, shooter.method_18381(shooter.method_18376()) - 0.1, 0.0);
        return simulate(world, start, velocity, kind, shooter);
    }

    /**
     * Steps the flight a tick at a time: the projectile moves by its velocity, then the velocity is
     * multiplied by the drag and loses the gravity. It ends on the first block met (collision
     * boxes, fluids passed through) or living entity other than self, below the world, or after
     * MAX_STEPS ticks.
     */
    public static Path simulate(class_638 world, class_243 start, class_243 velocity, Kind kind, class_1297 self) {
        List<class_243> points = new ArrayList<>();
        points.add(start);
        class_243 position = start;
        for (int step = 0; step < MAX_STEPS && position.field_1351 >= world.method_31607(); step++) {
            class_243 next = position.method_1019(velocity);
            class_3965 blockHit = world.method_17742(new class_3959(position, next, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, self));
            boolean hitsBlock = blockHit.method_17783() != class_239.class_240.field_1333;
            if (hitsBlock) {
                next = blockHit.method_17784();
            }
            class_1297 hitEntity = null;
            double nearest = Double.MAX_VALUE;
            for (class_1297 entity : world.method_18112()) {
                if (entity == self || !(entity instanceof class_1309) || !entity.method_5805()) {
                    continue;
                }
                // An entity the step starts inside (the shooter, as the projectile leaves it) is not met.
                class_243 hit = entity.method_5829().method_1014(0.3).method_992(position, next).orElse(null);
                if (hit != null && !hit.equals(position) && position.method_1025(hit) < nearest) {
                    nearest = position.method_1025(hit);
                    hitEntity = entity;
                    next = hit;
                }
            }
            points.add(next);
            if (hitEntity != null) {
                return new Path(points, null, hitEntity);
            }
            if (hitsBlock) {
                return new Path(points, blockHit.method_17777(), null);
            }
            position = next;
            velocity = velocity.method_1021(kind.drag).method_1031(0.0, -kind.gravity, 0.0);
        }
        return new Path(points, null, null);
    }
}
