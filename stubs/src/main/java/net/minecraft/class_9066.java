// Stand-in for Minecraft's EntityAttachments (intermediary class_9066): one fixed name-tag point above the entity.
package net.minecraft;

public class class_9066 {
    private final class_243 nameTagPoint = new class_243(0.0, 2.0, 0.0);

    /** getPointNullable(type, index, yaw): the name-tag offset; null for other types. */
    public class_243 method_55675(class_9064 type, int index, float yaw) {
        return type == class_9064.field_47745 ? nameTagPoint : null;
    }
}
