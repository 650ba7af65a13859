package mixad;

import java.util.HashMap;

/** Mixed-ad entries of the recommended data, keyed by placement; filled only from decoded data. */
public final class MixAdCache {
    public static final HashMap entries = new HashMap();

    private MixAdCache() {
    }
}
