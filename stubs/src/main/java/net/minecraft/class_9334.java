// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334): the component types the mod reads.
package net.minecraft;

public final class class_9334 {
    /** STORED_ENCHANTMENTS */
    public static final class_9331<class_9304> field_49643 = new class_9331<>() {
        @Override
        public String toString() {
            return "minecraft:stored_enchantments";
        }
    };

    private class_9334() {
    }

    /** CONTAINER: a shulker box's contents */
    public static final class_9331<class_9288> field_49622 = new class_9331<>() {
        @Override
        public String toString() {
            return "minecraft:container";
        }
    };

    /** LORE */
    public static final class_9331<class_9290> field_49632 = new class_9331<>() {
        @Override
        public String toString() {
            return "minecraft:lore";
        }
    };

    /** CHARGED_PROJECTILES: what a loaded crossbow holds */
    public static final class_9331<class_9278> field_49649 = new class_9331<>() {
        @Override
        public String toString() {
            return "minecraft:charged_projectiles";
        }
    };
}
