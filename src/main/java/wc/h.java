package wc;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;

/**
 * The HTTP disk cache in a directory (10 MiB). Clients made for the same directory share one
 * cache, since two caches must not write one directory at once.
 */
public final class h {
    public static final long MAX_SIZE = 10L * 1024 * 1024;
    private static final Map<String, Cache> CACHES = new HashMap<>();

    public final Cache cache;

    public h(File directory) {
        synchronized (CACHES) {
            String key = directory.getAbsolutePath();
            Cache shared = CACHES.get(key);
            if (shared == null) {
                shared = new Cache(directory, MAX_SIZE);
                CACHES.put(key, shared);
            }
            this.cache = shared;
        }
    }
}
