package ads_mobile_sdk;

/** The observers of the app's lifecycle. */
public final class LifecycleObserverSet {
}
