package unnamed;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_465;

/**
 * Order Drop: while an order's delivery screen is open, moves the picked items from the inventory into
 * it, one stack every normalizeOrderDropTickValue(orderDropperDelay) ticks. Any open container screen
 * but the player's own inventory is taken for the delivery screen the player opened.
 */
public class OrderDropperListener {
    public static final OrderDropperListener INSTANCE = new OrderDropperListener();

    public int actionDelayTicks;

    public void register() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (!OrderKeybindConfig.INSTANCE.orderDropperEnabled || !ModuleGuard.canRunProtectedLogic()) {
                return;
            }
            this.onTick(client);
        });
    }

    public void onDeactivate() {
        this.actionDelayTicks = 0;
    }

    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1761 == null) {
            return;
        }
        if (!(client.field_1755 instanceof class_465<?> screen) || screen.method_17577() == client.field_1724.field_7498) {
            this.actionDelayTicks = 0;
            return;
        }
        if (this.actionDelayTicks > 0) {
            this.actionDelayTicks--;
            return;
        }
        OrderKeybindConfig config = OrderKeybindConfig.INSTANCE;
        if (InventoryListener.deliverOne(client, screen.method_17577(),
                InventoryListener.pickedItems(config.orderDropPickerItems, config.orderDropperTargetItem), false, false)) {
            // The tick that moves counts as the first of the delay: 2 moves on every second tick.
            this.actionDelayTicks = (int) OrderKeybindConfig.normalizeOrderDropTickValue(config.orderDropperDelay) - 1;
        }
    }
}
