package adutil;

import java.util.ArrayList;

/**
 * The own apps (adconfig.AppItem) that own-app native slots draw from, as last read from the
 * recommended data; empty until that data has been loaded.
 */
public final class NativeAdCache {
    public static final ArrayList items = new ArrayList();

    private NativeAdCache() {
    }
}
