package fragment;

/** Marker of the handlers that a fragment's host hands callbacks to (UiCallbackHandler). */
public interface FragmentCallback {
}
