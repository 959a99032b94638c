// Stand-in for Minecraft's EntityType (intermediary class_1299): a plain type object, named through the ENTITY_TYPE registry (class_7923.field_41177).
package net.minecraft;

public class class_1299<T extends class_1297> {
}
