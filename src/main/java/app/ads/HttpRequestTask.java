/*
 * Performs one blocking exchange over HttpURLConnection: it applies the sender's timeout to both
 * connecting and reading, sets the user agent, writes the body for a POST, checks the status and
 * reads the whole response into memory. FutureAdapter runs it on the sender's executor, so a
 * thrown IOException fails that future.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * One HTTP request of a ProtoRequestSender, with its user agent and timeout: a POST of the body with its
 * content type, or a GET. Gives the response body; a status outside 2xx fails with an IOException.
 */
public final class HttpRequestTask implements Callable<byte[]> {
    final ProtoRequestSender sender;
    private final String url;
    private final boolean isPost;
    private final String contentType;
    private final byte[] body;

    public HttpRequestTask(ProtoRequestSender sender, String url, boolean isPost, String contentType, byte[] body) {
        this.sender = sender;
        this.url = url;
        this.isPost = isPost;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public byte[] call() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout((int) sender.timeoutMs);
            connection.setReadTimeout((int) sender.timeoutMs);
            connection.setRequestProperty("User-Agent", sender.userAgent);
            if (isPost) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                // Fixed-length streaming declares body.length up front and sends the body without
                // buffering it all first; a POST needs a non-null body here.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // For a GET, nothing has been sent yet, so asking for the response code is what sends
            // the request.
            int status = connection.getResponseCode();
            // Only 200 to 299 pass: 204 goes on and yields an empty array, while 304 or 404
            // throws.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the
                // stream.
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    response.write(buffer, 0, n);
                }
                return response.toByteArray();
            }
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }
}
