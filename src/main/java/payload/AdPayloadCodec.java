/*
 * Encodes every bundle entry as an urlencoded form, posts it once and returns the raw reply bytes.
 * Any failure surfaces as IOException, and the connection is released whether the call succeeds or
 * throws.
 */
package payload;

import android.os.Bundle;

import com.lib.request.util.LocalServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The recommended-data request: the bundle's values are posted as a form to the personal-config
 * endpoint, and the reply comes back as it was sent, still encoded (the caller decodes it).
 */
public final class AdPayloadCodec {
    public static final String URL = "https://service.example/personal/config.php";

    private AdPayloadCodec() {
    }

    /** The reply's bytes; IOException when the server can't be reached or answers with an error. */
    public static byte[] fetch(Bundle bundle) throws IOException {
        StringBuilder form = new StringBuilder();
        // Entries follow the bundle's key order; a null value becomes an empty string, so key "a"
        // with null is sent as "a=".
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
        }
        byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
        // The address passes through LocalServer.rewrite before it is opened, so the host reached
        // may differ from the constant.
        HttpURLConnection connection = (HttpURLConnection) new URL(LocalServer.rewrite(URL)).openConnection();
        try {
            // A connect or read that exceeds 15 seconds throws SocketTimeoutException, an
            // IOException, so callers see it like any other network failure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the output stream finishes the body before the response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success; any other status, even another 2xx, throws, and the
            // message names the constant rather than the rewritten address.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + URL);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        } finally {
            // Runs on both the return and the throw paths.
            connection.disconnect();
        }
    }
}
