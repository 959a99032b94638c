// Stand-in for Minecraft's EnchantmentTags (intermediary class_9636): the enchantment tags the mod reads.
package net.minecraft;

public final class class_9636 {
    /** TRADEABLE */
    public static final class_6862<class_1887> field_51545 = class_6862.method_40092(class_7924.field_41265, class_2960.method_60655("minecraft", "tradeable"));
    /** DOUBLE_TRADE_PRICE */
    public static final class_6862<class_1887> field_51546 = class_6862.method_40092(class_7924.field_41265, class_2960.method_60655("minecraft", "double_trade_price"));

    private class_9636() {
    }
}
