// Stand-in for the licence server: plain HTTP on this machine (127.0.0.1, a free port) that
// refuses every key it is sent with a JSON message. It grants nothing.
package example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicenseServerStub {
    public static final String REFUSAL = "Bu lisans anahtari gecerli degil.";
    private HttpServer server;

    /** Starts serving on 127.0.0.1 at a port the system picks. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/activate", LicenseServerStub::refuse);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The address to post keys to, e.g. for the system property vireo.licenseServer. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/activate";
    }

    private static void refuse(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] body = ("{\"granted\":false,\"message\":\"" + REFUSAL + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(403, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
