package adconfig;

import java.util.HashMap;

/**
 * Ad slots' shared cache, keyed by ad unit id. The slots read it when they report their state;
 * nothing is stored in it while no ad network fills a request.
 */
public final class AdCache {
    public static final HashMap cache = new HashMap();

    private AdCache() {
    }
}
