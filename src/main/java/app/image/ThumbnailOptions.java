/*
 * Lets the image picker pass its own type wherever Glide expects a disk-cache strategy, while
 * every cache decision comes from the wrapped strategy; GlideOptions.DEFAULT wraps AUTOMATIC, so
 * it caches exactly as Glide's automatic strategy does.
 */
package app.image;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk-cache strategy of the image picker's thumbnails: a named Glide strategy that it delegates to. */
public final class ThumbnailOptions extends DiskCacheStrategy {
    private final DiskCacheStrategy strategy;

    /**
     * The strategy must not be null: each of the four overrides calls it without a check.
     */
    public ThumbnailOptions(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return strategy.isDataCacheable(dataSource);
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        // All three arguments pass through unchanged, so the rules for alternate cache keys and
        // encode strategies are the wrapped strategy's own.
        return strategy.isResourceCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy);
    }

    @Override
    public boolean decodeCachedResource() {
        return strategy.decodeCachedResource();
    }

    @Override
    public boolean decodeCachedData() {
        return strategy.decodeCachedData();
    }
}
