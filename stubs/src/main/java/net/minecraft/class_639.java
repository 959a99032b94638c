// Stand-in for Minecraft's ServerAddress (intermediary class_639): host and port parsed from "host[:port]".
package net.minecraft;

import java.util.Objects;

public final class class_639 {
    private final String host;
    private final int port;

    public class_639(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** parse: a missing or bad port means 25565. */
    public static class_639 method_2950(String address) {
        String host = address.trim();
        int port = 25565;
        int colon = host.lastIndexOf(':');
        if (colon >= 0 && host.indexOf(':') == colon) {
            // A bad port keeps the host with 25565 here, whereas Minecraft's parse returns its
            // invalid placeholder address instead.
            try {
                port = Integer.parseInt(host.substring(colon + 1));
            } catch (NumberFormatException ignored) {
            }
            host = host.substring(0, colon);
        }
        return new class_639(host, port);
    }

    /** getAddress */
    public String method_2952() {
        return host;
    }

    /** getPort */
    public int method_2954() {
        return port;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_639 a && port == a.port && host.equals(a.host);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port);
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
