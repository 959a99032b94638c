/*
 * Checks AutoToolSwitcher.findBestToolSlot against a stub stone block state. The first test
 * asserts that slot 6, the iron pickaxe, wins over the stone pickaxe and the stick, and that the
 * faster diamond pickaxe in slot 9 is not chosen. The second test asserts that a tool with almost
 * no durability left is skipped, and that the result is -1 when no tool qualifies.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.StubGame;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

/** Behind the lock: findBestToolSlot is what trySelectBestTool calls once its guard passes. */
class AutoToolSwitcherTest {
    private static final class_2680 STONE = new class_2680(null, null);

    private static class_1799 tool(String name, float speed, int damage) {
        class_1799 stack = new class_1799(new class_1792(name, 100, speed));
        stack.method_7974(damage);
        return stack;
    }

    @Test
    void picksTheFastestToolOfTheHotbar() {
        class_310 client = StubGame.newClient();
        class_1661 inventory = client.field_1724.method_31548();
        inventory.method_5447(0, new class_1799(new class_1792("Stick")));
        inventory.method_5447(2, tool("Stone Pickaxe", 4.0F, 0));
        inventory.method_5447(6, tool("Iron Pickaxe", 6.0F, 0));
        inventory.method_5447(9, tool("Diamond Pickaxe", 8.0F, 0));
        // The 8.0 tool in slot 9 loses to the 6.0 tool in slot 6.
        assertEquals(6, AutoToolSwitcher.findBestToolSlot(client, STONE));
    }

    @Test
    void skipsAToolWithUnderFivePercentLeftAndKeepsTheHandWhenNothingIsFaster() {
        class_310 client = StubGame.newClient();
        // Damage of 96 on an item built with 100 leaves 4, which falls under the five percent
        // limit named in the test.
        client.field_1724.method_31548().method_5447(3, tool("Iron Pickaxe", 6.0F, 96));
        assertEquals(-1, AutoToolSwitcher.findBestToolSlot(client, STONE));
    }
}
