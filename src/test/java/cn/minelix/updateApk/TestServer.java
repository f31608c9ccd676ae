/*
 * Runs a JDK HttpServer on a free loopback port for tests. serve registers a body under a path and
 * returns its URL. The single handler answers from that map on the server's own thread, and
 * idleUntil lets main-looper work run while the tests wait.
 */
package cn.minelix.updateApk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A loopback HTTP server that serves fixed bodies, honours "Range: bytes=N-" unless ignoreRange
 * is set, and records the last Range asked for; unknown paths answer 404.
 */
public class TestServer {
    private final HttpServer server;
    private final Map<String, byte[]> bodies = new HashMap<>();
    /**
     * volatile because the handler thread writes these fields while the test thread reads or sets
     * them.
     */
    public volatile String lastRange;
    public volatile boolean ignoreRange;

    public TestServer() throws Exception {
        // Port 0 lets the system choose a free port, and serve reads the chosen port back to build
        // URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // Recorded before the 404 check, so a request for an unknown path still leaves its
            // Range here.
            lastRange = exchange.getRequestHeaders().getFirst("Range");
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            int from = 0;
            // Only the open form bytes=N- counts. With no header, or with ignoreRange set, the
            // empty string fails the match and the whole body goes out with 200. For bytes=3976-
            // on 10000 bytes the reply is 206 with Content-Range bytes 3976-9999/10000 and 6024
            // bytes.
            Matcher range = Pattern.compile("bytes=(\\d+)-").matcher(lastRange == null || ignoreRange ? "" : lastRange);
            if (range.matches()) {
                from = Integer.parseInt(range.group(1));
                exchange.getResponseHeaders().add("Content-Range",
                        "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            }
            exchange.sendResponseHeaders(range.matches() ? 206 : 200, body.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, from, body.length - from);
            }
        });
        server.start();
    }

    public String serve(String path, byte[] body) {
        bodies.put(path, body);
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** Idles the main looper until the condition holds, while background work goes on. */
    public static void idleUntil(BooleanSupplier condition) {
        // Fails after ten seconds. The short sleep between idles gives background threads time to
        // post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
