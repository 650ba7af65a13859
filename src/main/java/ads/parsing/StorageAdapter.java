package ads.parsing;

/** Where the ad cache keeps its data. */
public final class StorageAdapter {
}
