package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import example.StubGame;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9288;
import net.minecraft.class_9290;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The order modules behind the lock, on stand-in order screens: each test calls the onTick the guarded
 * client tick calls. A build from source has no hidden spec prefix, so ItemNames reads every picked spec
 * as an enchanted book's enchantment id: the orders here are for enchanted books.
 */
class OrderModulesTest {
    private static final String SHARPNESS = "minecraft:sharpness";
    private class_310 client;
    private class_1661 inventory;

    @BeforeEach
    void setUp() {
        OrderKeybindConfig.INSTANCE = new OrderKeybindConfig();
        client = StubGame.newClient();
        inventory = client.field_1724.method_31548();
        InventoryListener.INSTANCE.onDeactivate();
        OrderDropperListener.INSTANCE.onDeactivate();
        OrderSniperListener.INSTANCE.onDeactivate();
    }

    @Test
    void itemOrderHandsOverToTheNamedPlayersOrderOnly() {
        OrderKeybindConfig.INSTANCE.itemOrderEnabled = true;
        OrderKeybindConfig.INSTANCE.itemOrderPickerItems = new ArrayList<>(List.of(SHARPNESS));
        OrderKeybindConfig.INSTANCE.orderNickname = "veli";
        inventory.method_5447(0, book(SHARPNESS));
        inventory.method_5447(1, book("minecraft:mending"));
        OrderHandler list = open(7, book(SHARPNESS, "Ali", "$100"), book("minecraft:mending", "Veli", "$100"),
                book(SHARPNESS, "Sahibi: Veli", "$100"));

        InventoryListener.INSTANCE.onTick(client);
        assertEquals(List.of(2), list.clicked);

        OrderHandler delivery = open(8);
        InventoryListener.INSTANCE.onTick(client);
        assertTrue(ItemNames.matches(delivery.box.method_5438(0), SHARPNESS));
        assertTrue(delivery.box.method_5438(1).method_7960());

        InventoryListener.INSTANCE.onTick(client);
        assertNull(client.field_1755);
        assertFalse(OrderKeybindConfig.INSTANCE.itemOrderEnabled);
        assertTrue(client.field_1724.getSentMessages().get(0).getString().startsWith("[Item Order]"));
        assertTrue(ItemNames.matches(inventory.method_5438(1), "minecraft:mending"));
    }

    @Test
    void orderDropMovesOneStackPerDelay() {
        OrderKeybindConfig.INSTANCE.orderDropperEnabled = true;
        OrderKeybindConfig.INSTANCE.orderDropperTargetItem = SHARPNESS;
        OrderKeybindConfig.INSTANCE.orderDropperDelay = 3;
        for (int slot = 0; slot < 3; slot++) {
            inventory.method_5447(slot, book(SHARPNESS));
        }
        inventory.method_5447(3, book("minecraft:mending"));
        OrderHandler delivery = open(3);

        int[] moved = new int[7];
        for (int tick = 0; tick < 7; tick++) {
            OrderDropperListener.INSTANCE.onTick(client);
            moved[tick] = (int) delivery.box.stacks().filter(stack -> !stack.method_7960()).count();
        }
        assertEquals("[1, 1, 1, 2, 2, 2, 3]", Arrays.toString(moved));
        assertTrue(ItemNames.matches(inventory.method_5438(3), "minecraft:mending"));
    }

    @Test
    void sniperSkipsAnOrderUnderTheMinimumPriceAndTakesOneAtOrOverIt() {
        OrderKeybindConfig.INSTANCE.orderSniperEnabled = true;
        OrderKeybindConfig.INSTANCE.orderSniperTargetItem = SHARPNESS;
        OrderKeybindConfig.INSTANCE.orderSniperItemName = "enchanted_book";
        OrderKeybindConfig.INSTANCE.orderSniperMinPrice = "1K";
        inventory.method_5447(0, book(SHARPNESS));

        OrderSniperListener.INSTANCE.onTick(client);
        assertEquals(List.of("order enchanted_book"), client.method_1562().getSentCommands());

        OrderHandler list = open(4, book(SHARPNESS, "Ali", "$999 each"), book("minecraft:mending", "Can", "$5K each"),
                book(SHARPNESS, "Veli", "$1K each"));
        OrderSniperListener.INSTANCE.onTick(client);
        assertEquals(List.of(2), list.clicked);

        OrderSniperListener.INSTANCE.onDeactivate();
        assertNull(client.field_1755);
        assertEquals(0, OrderSniperListener.INSTANCE.currentStep);
    }

