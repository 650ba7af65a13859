package ads.parsing;

/** Base of the ad SDK's key sets. */
public interface KeysetBase {
}
