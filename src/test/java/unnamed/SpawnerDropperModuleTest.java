/*
 * Runs SpawnerDropperModule.onTick against a stub 54-slot container screen and records each slot
 * click together with the tick it happened on, through an overridden method_2906 on the stub
 * interaction manager. With delay 3 and a bone in slot 44, the module clicks slots 50 and 53 in
 * turn. An arrow placed in slot 3 then makes it close the screen and switch itself off.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import example.StubGame;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_636;
import org.junit.jupiter.api.Test;

/** Behind the lock: onTick is what the guarded tick listener calls. */
class SpawnerDropperModuleTest {

    @Test
    void clicksItsSlotsInOrderAtTheDelayAndClosesOnArrows() {
        OrderKeybindConfig saved = OrderKeybindConfig.INSTANCE;
        OrderKeybindConfig.INSTANCE = new OrderKeybindConfig();
        try {
            OrderKeybindConfig.INSTANCE.spawnerDropperEnabled = true;
            OrderKeybindConfig.INSTANCE.spawnerDropperDelay = 3;
            class_310 client = StubGame.newClient();
            List<String> clicks = new ArrayList<>();
            // A one-element array lets the anonymous class read the loop's current tick.
            int[] tick = {0};
            client.field_1761 = new class_636() {
                @Override
                public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
                    clicks.add(tick[0] + ":" + slotId);
                }
            };
            class_1661 inventory = client.field_1724.method_31548();
            class_1703 chest = new class_1703(4) {
                {
                    // Adds the 54 chest slots first, with ids 0 to 53, so the slot ids in the
                    // clicks refer to these slots.
                    class_1277 rows = new class_1277(54);
                    for (int i = 0; i < 54; i++) {
                        method_7621(new class_1735(rows, i, 0, 0));
                    }
                    method_58420(inventory, 8, 140);
                }
            };
            // The container is set as the player's open one and also shown through the screen.
            client.field_1724.field_7512 = chest;
            client.method_1507(new class_465<>(chest, inventory, class_2561.method_43470("Spawner")) {
            });
            // a bone in the page end slot tells that the page was dropped
            chest.method_7611(44).method_7673(new class_1799(class_1802.field_8606));
            SpawnerDropperModule module = new SpawnerDropperModule();

            for (tick[0] = 1; tick[0] <= 12; tick[0]++) {
                module.onTick();
            }
            // 1 to 4 is the 3-tick delay between the two slots. After 53 the next click on 50
            // comes 5 ticks later, at 9, and the pair repeats at 9 and 12.
            assertEquals(List.of("1:50", "4:53", "9:50", "12:53"), clicks);

            // An arrow in slot 3 is the signal to stop: on the next tick the screen closes and the
            // module turns itself off.
            chest.method_7611(3).method_7673(new class_1799(class_1802.field_8107));
            module.onTick();
            assertNull(client.field_1755);
            assertFalse(OrderKeybindConfig.INSTANCE.spawnerDropperEnabled);
        } finally {
            OrderKeybindConfig.INSTANCE = saved;
        }
    }
}
