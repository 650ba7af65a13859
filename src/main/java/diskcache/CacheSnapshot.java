package diskcache;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * A read view of one disk-cache entry: the entry's key and one open source per file of the entry
 * (file 0 the metadata, file 1 the body) with their lengths. Closing it closes the sources.
 */
public final class CacheSnapshot implements Closeable {
    public final String key;
    public final List<? extends Closeable> sources;
    public final long[] lengths;

    public CacheSnapshot(String key, List<? extends Closeable> sources, long[] lengths) {
        this.key = key;
        this.sources = sources;
        this.lengths = lengths;
    }

    @Override
    public void close() {
        for (Closeable source : sources) {
            try {
                source.close();
            } catch (IOException ignored) {
            }
        }
    }
}
