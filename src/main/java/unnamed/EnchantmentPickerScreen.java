package unnamed;

import java.util.List;

import net.minecraft.class_437;

/** The enchantments Book Trader buys (AutomationConfig.trackedEnchantments), as enchantment ids. */
public class EnchantmentPickerScreen extends ItemPickerScreen {
    public EnchantmentPickerScreen(class_437 parent) {
        super(parent, "BÜYÜLERİ SEÇİN", enchantmentEntries(), () -> AutomationConfig.INSTANCE.trackedEnchantments,
                Integer.MAX_VALUE, AutomationConfig::save);
    }

    private static List<ItemNames.Entry> enchantmentEntries() {
        EnchantmentRegistryHelper helper = EnchantmentRegistryHelper.INSTANCE;
        return helper.getAvailableEnchantments(false).stream().map(enchantment -> new ItemNames.Entry(helper.getEnchantmentId(enchantment),
                helper.getEnchantmentName(enchantment), helper.getEnchantmentId(enchantment), ItemNames.createPreviewBook(enchantment))).toList();
    }
}
