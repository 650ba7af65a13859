package uri;

import android.net.Uri;

/** Builds the content URIs of the entries that a settings provider (by its authority) stores, e.g. content://<authority>/color_cfg. */
public class ProviderUriBuilder {
    public final String authority;

    public ProviderUriBuilder(String authority) {
        this.authority = authority;
    }

    public Uri buildProviderUri(String path) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }
}
