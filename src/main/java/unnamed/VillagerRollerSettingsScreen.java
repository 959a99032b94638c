/*
 * Lists the villager roller's saved targets in a scrolling column, each with its own "Sil" button,
 * above a "Hedef Ekle" button and below-right a "Geri" button. Every change to
 * EnchantmentRollingData.INSTANCE.targets is saved at once, and the widgets are rebuilt by calling
 * method_25426 again. The mouse wheel rebuilds the same way, and each rebuild re-clamps
 * scrollOffset against the current list size.
 */
package unnamed;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/** The villager roller's targets: EnchantmentSearchScreen adds one, "Sil" removes one. */
public class VillagerRollerSettingsScreen extends AbstractModScreen {
    private static final int ROW_HEIGHT = 22;

    private final class_437 parent;
    /**
     * Index of the first visible target; it survives rebuilds and may briefly leave its range
     * after a scroll until method_25426 clamps it.
     */
    private int scrollOffset;

    public VillagerRollerSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("KÖYLÜ AYARLAMA HEDEFLERİ"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Clears the widgets of the previous build, which matters because this method runs again
        // after every delete and every scroll.
        method_37067();
        // Leaves a 20 px margin on each side and caps the column at 360 px; for example, a 300 px
        // wide window gives a width of 260.
        int width = Math.min(this.field_22789 - 40, 360);
        int x = UiScaling.centeredOrigin(this.field_22789, width);
        List<EnchantmentRollingData.RollingEnchantmentTarget> targets = EnchantmentRollingData.INSTANCE.targets;

        addLabel(x, 14, width, 12, field_22785.getString(), UiScaling.ACCENT);
        addFixedButton(x, 32, 120, 20, "Hedef Ekle", ButtonVariant.Variant.ACTION, () -> this.field_22787.method_1507(
                new EnchantmentSearchScreen(this, target -> {
                    // A duplicate target is not added twice, but the data is saved in either case.
                    if (!EnchantmentRollingData.INSTANCE.targets.contains(target)) EnchantmentRollingData.INSTANCE.targets.add(target);
                    EnchantmentRollingData.save();
                })));

        int listY = 60;
        // Rows fit into the height between listY and 30 px above the bottom, which is where the
        // back button sits.
        int rows = UiScaling.visibleRows(this.field_22790 - listY - 30, 0, 0, ROW_HEIGHT, 1);
        // The highest offset is size minus rows, so the last page stays full; with 12 targets and
        // 8 rows the offset ranges from 0 to 4, and an empty list pins it to 0.
        scrollOffset = UiScaling.clampInt(scrollOffset, 0, Math.max(0, targets.size() - rows));
        for (int i = 0; i < rows && scrollOffset + i < targets.size(); i++) {
            EnchantmentRollingData.RollingEnchantmentTarget target = targets.get(scrollOffset + i);
            int y = listY + i * ROW_HEIGHT;
            addLabel(x, y + 5, width - 60, 12, targetLabel(target), UiScaling.TEXT_PRIMARY);
            addFixedButton(x + width - 56, y, 56, ROW_HEIGHT - 2, "Sil", ButtonVariant.Variant.ACTION_EXIT, () -> {
                // Removes the target this row's lambda captured, then saves, then rebuilds so the
                // remaining rows shift up.
                EnchantmentRollingData.INSTANCE.targets.remove(target);
                EnchantmentRollingData.save();
                method_25426();
            });
        }
        addFixedButton(x + width - 80, this.field_22790 - 26, 80, 20, "Geri", ButtonVariant.Variant.ACTION_MUTED, this::method_25419);
    }

    /** "Mending 1 - 10 zümrüt"; a level or price of 0 (a custom id) takes any. */
    private static String targetLabel(EnchantmentRollingData.RollingEnchantmentTarget target) {
        String name = ItemNames.findEnchantmentName(target.enchantmentId());
        if (name.isBlank()) name = ItemNames.prettifyId(target.enchantmentId());
        // Builds the label text by joining the name, the level and the price with the fixed words.
        return name + " " + target.level() + " - " + target.price() + " zümrüt";
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // signum makes every wheel event move exactly one row, whatever its size; wheeling up
        // gives a positive amount and so lowers the offset.
        scrollOffset -= (int) Math.signum(verticalAmount);
        method_25426();
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Fills the whole screen with the backdrop before super draws the widgets on top of it.
        context.method_25294(0, 0, this.field_22789, this.field_22790, UiScaling.BACKDROP);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Returns to the screen that opened this one instead of closing to the game.
        this.field_22787.method_1507(this.parent);
    }
}
