package app.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * One shared watcher of the network: the application context, its connectivity manager, the
 * listeners that want to hear of changes, and the receiver (a DelayedTask of kind 0) registered
 * while any listener is there.
 */
public final class NetworkWatcher {
    public final int kind;
    public Object context;
    public Object connectivityManager;
    public Object listeners;
    public Object receiver;
    /** 1 while the active network is connected, 0 otherwise, as last seen. */
    public int connected;

    public NetworkWatcher(int kind) {
        this.kind = kind;
    }

    /** Samples the active network again and returns 1 when it is connected, else 0. */
    public int refresh() {
        NetworkInfo info = connectivityManager == null ? null : ((ConnectivityManager) connectivityManager).getActiveNetworkInfo();
        connected = info != null && info.isConnected() ? 1 : 0;
        return connected;
    }
}
