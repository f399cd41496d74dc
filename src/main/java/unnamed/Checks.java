/*
 * Static helper for a blocking HTTP GET that turns every failure into null. It allows at most 10 s
 * to connect and 15 s between reads, and rejects any status outside 2xx. It reads the whole body
 * into memory, decodes it as UTF-8, and always disconnects afterwards. On Android's main thread
 * the network call throws, and the catch turns that into null as well.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class Checks {

    private Checks() {
    }

    /**
     * The one HTTP GET: the body of a 2xx answer, or null on any failure.
     */
    public static String fetch(String url) {
        // A null URL returns before any connection is opened.
        if (url == null) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            // Integer division maps 200 to 299 onto 2, while a 304 or 404 gives 3 or 4 and returns
            // null.
            if (connection.getResponseCode() / 100 != 2) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop; a read of 0 bytes
                // simply writes nothing.
                for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
