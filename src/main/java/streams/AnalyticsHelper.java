package streams;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the bytes behind a picture's URI. */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    /**
     * An http or https URI is read over a connection, which is returned with the stream so that
     * the caller can release it; any other URI (content, file, android.resource) is opened through
     * the content resolver, with no connection.
     */
    public static Pair<InputStream, HttpURLConnection> openStream(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try {
                return new Pair<>(connection.getInputStream(), connection);
            } catch (IOException e) {
                connection.disconnect();
                throw e;
            }
        }
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("Cannot open " + uri);
        }
        return new Pair<>(stream, null);
    }
}
