package event;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.ArrayList;

import network.NetworkState;

/**
 * Keeps {@link NetworkState#favorites}, the networks that are available now, and tells the
 * state's listeners when the first one appears or the last one is lost.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkState state;

    public NetworkCallback(NetworkState state) {
        this.state = state;
    }

    @Override
    public void onAvailable(Network network) {
        boolean changed;
        synchronized (state) {
            changed = state.favorites.isEmpty();
            state.favorites.add(network);
        }
        if (changed) {
            notifyListeners(true);
        }
    }

    @Override
    public void onLost(Network network) {
        boolean changed;
        synchronized (state) {
            changed = state.favorites.remove(network) && state.favorites.isEmpty();
        }
        if (changed) {
            notifyListeners(false);
        }
    }

    private void notifyListeners(boolean available) {
        for (Listener listener : new ArrayList<>(state.listeners)) {
            listener.onNetworkChanged(available);
        }
    }
}
