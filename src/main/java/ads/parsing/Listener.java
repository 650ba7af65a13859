package ads.parsing;

/** A listener of the ad SDK with no events of its own. */
public interface Listener {
}
