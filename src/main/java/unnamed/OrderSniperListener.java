package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_310;
import net.minecraft.class_465;

/**
 * Order Sniper: opens the order list of each "/order" name in turn with the server's /order command,
 * takes the first order for a picked item that pays at least the minimum price, and hands the picked
 * items over to it as Item Order does (InventoryListener reads the order screens).
 */
public class OrderSniperListener {
    public static final OrderSniperListener INSTANCE = new OrderSniperListener();
    /** Ticks between two /order commands, and the longest wait for a screen the server should open. */
    public static final int COMMAND_INTERVAL_TICKS = 20;

    /** 0 sends /order, 1 waits for the order list, 2 waits for the delivery screen and fills it. */
    public int currentStep;
    public int waitTicks;
    /** Ticks spent waiting for a screen the server should open. */
    public int idleTicks;
    public int nameIndex;
    /** Sync id of the order list whose order was clicked. */
    public int orderSyncId = -1;

    public void register() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (!OrderKeybindConfig.INSTANCE.orderSniperEnabled || !ModuleGuard.canRunProtectedLogic()) {
                return;
            }
            this.onTick(client);
        });
    }

    public void onDeactivate() {
        this.currentStep = 0;
        this.waitTicks = 0;
        this.nameIndex = 0;
        this.orderSyncId = -1;
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1755 instanceof class_465<?>) {
            client.field_1724.method_7346();
        }
    }

    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1761 == null || client.method_1562() == null) {
            return;
        }
        if (this.waitTicks > 0) {
            this.waitTicks--;
            return;
        }
        OrderKeybindConfig config = OrderKeybindConfig.INSTANCE;
        List<String> specs = InventoryListener.pickedItems(config.orderSniperPickerItems, config.orderSniperTargetItem);
        class_1703 handler = client.field_1755 instanceof class_465<?> screen && screen.method_17577() != client.field_1724.field_7498
                ? screen.method_17577() : null;
        if (this.currentStep == 0) {
            List<String> names = this.orderNames(config);
            // Only from no screen, and only with something to hand over.
            if (client.field_1755 != null || names.isEmpty() || !InventoryListener.hasDeliverable(client.field_1724.method_31548(),
                    specs, config.orderSniperShulkerSupport, config.orderSniperShulkerSell)) {
                return;
            }
            this.nameIndex = this.nameIndex % names.size();
            client.method_1562().method_45730("order " + names.get(this.nameIndex++));
            this.currentStep = 1;
            this.idleTicks = 0;
            return;
        }
        if (handler == null || this.currentStep == 2 && handler.field_7763 == this.orderSyncId) {
            // The server has not opened the screen yet: after the longest wait, start over.
            if (++this.idleTicks > COMMAND_INTERVAL_TICKS) {
                this.restart(client);
            }
            return;
        }
        if (this.currentStep == 1) {
            // A blank or unreadable minimum takes any price.
            int slot = InventoryListener.findOrder(handler, specs, null, Math.max(0, InventoryListener.parsePrice(config.orderSniperMinPrice)));
            if (slot < 0) {
                this.restart(client);
                return;
            }
            client.field_1761.method_2906(handler.field_7763, slot, 0, class_1713.field_7790, client.field_1724);
            this.orderSyncId = handler.field_7763;
            this.currentStep = 2;
            this.idleTicks = 0;
            return;
        }
        if (!InventoryListener.deliverOne(client, handler, specs, config.orderSniperShulkerSupport, config.orderSniperShulkerSell)) {
            // Full, or nothing left to move: closing the delivery screen hands the items over.
            this.restart(client);
        }
    }

    /** Closes the open screen and sends the next /order after COMMAND_INTERVAL_TICKS. */
    public void restart(class_310 client) {
        if (client.field_1755 instanceof class_465<?>) {
            client.field_1724.method_7346();
        }
        this.currentStep = 0;
        this.orderSyncId = -1;
        this.waitTicks = COMMAND_INTERVAL_TICKS;
    }

    /** The "/order" name, then each extra name that is switched on; blank names are left out. */
    public List<String> orderNames(OrderKeybindConfig config) {
        String[] names = {config.orderSniperItemName, config.orderSniperExtraItemName1, config.orderSniperExtraItemName2,
                config.orderSniperExtraItemName3, config.orderSniperExtraItemName4};
        boolean[] enabled = {true, config.orderSniperExtraEnabled1, config.orderSniperExtraEnabled2,
                config.orderSniperExtraEnabled3, config.orderSniperExtraEnabled4};
        List<String> result = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (enabled[i] && !names[i].isBlank()) {
                result.add(names[i].trim());
            }
        }
        return result;
    }
}
