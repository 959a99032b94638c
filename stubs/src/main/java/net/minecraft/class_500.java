// Stand-in for Minecraft's MultiplayerScreen (intermediary class_500): the server list, opened over a parent screen.
package net.minecraft;

public class class_500 extends class_437 {
    private final class_437 parent;

    public class_500(class_437 parent) {
        super(class_2561.method_43470("Play Multiplayer"));
        this.parent = parent;
    }
}
