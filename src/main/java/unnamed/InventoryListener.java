package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_9288;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

/**
 * Item Order: in the server's order screen, opens the order of the player named in the settings for a
 * picked item and hands the picked items from the inventory over to it, one stack a tick.
 *
 * The server's order screens are container screens whose last 36 slots are the player's inventory.
 * The order list shows each order as a stack of the ordered item; its name and lore carry the owner
 * (a line holding the player's name) and the price (see orderPrice). Clicking an order opens its
 * delivery screen (a new screen handler); what is in it when it closes is handed over.
 * The helpers here are shared by Order Drop and Order Sniper.
 */
public class InventoryListener {
    public static final InventoryListener INSTANCE = new InventoryListener();
    /** The player's 27 main slots and hotbar, always the last slots of a container screen. */
    public static final int PLAYER_SLOTS = 36;
    private static final Pattern PRICE = Pattern.compile("(\\d[\\d,]*(?:\\.\\d+)?)\\s*([kKmMbB](?![A-Za-z]))?");

    /** Sync id of the order list whose order was clicked; -1 while no order is open. */
    public int orderSyncId = -1;

    public void register() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (!OrderKeybindConfig.INSTANCE.itemOrderEnabled || !ModuleGuard.canRunProtectedLogic()) {
                return;
            }
            this.onTick(client);
        });
    }

    public void onDeactivate() {
        this.orderSyncId = -1;
    }

    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1761 == null) {
            return;
        }
        // The player's own inventory screen is no order screen; without a container screen the order is done.
        if (!(client.field_1755 instanceof class_465<?> screen) || screen.method_17577() == client.field_1724.field_7498) {
            this.orderSyncId = -1;
            return;
        }
        OrderKeybindConfig config = OrderKeybindConfig.INSTANCE;
        class_1703 handler = screen.method_17577();
        List<String> specs = pickedItems(config.itemOrderPickerItems, config.targetItem);
        if (handler.field_7763 == this.orderSyncId) {
            return; // the order was clicked; its delivery screen has not opened yet
        }
        if (this.orderSyncId < 0) {
            int slot = findOrder(handler, specs, config.orderNickname, -1);
            if (slot >= 0) {
                client.field_1761.method_2906(handler.field_7763, slot, 0, class_1713.field_7790, client.field_1724);
                this.orderSyncId = handler.field_7763;
            }
            return;
        }
        if (deliverOne(client, handler, specs, config.itemOrderShulkerSupport, config.itemOrderShulkerSell)) {
            return;
        }
        // Full, or nothing left to move: closing the delivery screen hands the items over.
        client.field_1724.method_7346();
        this.orderSyncId = -1;
        if (config.itemOrderAutoDisable && !hasDeliverable(client.field_1724.method_31548(), specs,
                config.itemOrderShulkerSupport, config.itemOrderShulkerSell)) {
            config.itemOrderEnabled = false;
            OrderKeybindConfig.save();
            WarningNotifier.sendWarning("Item Order", "Teslim edilecek item kalmad\u0131, mod\u00fcl kapat\u0131ld\u0131.");
        }
    }

    /** The picked item specs, or the single target item when none are picked. */
    public static List<String> pickedItems(List<String> picked, String targetItem) {
        return picked != null && !picked.isEmpty() ? picked : List.of(targetItem);
    }

    /**
     * The first order in the container part of the screen for a picked item, owned by owner (any owner
     * when null) and paying at least minPrice; -1 when there is none.
     */
    public static int findOrder(class_1703 handler, List<String> specs, String owner, double minPrice) {
        int containerEnd = handler.field_7761.size() - PLAYER_SLOTS;
        for (int slot = 0; slot < containerEnd; slot++) {
            class_1799 stack = handler.method_7611(slot).method_7677();
            if (ItemNames.firstMatchingSpec(stack, specs) != null && (owner == null || isOwnedBy(stack, owner))
                    && orderPrice(stack) >= minPrice) {
                return slot;
            }
        }
        return -1;
    }

    /** The order's owner: a line of its name or lore that holds the name as a whole word, in any case. */
    public static boolean isOwnedBy(class_1799 stack, String owner) {
        if (owner.isBlank()) {
            return false;
        }
        Pattern name = Pattern.compile("(?i)(?<![A-Za-z0-9_])" + Pattern.quote(owner.trim()) + "(?![A-Za-z0-9_])");
        return orderLines(stack).stream().anyMatch(line -> name.matcher(line).find());
    }

    /**
     * What the order pays for one item: the number after the "$" of the first lore line that holds one
     * ("$1.5K" is 1500); -1 when no line does.
     */
    public static double orderPrice(class_1799 stack) {
        for (String line : orderLines(stack)) {
            if (line.indexOf('$') >= 0) {
                return parsePrice(line.substring(line.indexOf('$') + 1));
            }
        }
        return -1;
    }

    /** The first number in text, "," ignored, times a thousand, million or billion for K, M or B; -1 without a number. */
    public static double parsePrice(String text) {
        Matcher matcher = PRICE.matcher(text);
        if (!matcher.find()) {
            return -1;
        }
        double value = Double.parseDouble(matcher.group(1).replace(",", ""));
        String suffix = matcher.group(2) == null ? "" : matcher.group(2).toUpperCase(Locale.ROOT);
        return switch (suffix) {
            case "K" -> value * 1_000;
            case "M" -> value * 1_000_000;
            case "B" -> value * 1_000_000_000;
            default -> value;
        };
    }

    /** The stack's name, then its lore lines, as plain text. */
    public static List<String> orderLines(class_1799 stack) {
        List<String> lines = new ArrayList<>();
        lines.add(stack.method_7964().getString());
        class_9290 lore = stack.method_58694(class_9334.field_49632);
        if (lore != null) {
            for (class_2561 line : lore.comp_2400()) {
                lines.add(line.getString());
            }
        }
        return lines;
    }

    /**
     * Shift-clicks the first stack of the player's part that may be handed over into the container part;
     * false when nothing is left to move or the container part has no empty slot.
     */
    public static boolean deliverOne(class_310 client, class_1703 handler, List<String> specs, boolean shulkerSupport, boolean shulkerSell) {
        int playerStart = handler.field_7761.size() - PLAYER_SLOTS;
        boolean room = false;
        for (int slot = 0; slot < playerStart && !room; slot++) {
            room = handler.method_7611(slot).method_7677().method_7960();
        }
        for (int slot = Math.max(0, playerStart); room && slot < handler.field_7761.size(); slot++) {
            class_1799 stack = handler.method_7611(slot).method_7677();
            if (!stack.method_7960() && isDeliverable(stack, specs, shulkerSupport, shulkerSell)) {
                client.field_1761.method_2906(handler.field_7763, slot, 0, class_1713.field_7794, client.field_1724);
                return true;
            }
        }
        return false;
    }

    /** Whether the player's inventory (main slots and hotbar) still holds a stack that may be handed over. */
    public static boolean hasDeliverable(class_1661 inventory, List<String> specs, boolean shulkerSupport, boolean shulkerSell) {
        for (int slot = 0; slot < PLAYER_SLOTS; slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960() && isDeliverable(stack, specs, shulkerSupport, shulkerSell)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A picked item may be handed over. A stack that carries contents is a shulker box: with "Shulkers"
     * a box holding only picked items goes over and the order takes the items out of it; with
     * "Shulkers Sat" a box that is itself a picked item goes over full, as it is. Empty boxes are plain items.
     */
    public static boolean isDeliverable(class_1799 stack, List<String> specs, boolean shulkerSupport, boolean shulkerSell) {
        boolean picked = ItemNames.firstMatchingSpec(stack, specs) != null;
        class_9288 contents = stack.method_58694(class_9334.field_49622);
        if (contents == null || contents.method_57489().findAny().isEmpty()) {
            return picked;
        }
        return shulkerSupport && contents.method_57489().allMatch(inner -> ItemNames.firstMatchingSpec(inner, specs) != null)
                || shulkerSell && picked;
    }
}
