package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_8881;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

/**
 * Auto Tools, Crafter, Freecam, No Render and No Fog ask the guard inside the module code itself, so
 * behind the lock their result is that they leave the game as it is, even when switched on.
 */
class LockedModulesTest {

    @Test
    void switchedOnButLockedTheyLeaveTheGameAsItIs() {
        ModConfig.OtherModules others = ModConfig.INSTANCE.others;
        ModConfig.INSTANCE.others = new ModConfig.OtherModules();
        boolean crafterWas = ConfigStore.INSTANCE.enabled;
        try {
            ModConfig.INSTANCE.others.autoToolsEnabled = true;
            ModConfig.INSTANCE.others.freecamEnabled = true;
            ModConfig.INSTANCE.others.noRenderEnabled = true;
            ModConfig.INSTANCE.others.noFogEnabled = true;
            ConfigStore.INSTANCE.enabled = true;
            class_310 client = StubGame.newClient();
            client.field_1724.method_31548().method_5447(4, new class_1799(new class_1792("Iron Pickaxe", 250, 6.0F)));
            AutoToolSwitcher.trySelectBestTool(client, new class_2680(null, null));
            assertEquals(0, client.field_1724.method_31548().field_7545);

            class_8881 crafter = new class_8881(3, client.field_1724.method_31548());
            client.field_1724.field_7512 = crafter;
            class_465<class_8881> screen = new class_465<>(crafter, client.field_1724.method_31548(), class_2561.method_43470("Crafter")) {
            };
            client.method_1507(screen);
            CrafterAutoCloseModule.INSTANCE.onEndClientTick(client);
            assertSame(screen, client.field_1755);
            assertFalse(crafter.method_54461(1));

            Freecam.INSTANCE.pos.set(1.0, 2.0, 3.0);
            client.field_1690.field_1894.method_23481(true);
            Freecam.INSTANCE.onTick();
            assertTrue(client.field_1690.field_1894.method_1434());
            client.field_1690.field_1894.method_23481(false);
            assertEquals(new Vector3d(1.0, 2.0, 3.0), Freecam.INSTANCE.pos);

            assertFalse(RenderHideModule.INSTANCE.shouldHide(new class_1542(new class_1799(class_1802.field_8606))));
            assertFalse(RenderHideModule.INSTANCE.noFog());
        } finally {
            ModConfig.INSTANCE.others = others;
            ConfigStore.INSTANCE.enabled = crafterWas;
        }
    }
}
