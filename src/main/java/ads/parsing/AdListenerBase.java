package ads.parsing;

/** Base of the ad SDK's ad event listeners. */
public interface AdListenerBase {
}
