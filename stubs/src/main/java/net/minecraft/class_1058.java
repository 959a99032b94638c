// Stand-in for Minecraft's Sprite (intermediary class_1058): a texture atlas sprite, only its atlas id is kept.
package net.minecraft;

public class class_1058 {
    private final class_2960 atlasId;

    public class_1058(class_2960 atlasId) {
        this.atlasId = atlasId;
    }

    /** getAtlasId */
    public class_2960 method_45852() {
        return atlasId;
    }
}
