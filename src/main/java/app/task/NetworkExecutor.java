package app.task;

import android.content.Context;

import java.util.ArrayList;

/**
 * Watches the network for the wallpaper picker screens: MultiActionReceiver type 0 reads the
 * connectivity manager and tells each registered picker holder whether the active network is up.
 */
public final class NetworkExecutor {
    /** The system ConnectivityManager. */
    public final Object connectivityManager;

    /** The registered app.launcher.ui.PickerActivityHolder entries. */
    public final Object callbacks = new ArrayList<Object>();

    public NetworkExecutor(Context context) {
        this.connectivityManager = context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
