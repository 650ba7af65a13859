package ads.parsing;

/** The index of the ad cache. */
public final class CacheIndex {
}
