// Stand-in for Minecraft's ItemStack (intermediary class_1799): item, count, damage and a component map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Damage lives in its own field rather than in the component map, unlike Minecraft, where it is
 * the DAMAGE component, so method_7919 and the component getters never see each other's value.
 */
public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getItem */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** isOf */
    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /** getCount */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int count) {
        this.count = count;
    }

    /** getName: the item's name as text. */
    public class_2561 method_7964() {
        return class_2561.method_43470(method_7909().name);
    }

    /** getDamage */
    public int method_7919() {
        return damage;
    }

    /** setDamage */
    public void method_7974(int damage) {
        // The value is stored as given, while Minecraft clamps damage to between 0 and the maximum
        // damage.
        this.damage = damage;
    }

    /** getMaxDamage */
    public int method_7936() {
        return method_7909().maxDamage;
    }

    /** getMiningSpeedMultiplier: the item's one mining speed, whatever the block. */
    public float method_7924(class_2680 state) {
        return method_7909().miningSpeed;
    }

    /** set(componentType, value): returns the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    /** get(componentType) */
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** getOrDefault(componentType, fallback) */
    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        Object value = components.get(type);
        return value != null ? (T) value : fallback;
    }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
