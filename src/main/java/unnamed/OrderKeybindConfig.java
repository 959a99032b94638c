package unnamed;

import com.dramerix.mrhalaskar.shadow.gson.Gson;
import com.dramerix.mrhalaskar.shadow.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settings of the "TIK TIK CONTROL" tab: Item Order, Order Drop, Order Sniper and Spawner Drop.
 * Delays are in ticks; the tick helpers below are what the screen's +/- controls and the modules use.
 */
public class OrderKeybindConfig {
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path CONFIG_PATH = SecureFileStore.configPath("vireo-orders.json");
    public static final Path LEGACY_CONFIG_PATH = SecureFileStore.legacyConfigPath("vireo-orders.json");
    /** The screen counts picked items out of 5 ("3/5 item"). */
    public static final int MAX_PICKER_ITEMS = 5;

    public static final double MIN_TICKS = 0;
    public static final double MAX_TICKS = 20;
    public static final double MIN_ORDER_DROP_TICKS = 1;
    public static final double MIN_SPAWNER_DROP_TICKS = 0;

    public static OrderKeybindConfig INSTANCE = new OrderKeybindConfig();

    // Item Order
    public boolean itemOrderEnabled = false;
    public int itemOrderKeybind = -1;
    public String targetItem = "";
    public List<String> itemOrderPickerItems = new ArrayList<>();
    public String orderNickname = "";
    public boolean itemOrderAutoDisable = true;
    public boolean itemOrderShulkerSupport = false;
    public boolean itemOrderShulkerSell = false;

    // Order Drop
    public boolean orderDropperEnabled = false;
    public int orderDropperKeybind = -1;
    public String orderDropperTargetItem = "";
    public List<String> orderDropPickerItems = new ArrayList<>();
    public double orderDropperDelay = 2;

    // Order Sniper
    public boolean orderSniperEnabled = false;
    public int orderSniperKeybind = -1;
    public String orderSniperItemName = "";
    public String orderSniperTargetItem = "";
    public List<String> orderSniperPickerItems = new ArrayList<>();
    public String orderSniperMinPrice = "";
    public boolean orderSniperShulkerSupport = false;
    public boolean orderSniperShulkerSell = false;
    public boolean orderSniperExtraEnabled1 = false;
    public boolean orderSniperExtraEnabled2 = false;
    public boolean orderSniperExtraEnabled3 = false;
    public boolean orderSniperExtraEnabled4 = false;
    public String orderSniperExtraItemName1 = "";
    public String orderSniperExtraItemName2 = "";
    public String orderSniperExtraItemName3 = "";
    public String orderSniperExtraItemName4 = "";

    // Spawner Drop
    public boolean spawnerDropperEnabled = false;
    public int spawnerDropperKeybind = -1;
    public double spawnerDropperDelay = 5;
    public boolean spawnerDropperBoneOnly = false;
    public boolean spawnerDropperAutoDisable = true;

    public static void load() {
        OrderKeybindConfig loaded = SecureFileStore.readJson(CONFIG_PATH, LEGACY_CONFIG_PATH, GSON, OrderKeybindConfig.class);
        if (loaded != null) {
            INSTANCE = loaded;
        } else if (Files.exists(CONFIG_PATH)) {
            // an unreadable file leaves the current settings and the file itself in place
            return;
        }
        INSTANCE.ensureDefaults();
        save();
    }

    public static void save() {
        INSTANCE.ensureDefaults();
        SecureFileStore.writeJsonAsync(CONFIG_PATH, GSON, INSTANCE);
    }

    /** Fills what a file left out (null) and brings values back into the screen's limits. */
    public void ensureDefaults() {
        targetItem = orEmpty(targetItem);
        orderNickname = orEmpty(orderNickname);
        orderDropperTargetItem = orEmpty(orderDropperTargetItem);
        orderSniperItemName = orEmpty(orderSniperItemName);
        orderSniperTargetItem = orEmpty(orderSniperTargetItem);
        orderSniperMinPrice = orEmpty(orderSniperMinPrice);
        orderSniperExtraItemName1 = orEmpty(orderSniperExtraItemName1);
        orderSniperExtraItemName2 = orEmpty(orderSniperExtraItemName2);
        orderSniperExtraItemName3 = orEmpty(orderSniperExtraItemName3);
        orderSniperExtraItemName4 = orEmpty(orderSniperExtraItemName4);
        itemOrderPickerItems = pickerItems(itemOrderPickerItems);
        orderDropPickerItems = pickerItems(orderDropPickerItems);
        orderSniperPickerItems = pickerItems(orderSniperPickerItems);
        orderDropperDelay = normalizeOrderDropTickValue(orderDropperDelay);
        spawnerDropperDelay = normalizeSpawnerDropTickValue(spawnerDropperDelay);
    }

    /** A general tick value: 0 to 20 ticks, kept to one decimal (the screen's text field takes "2.5"). */
    public static double normalizeTickValue(double value) {
        return Math.round(clampTicks(value, MIN_TICKS) * 10) / 10.0;
    }

    /** Order Drop moves one stack every this many whole ticks, 1 to 20. */
    public static double normalizeOrderDropTickValue(double value) {
        return Math.rint(clampTicks(value, MIN_ORDER_DROP_TICKS));
    }

    /** Whole ticks between the Spawner Drop clicks, 0 to 20 (0 and 1 both click every tick). */
    public static double normalizeSpawnerDropTickValue(double value) {
        return Math.rint(clampTicks(value, MIN_SPAWNER_DROP_TICKS));
    }

    /** "5" for a whole tick value, "2.5" otherwise; the text field parses it back. */
    public static String formatTickValue(double value) {
        double ticks = normalizeTickValue(value);
        return ticks == Math.rint(ticks) ? String.valueOf((long) ticks) : String.format(Locale.ROOT, "%.1f", ticks);
    }

    /** One whole tick up (direction 1) or down (direction -1), within the general limits. */
    public static double stepTickValue(double value, int direction) {
        return normalizeTickValue(normalizeTickValue(value) + direction);
    }

    private static double clampTicks(double value, double min) {
        if (Double.isNaN(value)) {
            return min;
        }
        return Math.max(min, Math.min(MAX_TICKS, value));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** No list becomes an empty one; more than the screen's 5 keeps the first 5. A list within limits stays the same object. */
    private static List<String> pickerItems(List<String> items) {
        if (items == null) {
            return new ArrayList<>();
        }
        return items.size() > MAX_PICKER_ITEMS ? new ArrayList<>(items.subList(0, MAX_PICKER_ITEMS)) : items;
    }
}
