// Stand-in for Minecraft's SelectMerchantTradeC2SPacket (intermediary class_2863): the trade index picked.
package net.minecraft;

public record class_2863(int tradeId) implements class_2596<Object> {
}
