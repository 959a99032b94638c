package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class KeybindToggleHandler
{
    // key value of a slot that has no key bound
    private static final int UNBOUND = -1;
    public static final int GUI_KEY = 345;
    public static final int GUI_KEY_QUOTE = 96;
    public static final int GUI_KEY_QUOTE_ALTERNATE = 39;
    public static final int GUI_KEY_QUOTE_WORLD_1 = 161;
    public static final int GUI_KEY_QUOTE_WORLD_2 = 162;
    public static final int GUI_QUOTE_SCANCODE = 41;
    public static boolean guiPrimaryKeyWasPressed = false;
    public static boolean guiQuoteKeyWasPressed = false;
    
    public KeybindToggleHandler() {
        super();
    }
    
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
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
                guiPrimaryKeyWasPressed = primaryPressed;
                guiQuoteKeyWasPressed = quotePressed;
            }
        });
    }
    
    public static boolean isQuotePressed(final class_310 client) {
        final class_1041 window = client.method_22683();
        return class_3675.method_15987(window, GUI_KEY_QUOTE)
                || class_3675.method_15987(window, GUI_KEY_QUOTE_ALTERNATE)
                || class_3675.method_15987(window, GUI_KEY_QUOTE_WORLD_1)
                || class_3675.method_15987(window, GUI_KEY_QUOTE_WORLD_2);
    }
    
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
    
    public static void normalizeUniqueBinds() {
        boolean changed = false;
        final Set<Integer> set = new HashSet<>();
        for (final BindSlot bindSlot : bindSlots()) {
            final int key = bindSlot.getter().getAsInt();
            if (key == UNBOUND) {
                continue;
            }
            // keys reserved for the GUI and keys already used by an earlier slot get unbound
            if (isGuiKey(key) || !set.add(key)) {
                bindSlot.setter().accept(UNBOUND);
                changed = true;
            }
        }
        if (changed) {
            saveAll();
        }
    }
    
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
    
    public static BindSlot[] bindSlots() {
        final BindSlot[] array = new BindSlot[20];
        array[0] = new BindSlot(0, () -> ModConfig.INSTANCE.general.keybind, n -> {
            ModConfig.INSTANCE.general.keybind = n;
        });
        array[1] = new BindSlot(1, () -> ModConfig.INSTANCE.others.noFpsKey, n -> {
            ModConfig.INSTANCE.others.noFpsKey = n;
        });
        array[2] = new BindSlot(2, () -> ModConfig.INSTANCE.others.tikTikKey, n -> {
            ModConfig.INSTANCE.others.tikTikKey = n;
        });
        array[3] = new BindSlot(3, () -> ModConfig.INSTANCE.others.brightnessKey, n -> {
            ModConfig.INSTANCE.others.brightnessKey = n;
        });
        array[4] = new BindSlot(4, () -> ModConfig.INSTANCE.others.autoToolsKey, n -> {
            ModConfig.INSTANCE.others.autoToolsKey = n;
        });
        array[5] = new BindSlot(5, () -> ModConfig.INSTANCE.others.freecamKey, n -> {
            ModConfig.INSTANCE.others.freecamKey = n;
        });
        array[6] = new BindSlot(6, () -> WhitelistConfig.INSTANCE.keybind, n -> {
            WhitelistConfig.INSTANCE.keybind = n;
        });
        array[7] = new BindSlot(7, () -> EspSettings.INSTANCE.keybind, n -> {
            EspSettings.INSTANCE.keybind = n;
        });
        array[8] = new BindSlot(10, () -> XrayConfig.INSTANCE.keybind, n -> {
            XrayConfig.INSTANCE.keybind = n;
        });
        array[9] = new BindSlot(11, () -> BlockEspConfig.INSTANCE.keybind, n -> {
            BlockEspConfig.INSTANCE.keybind = n;
        });
        array[10] = new BindSlot(12, () -> TrajectoriesConfig.INSTANCE.keybind, n -> {
            TrajectoriesConfig.INSTANCE.keybind = n;
        });
        array[11] = new BindSlot(100, () -> OrderKeybindConfig.INSTANCE.itemOrderKeybind, n -> {
            OrderKeybindConfig.INSTANCE.itemOrderKeybind = n;
        });
        array[12] = new BindSlot(101, () -> OrderKeybindConfig.INSTANCE.orderDropperKeybind, n -> {
            OrderKeybindConfig.INSTANCE.orderDropperKeybind = n;
        });
        array[13] = new BindSlot(102, () -> OrderKeybindConfig.INSTANCE.orderSniperKeybind, n -> {
            OrderKeybindConfig.INSTANCE.orderSniperKeybind = n;
        });
        array[14] = new BindSlot(103, () -> OrderKeybindConfig.INSTANCE.spawnerDropperKeybind, n -> {
            OrderKeybindConfig.INSTANCE.spawnerDropperKeybind = n;
        });
        array[15] = new BindSlot(105, () -> EnchantmentRollingData.INSTANCE.keybind, n -> {
            EnchantmentRollingData.INSTANCE.keybind = n;
        });
        array[16] = new BindSlot(106, () -> AutomationConfig.INSTANCE.bookTraderKeybind, n -> {
            AutomationConfig.INSTANCE.bookTraderKeybind = n;
        });
        array[17] = new BindSlot(107, () -> AutomationConfig.INSTANCE.autoDropKeybind, n -> {
            AutomationConfig.INSTANCE.autoDropKeybind = n;
        });
        array[18] = new BindSlot(109, () -> ConfigStore.INSTANCE.keybind, n -> {
            ConfigStore.INSTANCE.keybind = n;
        });
        array[19] = new BindSlot(110, () -> BookGrinderModule.INSTANCE.keybind, n -> {
            BookGrinderModule.INSTANCE.keybind = n;
        });
        return array;
    }
    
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
    
    record BindSlot(int moduleIdx, IntSupplier getter, IntConsumer setter) {
    }
}
