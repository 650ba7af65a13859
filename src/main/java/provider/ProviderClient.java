package provider;

import android.content.Context;

import app.config.IconOptionsProvider;
import uri.ProviderUriBuilder;

/**
 * The application's one client of the customization provider. uriBuilder builds the provider's
 * entry URIs; it is null when the provider is not installed, and callers then skip their work.
 */
public final class ProviderClient {
    private static ProviderClient instance;

    public final Context context;
    public final ProviderUriBuilder uriBuilder;

    private ProviderClient(Context context) {
        this.context = context;
        String authority = IconOptionsProvider.authority(context);
        this.uriBuilder = context.getPackageManager().resolveContentProvider(authority, 0) != null
                ? new ProviderUriBuilder(authority) : null;
    }

    public static synchronized ProviderClient getInstance(Context context) {
        if (instance == null) {
            instance = new ProviderClient(context.getApplicationContext());
        }
        return instance;
    }
}
