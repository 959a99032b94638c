package unnamed;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_6880;

public class EnchantmentRegistryHelper {
    public static final EnchantmentRegistryHelper INSTANCE = new EnchantmentRegistryHelper();

    public void register() {
    }

    public void onDeactivate() {
    }

    public String getStateLabel() {
        return "";
    }

    public List<class_6880<class_1887>> getAvailableEnchantments(boolean onlyTradeable) {
        return List.of();
    }

    public String getEnchantmentName(class_6880<class_1887> enchantment) {
        return "";
    }

    public String getEnchantmentId(class_6880<class_1887> enchantment) {
        return "";
    }

    public class_1799 createPreviewBook(EnchantmentRollingData.RollingEnchantmentTarget target) {
        return null;
    }

    public static int getMinimumPrice(class_6880<class_1887> enchantment) {
        return 0;
    }
}
