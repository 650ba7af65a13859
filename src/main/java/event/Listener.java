package event;

/** Told when the network becomes available or is lost. */
public interface Listener {
    void onNetworkChanged(boolean available);
}
