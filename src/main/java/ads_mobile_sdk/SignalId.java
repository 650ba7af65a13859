package ads_mobile_sdk;

/** Names a signal source; its number is the key of the signal's timeout and switch settings. */
public interface SignalId {
    int number();
}
