package manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.task.MultiActionCallback;

/**
 * Remembers whether the device is online; MultiActionReceiver type 7 updates isConnected on each
 * connectivity broadcast and restarts the listener's requests when the device comes back online.
 */
public final class ConnectivityMonitor {
    public boolean isConnected;
    public final MultiActionCallback listener;

    public ConnectivityMonitor(Context context, MultiActionCallback listener) {
        this.listener = listener;
        this.isConnected = checkConnected(context);
    }

    /** True when the active network is connected. */
    public static boolean checkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
