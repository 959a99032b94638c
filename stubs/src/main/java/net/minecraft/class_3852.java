// Stand-in for Minecraft's VillagerProfession (intermediary class_3852): the profession keys the mod names.
package net.minecraft;

public final class class_3852 {
    private static final class_5321<class_2378<class_3852>> REGISTRY = class_5321.method_29180(class_2960.method_60655("minecraft", "villager_profession"));
    /** NONE */
    public static final class_5321<class_3852> field_17051 = class_5321.method_29179(REGISTRY, class_2960.method_60655("minecraft", "none"));
    /** LIBRARIAN */
    public static final class_5321<class_3852> field_17060 = class_5321.method_29179(REGISTRY, class_2960.method_60655("minecraft", "librarian"));
}
