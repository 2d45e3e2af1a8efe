/*
 * Runs ProtoRequestSender against a local HTTP server. The server's handler records each request's
 * method, path, content type, user agent and body, and answers with "reply " plus the path. It
 * answers /missing with 404 and holds /slow until released, so the sender's read timeout fires.
 * The tests check the request shape and that both HTTP errors and timeouts fail the returned
 * future.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoRequestSenderTest {
    /**
     * Synchronized because the server's handler threads add to it while the test thread reads it.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds /slow requests back; stopServer counts it down so any stalled handler can return.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * The sender runs its requests on this single thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is then read back into base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + exchange.getRequestHeaders().getFirst("User-Agent") + " " + Arrays.toString(readAll(exchange.getRequestBody())));
            if (path.equals("/slow")) {
                try {
                    // The wait is capped at 10 seconds, far longer than the 300 ms timeout used in
                    // the failing test.
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the handler thread can still see it.
                    Thread.currentThread().interrupt();
                }
            }
            byte[] reply = ("reply " + path).getBytes("UTF-8");
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Releasing first lets any stalled handler finish before the server stops.
        release.countDown();
        server.stop(0);
        executor.shutdownNow();
    }

    @Test
    public void postsProtobufAndFetchesWithUserAgent() throws Exception {
        ProtoRequestSender sender = new ProtoRequestSender(executor, "agent/1", 5000);
        assertEquals("reply /post", new String(sender.post(base + "/post", new byte[] {8, 5}).get(10, TimeUnit.SECONDS), "UTF-8"));
        assertEquals("reply /get", new String(sender.fetch(base + "/get").get(10, TimeUnit.SECONDS), "UTF-8"));
        // The POST carries application/x-protobuf and its body bytes, the GET has no content type
        // and an empty body, and both send the configured user agent.
        assertEquals(Arrays.asList("POST /post application/x-protobuf agent/1 [8, 5]", "GET /get null agent/1 []"), requests);
    }

    @Test
    public void failingRequestsFailTheFuture() {
        // A 300 ms timeout makes /slow fail quickly.
        ProtoRequestSender sender = new ProtoRequestSender(executor, "agent/1", 300);
        ExecutionException missing = assertThrows(ExecutionException.class,
                () -> sender.fetch(base + "/missing").get(10, TimeUnit.SECONDS));
        // A 404 response fails the future with an IOException.
        assertTrue(missing.getCause() instanceof IOException);
        ExecutionException slow = assertThrows(ExecutionException.class,
                () -> sender.post(base + "/slow", new byte[0]).get(10, TimeUnit.SECONDS));
        assertTrue(slow.getCause() instanceof SocketTimeoutException);
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
