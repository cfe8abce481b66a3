// Stand-in for the splash ad server, which is not rebuilt here: a small HTTP server on this machine
// that serves an ad list (ads.json beside this file unless another is given, "{server}" in it
// replaced by this server's address) once listGate opens, and the images beside it under /img/, and
// keeps each request it receives under /track/.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class AdServerStandIn {
    public static final File FOLDER = new File("stubs/adserver");
    /** Path and query of each tracking request, in the order received. */
    public final List<String> tracked = new CopyOnWriteArrayList<>();
    /** The ad list is answered once this is open; a run may replace it to hold the answer back. */
    public volatile CountDownLatch listGate = new CountDownLatch(0);
    private final HttpServer server;

    public AdServerStandIn(int port, File adList) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + port;
        server.createContext("/splash/ads", exchange -> {
            try {
                listGate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            reply(exchange, 200, new String(Files.readAllBytes(adList.toPath()), StandardCharsets.UTF_8)
                    .replace("{server}", base).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/", exchange -> {
            File image = new File(FOLDER, new File(exchange.getRequestURI().getPath()).getName());
            if (image.isFile()) {
                reply(exchange, 200, Files.readAllBytes(image.toPath()));
            } else {
                reply(exchange, 404, new byte[0]);
            }
        });
        server.createContext("/track/", exchange -> {
            tracked.add(exchange.getRequestURI().toString());
            reply(exchange, 200, new byte[0]);
        });
        server.start();
    }

    public AdServerStandIn(int port) throws IOException {
        this(port, new File(FOLDER, "ads.json"));
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
