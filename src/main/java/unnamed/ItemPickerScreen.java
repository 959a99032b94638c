package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

/**
 * A searchable list to pick entries from; a click picks an entry or drops it again, picked entries come first.
 * With a Mode it picks up to 5 item specs for Item Order, Order Drop or Order Sniper; the other list screens
 * (AutoDropItemScreen, BlockPickerScreen, EnchantmentPickerScreen) are this picker over their own entries and list.
 */
public class ItemPickerScreen extends AbstractModScreen {
    public enum Mode {
        ITEM_ORDER,
        ORDER_DROP,
        ORDER_SNIPER
    }

    private static final int ROW_HEIGHT = 20;

    private final class_437 parent;
    private final List<ItemNames.Entry> entries;
    private final Supplier<List<String>> picked;
    private final int limit;
    private final Runnable save;
    private String query = "";
    private int scrollOffset;

    public ItemPickerScreen(class_437 parent, Mode mode) {
        this(parent, "ITEM SEÇ", ItemNames.buildSelectableEntries(class_310.method_1551()), () -> pickerItems(mode),
                OrderKeybindConfig.MAX_PICKER_ITEMS, () -> saveTarget(mode));
    }

    /** picked gives the settings' live list of ids (a save may replace it); save stores the settings after each change. */
    protected ItemPickerScreen(class_437 parent, String title, List<ItemNames.Entry> entries, Supplier<List<String>> picked,
                               int limit, Runnable save) {
        super(class_2561.method_43470(title));
        this.parent = parent;
        this.entries = entries;
        this.picked = picked;
        this.limit = limit;
        this.save = save;
    }

    private static List<String> pickerItems(Mode mode) {
        OrderKeybindConfig config = OrderKeybindConfig.INSTANCE;
        return switch (mode) {
            case ITEM_ORDER -> config.itemOrderPickerItems;
            case ORDER_DROP -> config.orderDropPickerItems;
            case ORDER_SNIPER -> config.orderSniperPickerItems;
        };
    }

    /** The first pick is also the mode's target item (what the tab shows and the module falls back on); none clears it. */
    private static void saveTarget(Mode mode) {
        OrderKeybindConfig config = OrderKeybindConfig.INSTANCE;
        List<String> items = pickerItems(mode);
        String first = items.isEmpty() ? "" : items.get(0);
        switch (mode) {
            case ITEM_ORDER -> config.targetItem = first;
            case ORDER_DROP -> config.orderDropperTargetItem = first;
            case ORDER_SNIPER -> config.orderSniperTargetItem = first;
        }
        OrderKeybindConfig.save();
    }

    @Override
    protected void method_25426() {
        method_37067();
        int width = Math.min(this.field_22789 - 40, 360);
        int x = UiScaling.centeredOrigin(this.field_22789, width);
        List<String> chosen = picked.get();

        addLabel(x, 14, width, 12, field_22785.getString(), UiScaling.ACCENT);
        addLabel(x, 28, width, 12, "Seçili: " + chosen.size() + (limit == Integer.MAX_VALUE ? "" : "/" + limit), UiScaling.TEXT_MUTED);
        class_342 search = new class_342(this.field_22793, x, 42, width, 18, class_2561.method_43470("Ara"));
        search.method_1880(64);
        search.method_1852(query);
        search.method_1863(text -> {
            query = text;
            scrollOffset = 0;
            method_25426();
        });
        method_37063(search);
        method_25395(search);

        List<ItemNames.Entry> shown = new ArrayList<>();
        for (ItemNames.Entry entry : entries) {
            if (entry.matchesQuery(query)) shown.add(entry);
        }
        shown.sort(Comparator.comparing((ItemNames.Entry entry) -> !chosen.contains(entry.id())));
        int listY = 66;
        int rows = UiScaling.visibleRows(this.field_22790 - listY - 30, 0, 0, ROW_HEIGHT, 1);
        scrollOffset = UiScaling.clampInt(scrollOffset, 0, Math.max(0, shown.size() - rows));
        for (int i = 0; i < rows && scrollOffset + i < shown.size(); i++) {
            ItemNames.Entry entry = shown.get(scrollOffset + i);
            String name = entry.displayName().isEmpty() ? entry.id() : entry.displayName();
            addFixedButton(x, listY + i * ROW_HEIGHT, width, ROW_HEIGHT - 2, name,
                    chosen.contains(entry.id()) ? ButtonVariant.Variant.SLOT_ON : ButtonVariant.Variant.SLOT_OFF, () -> togglePick(entry.id()));
        }
        addFixedButton(x + width - 80, this.field_22790 - 26, 80, 20, "Geri", ButtonVariant.Variant.ACTION_EXIT, this::method_25419);
    }

    /** Drops a picked id, or picks it while fewer than the limit are picked. */
    private void togglePick(String id) {
        List<String> chosen = picked.get();
        if (!chosen.remove(id)) {
            if (chosen.size() >= limit) return;
            chosen.add(id);
        }
        save.run();
        method_25426();
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        scrollOffset -= (int) Math.signum(verticalAmount);
        method_25426();
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, UiScaling.BACKDROP);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }
}
