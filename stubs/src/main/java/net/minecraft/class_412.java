// Stand-in for Minecraft's ConnectScreen (intermediary class_412): records where it connects to; no network.
package net.minecraft;

public class class_412 extends class_437 {
    private final class_437 parent;
    private final class_639 address;
    private final class_642 info;

    private class_412(class_437 parent, class_639 address, class_642 info) {
        super(class_2561.method_43470("Connecting to the server..."));
        this.parent = parent;
        this.address = address;
        this.info = info;
    }

    /** connect: opens the connect screen on the client. */
    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info,
            boolean quickPlay, class_9112 cookieStorage) {
        client.method_1507(new class_412(parent, address, info));
    }

    public class_639 getAddress() {
        return address;
    }

    public class_642 getServerInfo() {
        return info;
    }
}
