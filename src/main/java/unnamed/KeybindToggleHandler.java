/*
 * Polls a primary GUI key and a group of quote keys at the end of every client tick, and opens or
 * closes a HalaskarConfigScreen when one of them goes down. handleGuiKeyPress does the same toggle
 * from a key event. It sets the shared pressed flags so the next tick's poll does not toggle back
 * for the same press. bindSlots builds a table of module indices with getter and setter lambdas
 * over config singletons. normalizeUniqueBinds and isBindInUseByOther walk that table to keep
 * module binds unique and off the GUI keys, and saveAll writes every store back.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class KeybindToggleHandler
{
    // key value of a slot that has no key bound
    private static final int UNBOUND = -1;
    /**
     * This and the four quote keys below are the keys isGuiKey reserves, so no module slot is
     * allowed to keep any of them.
     */
    public static final int GUI_KEY = GLFW.GLFW_KEY_RIGHT_CONTROL;
    public static final int GUI_KEY_QUOTE = GLFW.GLFW_KEY_GRAVE_ACCENT;
    public static final int GUI_KEY_QUOTE_ALTERNATE = GLFW.GLFW_KEY_APOSTROPHE;
    public static final int GUI_KEY_QUOTE_WORLD_1 = GLFW.GLFW_KEY_WORLD_1;
    public static final int GUI_KEY_QUOTE_WORLD_2 = GLFW.GLFW_KEY_WORLD_2;
    /**
     * Compared against the raw scancode in isQuoteKey only; the per-tick poll in register checks
     * key codes alone.
     */
    public static final int GUI_QUOTE_SCANCODE = 41;
    /**
     * Shared by the tick listener and handleGuiKeyPress; each flag holds whether its key group was
     * down at the last check, so a held key toggles only once.
     */
    public static boolean guiPrimaryKeyWasPressed = false;
    public static boolean guiQuoteKeyWasPressed = false;
    
    public KeybindToggleHandler() {
    }
    
    /**
     * Each call adds one more listener to the end-of-tick event.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Clearing both flags here means a key already held when client.field_1724 becomes
            // non-null counts as a new press on that first tick.
            if (client.field_1724 == null) {
                guiPrimaryKeyWasPressed = false;
                guiQuoteKeyWasPressed = false;
            }
            else {
                final boolean primaryPressed = class_3675.method_15987(client.method_22683(), GUI_KEY);
                final boolean quotePressed = isQuotePressed(client);
                // toggle only when a key goes from released to pressed
                if ((primaryPressed && !guiPrimaryKeyWasPressed) || (quotePressed && !guiQuoteKeyWasPressed)) {
                    toggleGui(client);
                }
                // Written after the check so the comparison always uses the previous tick; primary
                // held over three ticks gives pressed true and was false on tick one (toggle),
                // then true and true (no toggle).
                guiPrimaryKeyWasPressed = primaryPressed;
                guiQuoteKeyWasPressed = quotePressed;
            }
        });
    }
    
    /**
     * True when any of the four quote key codes is down in the window; the scancode is not
     * consulted here.
     */
    public static boolean isQuotePressed(final class_310 client) {
        final class_1041 window = client.method_22683();
        return class_3675.method_15987(window, GUI_KEY_QUOTE)
                || class_3675.method_15987(window, GUI_KEY_QUOTE_ALTERNATE)
                || class_3675.method_15987(window, GUI_KEY_QUOTE_WORLD_1)
                || class_3675.method_15987(window, GUI_KEY_QUOTE_WORLD_2);
    }
    
    /**
     * Writes all eleven stores whether or not their values changed, since callers do not say which
     * slot was touched.
     */
    public static void saveAll() {
        ModConfig.save();
        OrderKeybindConfig.save();
        WhitelistConfig.save();
        EspSettings.save();
        XrayConfig.save();
        BlockEspConfig.save();
        TrajectoriesConfig.save();
        EnchantmentRollingData.save();
        AutomationConfig.save();
        ConfigStore.save();
        BookGrinderModule.save();
    }
    
    /**
     * Walks slots in array order, so the earlier slot keeps a shared key; if slots 1 and 7 both
     * hold key 70, slot 1 keeps it and slot 7 becomes UNBOUND. Anything is saved only when at
     * least one slot was cleared.
     */
    public static void normalizeUniqueBinds() {
        boolean changed = false;
        final Set<Integer> usedKeys = new HashSet<>();
        for (final BindSlot bindSlot : bindSlots()) {
            final int key = bindSlot.getter().getAsInt();
            if (key == UNBOUND) {
                continue;
            }
            // keys reserved for the GUI and keys already used by an earlier slot get unbound
            if (isGuiKey(key) || !usedKeys.add(key)) {
                bindSlot.setter().accept(UNBOUND);
                changed = true;
            }
        }
        if (changed) {
            saveAll();
        }
    }
    
    /**
     * Any other open screen is left untouched, so the GUI key neither closes it nor stacks the
     * config screen on top.
     */
    public static void toggleGui(final class_310 client) {
        if (client.field_1755 instanceof HalaskarConfigScreen) {
            client.field_1755.method_25419();
        }
        else if (client.field_1755 == null) {
            client.method_1507(new HalaskarConfigScreen(null));
        }
    }
    
    public static boolean isGuiKey(final int key) {
        return key == GUI_KEY
                || key == GUI_KEY_QUOTE
                || key == GUI_KEY_QUOTE_ALTERNATE
                || key == GUI_KEY_QUOTE_WORLD_1
                || key == GUI_KEY_QUOTE_WORLD_2;
    }
    
    public static boolean isQuoteKey(final int key, final int scancode) {
        return key == GUI_KEY_QUOTE
                || key == GUI_KEY_QUOTE_ALTERNATE
                || key == GUI_KEY_QUOTE_WORLD_1
                || key == GUI_KEY_QUOTE_WORLD_2
                || scancode == GUI_QUOTE_SCANCODE;
    }
    
    /**
     * Returns true when the key was used for the toggle. Setting the flag before toggling makes
     * the next tick's poll see the key as already down, so it does not toggle a second time.
     */
    public static boolean handleGuiKeyPress(final class_310 client, final int key, final int scancode) {
        if (client.field_1724 == null) {
            return false;
        }
        else if (key == GUI_KEY) {
            guiPrimaryKeyWasPressed = true;
            toggleGui(client);
            return true;
        }
        else if (isQuoteKey(key, scancode)) {
            guiQuoteKeyWasPressed = true;
            toggleGui(client);
            return true;
        }
        return false;
    }
    
    /**
     * Builds a fresh array on each call, and the lambdas read and write the live singleton fields
     * rather than copies of them.
     */
    public static BindSlot[] bindSlots() {
        final BindSlot[] slots = new BindSlot[20];
        slots[0] = new BindSlot(0, () -> ModConfig.INSTANCE.general.keybind, n -> {
            ModConfig.INSTANCE.general.keybind = n;
        });
        slots[1] = new BindSlot(1, () -> ModConfig.INSTANCE.others.noFpsKey, n -> {
            ModConfig.INSTANCE.others.noFpsKey = n;
        });
        slots[2] = new BindSlot(2, () -> ModConfig.INSTANCE.others.tikTikKey, n -> {
            ModConfig.INSTANCE.others.tikTikKey = n;
        });
        slots[3] = new BindSlot(3, () -> ModConfig.INSTANCE.others.brightnessKey, n -> {
            ModConfig.INSTANCE.others.brightnessKey = n;
        });
        slots[4] = new BindSlot(4, () -> ModConfig.INSTANCE.others.autoToolsKey, n -> {
            ModConfig.INSTANCE.others.autoToolsKey = n;
        });
        slots[5] = new BindSlot(5, () -> ModConfig.INSTANCE.others.freecamKey, n -> {
            ModConfig.INSTANCE.others.freecamKey = n;
        });
        slots[6] = new BindSlot(6, () -> WhitelistConfig.INSTANCE.keybind, n -> {
            WhitelistConfig.INSTANCE.keybind = n;
        });
        slots[7] = new BindSlot(7, () -> EspSettings.INSTANCE.keybind, n -> {
            EspSettings.INSTANCE.keybind = n;
        });
        // moduleIdx stops matching the array position here (position 8, index 10), and jumps again
        // to 100 at position 11, so lookups must go by moduleIdx.
        slots[8] = new BindSlot(10, () -> XrayConfig.INSTANCE.keybind, n -> {
            XrayConfig.INSTANCE.keybind = n;
        });
        slots[9] = new BindSlot(11, () -> BlockEspConfig.INSTANCE.keybind, n -> {
            BlockEspConfig.INSTANCE.keybind = n;
        });
        slots[10] = new BindSlot(12, () -> TrajectoriesConfig.INSTANCE.keybind, n -> {
            TrajectoriesConfig.INSTANCE.keybind = n;
        });
        slots[11] = new BindSlot(100, () -> OrderKeybindConfig.INSTANCE.itemOrderKeybind, n -> {
            OrderKeybindConfig.INSTANCE.itemOrderKeybind = n;
        });
        slots[12] = new BindSlot(101, () -> OrderKeybindConfig.INSTANCE.orderDropperKeybind, n -> {
            OrderKeybindConfig.INSTANCE.orderDropperKeybind = n;
        });
        slots[13] = new BindSlot(102, () -> OrderKeybindConfig.INSTANCE.orderSniperKeybind, n -> {
            OrderKeybindConfig.INSTANCE.orderSniperKeybind = n;
        });
        slots[14] = new BindSlot(103, () -> OrderKeybindConfig.INSTANCE.spawnerDropperKeybind, n -> {
            OrderKeybindConfig.INSTANCE.spawnerDropperKeybind = n;
        });
        slots[15] = new BindSlot(105, () -> EnchantmentRollingData.INSTANCE.keybind, n -> {
            EnchantmentRollingData.INSTANCE.keybind = n;
        });
        slots[16] = new BindSlot(106, () -> AutomationConfig.INSTANCE.bookTraderKeybind, n -> {
            AutomationConfig.INSTANCE.bookTraderKeybind = n;
        });
        slots[17] = new BindSlot(107, () -> AutomationConfig.INSTANCE.autoDropKeybind, n -> {
            AutomationConfig.INSTANCE.autoDropKeybind = n;
        });
        slots[18] = new BindSlot(109, () -> ConfigStore.INSTANCE.keybind, n -> {
            ConfigStore.INSTANCE.keybind = n;
        });
        slots[19] = new BindSlot(110, () -> BookGrinderModule.INSTANCE.keybind, n -> {
            BookGrinderModule.INSTANCE.keybind = n;
        });
        return slots;
    }
    
    /**
     * UNBOUND and GUI keys return false without a scan, so they never count as conflicts. If
     * freecamKey (moduleIdx 5) equals k, a call with moduleIdx 10 returns true; if only XrayConfig
     * (moduleIdx 10) holds k, it returns false.
     */
    public static boolean isBindInUseByOther(final int moduleIdx, final int key) {
        if (key != UNBOUND && !isGuiKey(key)) {
            for (final BindSlot bindSlot : bindSlots()) {
                if (bindSlot.moduleIdx() != moduleIdx && bindSlot.getter().getAsInt() == key) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Lets the uniqueness checks read and write key fields spread across different config classes
     * through one shape.
     */
    record BindSlot(int moduleIdx, IntSupplier getter, IntConsumer setter) {
    }
}
