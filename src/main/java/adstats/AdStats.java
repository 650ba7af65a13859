package adstats;

import java.util.HashMap;

/** Per-place ad statistics shared by the ad slots, keyed by ad place. */
public final class AdStats {
    public static final HashMap map = new HashMap();

    private AdStats() {
    }
}
