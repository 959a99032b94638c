package unnamed;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_419;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_638;
import net.minecraft.class_642;

/**
 * Spawner Defender. Keeps lastServerInfo as the server the player is on, for the reconnect countdown
 * (DefenderScreenMixin starts it on the disconnected screen, DefenderClient connects), and runs the protection.
 *
 * How tab 1 "SPAWNER DEFENDER" is read, from its labels and the setting names alone:
 * - "Koruma" (general.enabled) switches the protection on.
 * - A stranger is a player RemotePlayerCheck verifies in the client's world (the server sends only the players near
 *   by) whose name is not on the tab's "Whitelist" (ModConfig.whitelist) while that list is on.
 * - When one comes, the spawners within "Tarama Yarıçapı" (general.spawnerRange) blocks of the player on each axis are
 *   mined, nearest first, so that the stranger finds none. After each spawner has gone the next scan waits
 *   spawnerCheckDelayTicks. A scan that finds none is made once more after recheckDelayTicks, in case the server put
 *   a spawner back; then autoStackDelayTicks give the dropped spawners time to be picked up and stacked in the
 *   inventory, and the player leaves the server. The disconnected screen then counts down "Tekrar Dene (s)"
 *   (reconnect.reconnectDelaySeconds) and reconnects to lastServerInfo when "Yeniden Bağlanma" is on.
 * - Back on the server after that, the player walks to "X Koordinatı" / "Z Koordinatı" (reconnect.targetX/targetZ):
 *   facing that block column and holding the forward key until standing on it. A stranger or "Koruma" switched off
 *   ends the walk.
 */
public final class ReconnectController {
    public static class_642 lastServerInfo;

    private static final int IDLE = 0;
    private static final int MINING = 1;
    private static final int RECHECK = 2;
    private static final int STACKING = 3;

    private static int phase = IDLE;
    private static int waitTicks;
    private static class_2338 target;
    private static String strangerName;
    // The world the Defender left; once another world is loaded the reconnect has brought the player back.
    private static class_638 leftWorld;

    private ReconnectController() {
    }

    public static void init() {
        lastServerInfo = null;
        phase = IDLE;
        waitTicks = 0;
        target = null;
        leftWorld = null;
    }

    public static void onTick(class_310 client) {
        if (client.method_1558() != null) {
            lastServerInfo = client.method_1558();
        }
        class_638 world = client.field_1687;
        if (world == null || client.field_1724 == null || client.field_1761 == null || world == leftWorld) {
            return;
        }
        ModConfig.General general = ModConfig.INSTANCE.general;
        if (!general.enabled) {
            stopWalking(client);
            phase = IDLE;
            return;
        }
        if (phase == IDLE) {
            class_1657 stranger = findStranger(client);
            if (stranger == null) {
                if (leftWorld != null) walkToTarget(client);
                return;
            }
            stopWalking(client);
            strangerName = stranger.method_5477().getString();
            phase = MINING;
            waitTicks = 0;
        }
        if (waitTicks > 0) {
            waitTicks--;
            return;
        }
        if (target == null || !isSpawner(world, target)) {
            target = findSpawner(world, client.field_1724.method_24515(), general.spawnerRange);
        }
        if (target != null) {
            phase = MINING;
            client.field_1761.method_2902(target, class_2350.field_11036);
            if (!isSpawner(world, target)) {
                target = null;
                waitTicks = general.spawnerCheckDelayTicks;
            }
        } else if (phase == MINING) {
            phase = RECHECK;
            waitTicks = general.recheckDelayTicks;
        } else if (phase == RECHECK) {
            phase = STACKING;
            waitTicks = general.autoStackDelayTicks;
        } else {
            leave(client, world);
        }
    }

    private static class_1657 findStranger(class_310 client) {
        ModConfig.Whitelist whitelist = ModConfig.INSTANCE.whitelist;
        for (class_1657 player : client.field_1687.method_18456()) {
            if (!RemotePlayerCheck.isVerifiedRemotePlayer(client, player)) continue;
            String name = player.method_5477().getString();
            if (whitelist.enableWhitelist && whitelist.whitelistedPlayers.stream().anyMatch(name::equalsIgnoreCase)) continue;
            return player;
        }
        return null;
    }

    private static boolean isSpawner(class_638 world, class_2338 pos) {
        return world.method_8320(pos).method_26204() == class_2246.field_10260;
    }

    private static class_2338 findSpawner(class_638 world, class_2338 center, int range) {
        class_2338 nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = new class_2338(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    int distance = x * x + y * y + z * z;
                    if (distance < nearestDistance && isSpawner(world, pos)) {
                        nearest = pos;
                        nearestDistance = distance;
                    }
                }
            }
        }
        return nearest;
    }

    private static void leave(class_310 client, class_638 world) {
        phase = IDLE;
        leftWorld = world;
        class_2561 reason = class_2561.method_43470("[Defender] " + strangerName + " yakla\u015ft\u0131, spawnerlar korundu.");
        world.method_8525(reason);
        client.method_1507(new class_419(new class_500(new class_442()), class_2561.method_43470("Ba\u011flant\u0131 kesildi"), reason));
    }

    private static void walkToTarget(class_310 client) {
        ModConfig.Reconnect reconnect = ModConfig.INSTANCE.reconnect;
        class_2338 feet = client.field_1724.method_24515();
        if (feet.method_10263() == reconnect.targetX && feet.method_10260() == reconnect.targetZ) {
            stopWalking(client);
            return;
        }
        class_243 pos = client.field_1724.method_19538();
        double dx = reconnect.targetX + 0.5 - pos.field_1352;
        double dz = reconnect.targetZ + 0.5 - pos.field_1350;
        client.field_1724.method_36456((float) Math.toDegrees(Math.atan2(-dx, dz)));
        client.field_1690.field_1894.method_23481(true);
    }

    private static void stopWalking(class_310 client) {
        if (leftWorld != null) {
            client.field_1690.field_1894.method_23481(false);
            leftWorld = null;
        }
    }
}
