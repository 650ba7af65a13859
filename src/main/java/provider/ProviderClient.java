package provider;

import android.content.Context;

/**
 * The application's one client of the customization provider. uriBuilder builds the provider's
 * entry URIs; it stays null until the provider is found, and callers skip their work while it is
 * null.
 */
public final class ProviderClient {
    private static ProviderClient instance;

    public final Context context;
    public Object uriBuilder;

    private ProviderClient(Context context) {
        this.context = context;
    }

    public static synchronized ProviderClient getInstance(Context context) {
        if (instance == null) {
            instance = new ProviderClient(context.getApplicationContext());
        }
        return instance;
    }
}
