package network;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.ArrayList;
import java.util.HashSet;

import event.Listener;
import event.NetworkCallback;

/**
 * The network monitor: favorites holds the networks that are available now (filled by
 * networkCallback once it is registered with connectivityManager), listeners are told of changes.
 */
public final class NetworkState {
    public final int kind;
    public ConnectivityManager connectivityManager;
    public final NetworkCallback networkCallback = new NetworkCallback(this);
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final HashSet<Network> favorites = new HashSet<>();

    public NetworkState(int kind) {
        this.kind = kind;
    }
}
