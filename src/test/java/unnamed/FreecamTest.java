package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import example.StubGame;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_5498;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

/**
 * What Freecam does outside its guarded tick: onActivate (from the module switch) and the look
 * change FreecamEntityMixin hands it instead of turning the player. Moving with the keys happens in
 * onTick, past isActive (the guard) and GLFW, so it is not reached here.
 */
class FreecamTest {

    @Test
    void startsAtTheGameCameraLetsGoOfTheMovementKeysAndTurnsWithoutThePlayer() {
        class_310 client = StubGame.newClient();
        client.field_1724.method_36456(30.0F);
        client.field_1724.method_36457(10.0F);
        client.field_1690.method_31043(class_5498.field_26664);
        client.field_1773.method_19418().method_19327(1.0, 70.0, 2.0);
        client.field_1690.field_1894.method_23481(true);
        Freecam freecam = new Freecam();

        freecam.onActivate();
        assertEquals(new Vector3d(1.0, 70.0, 2.0), freecam.pos);
        assertFalse(client.field_1690.field_1894.method_1434());

        freecam.changeLookDirection(15.0, 100.0);
        assertEquals(45.0F, freecam.yaw);
        assertEquals(90.0F, freecam.pitch);
        assertEquals(30.0F, client.field_1724.method_36454());
        assertEquals(new class_243(0.5, 64.0, 0.5), client.field_1724.method_19538());
    }

    @Test
    void frontViewIsTurnedAroundAndThePerspectiveComesBackOnDeactivate() {
        class_310 client = StubGame.newClient();
        client.field_1724.method_36456(30.0F);
        client.field_1724.method_36457(10.0F);
        client.field_1690.method_31043(class_5498.field_26666);
        Freecam freecam = new Freecam();

        freecam.onActivate();
        assertEquals(210.0F, freecam.yaw);
        assertEquals(-10.0F, freecam.pitch);
        client.field_1690.method_31043(class_5498.field_26664);
        freecam.onDeactivate();
        assertEquals(class_5498.field_26666, client.field_1690.method_31044());
    }
}