    @Test
    void sniperWithoutAnOrderClosesTheListAndAsksForTheNextEnabledNameLater() {
        OrderKeybindConfig.INSTANCE.orderSniperTargetItem = SHARPNESS;
        OrderKeybindConfig.INSTANCE.orderSniperItemName = "book";
        OrderKeybindConfig.INSTANCE.orderSniperExtraItemName1 = "off";
        OrderKeybindConfig.INSTANCE.orderSniperExtraItemName2 = "kitap";
        OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled2 = true;
        inventory.method_5447(0, book(SHARPNESS));

        OrderSniperListener.INSTANCE.onTick(client);
        open(5, book(SHARPNESS, "Ali"));
        OrderSniperListener.INSTANCE.onTick(client);
        assertNull(client.field_1755);
        for (int tick = 0; tick <= OrderSniperListener.COMMAND_INTERVAL_TICKS; tick++) {
            OrderSniperListener.INSTANCE.onTick(client);
        }
        assertEquals(List.of("order book", "order kitap"), client.method_1562().getSentCommands());
    }

    @Test
    void shulkerBoxesGoOverOnlyWithTheirOption() {
        List<String> specs = List.of(SHARPNESS);
        class_1799 box = withContents(new class_1799(new class_1792("Shulker Box")), book(SHARPNESS));
        class_1799 mixedBox = withContents(new class_1799(new class_1792("Shulker Box")), book(SHARPNESS), new class_1799(class_1802.field_8606));
        class_1799 pickedBox = withContents(book(SHARPNESS), new class_1799(class_1802.field_8606));

        assertTrue(InventoryListener.isDeliverable(box, specs, true, false));
        assertFalse(InventoryListener.isDeliverable(box, specs, false, true));
        assertFalse(InventoryListener.isDeliverable(mixedBox, specs, true, false));
        assertTrue(InventoryListener.isDeliverable(pickedBox, specs, false, true));
        assertFalse(InventoryListener.isDeliverable(pickedBox, specs, false, false));
    }

    /** An enchanted book storing the enchantment; lore lines as an order stack shows them. */
    private static class_1799 book(String enchantment, String... lore) {
        class_1799 stack = new class_1799(class_1802.field_8598);
        class_6880<class_1887> holder = new class_6880.class_6883<>(
                class_5321.method_29179(class_7924.field_41265, class_2960.method_12829(enchantment)),
                new class_1887(class_2561.method_43470(enchantment), 1));
        stack.method_57379(class_9334.field_49643, new class_9304(Map.of(holder, 1)));
        List<class_2561> lines = new ArrayList<>();
        for (String line : lore) {
            lines.add(class_2561.method_43470(line));
        }
        stack.method_57379(class_9334.field_49632, new class_9290(lines));
        return stack;
    }

    private static class_1799 withContents(class_1799 stack, class_1799... contents) {
        stack.method_57379(class_9334.field_49622, new class_9288(List.of(contents)));
        return stack;
    }

    /** Opens a stand-in server screen: 27 container slots holding stacks, then the player's 36. */
    private OrderHandler open(int syncId, class_1799... stacks) {
        OrderHandler handler = new OrderHandler(syncId, inventory, stacks);
        client.field_1724.field_7512 = handler;
        client.method_1507(new class_465<OrderHandler>(handler, inventory, class_2561.method_43470("Order")) {
        });
        return handler;
    }

    private static final class OrderHandler extends class_1703 {
        final Box box = new Box();
        final List<Integer> clicked = new ArrayList<>();

        OrderHandler(int syncId, class_1661 inventory, class_1799... stacks) {
            super(syncId);
            for (int slot = 0; slot < 27; slot++) {
                box.method_5447(slot, slot < stacks.length ? stacks[slot] : class_1799.field_8037);
                method_7621(new class_1735(box, slot, 0, 0));
            }
            method_58420(inventory, 0, 0);
        }

        @Override
        public void method_7593(int slot, int button, class_1713 actionType, class_1657 player) {
            clicked.add(slot);
            super.method_7593(slot, button, actionType, player);
        }
    }

    private static final class Box extends class_1277 {
        Box() {
            super(27);
        }

        Stream<class_1799> stacks() {
            return IntStream.range(0, 27).mapToObj(this::method_5438);
        }
    }
}
