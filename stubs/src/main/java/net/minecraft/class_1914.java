// Stand-in for Minecraft's TradeOffer (intermediary class_1914): what is paid, what is sold, and how often so far.
package net.minecraft;

public class class_1914 {
    private final class_1799 firstBuyItem;
    private final class_1799 secondBuyItem;
    private final class_1799 sellItem;
    private int uses;
    private final int maxUses;

    /** secondBuyItem may be the empty stack. */
    public class_1914(class_1799 firstBuyItem, class_1799 secondBuyItem, class_1799 sellItem, int uses, int maxUses) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    /** getDisplayedFirstBuyItem: the price as shown (no discounts here) */
    public class_1799 method_19272() {
        return firstBuyItem;
    }

    /** getDisplayedSecondBuyItem */
    public class_1799 method_8247() {
        return secondBuyItem;
    }

    /** getSellItem */
    public class_1799 method_8250() {
        return sellItem;
    }

    /** getUses */
    public int method_8249() {
        return uses;
    }

    /** isDisabled: sold out */
    public boolean method_8255() {
        return uses >= maxUses;
    }

    /** use */
    public void method_8244() {
        uses++;
    }
}
