package com.bumptech.glide;

import com.bumptech.glide.load.engine.cache.DiskCache;

import cache.MemorySizeSpec;

/**
 * The options an app module sets on the image loader before it starts: h the disk cache, i the
 * memory sizes. applyTo hands those that were set to the loader's builder.
 */
public final class d_2 {
    public DiskCache.Factory h;
    public MemorySizeSpec i;

    public void applyTo(GlideBuilder builder) {
        if (h != null) {
            builder.setDiskCache(h);
        }
        if (i != null) {
            builder.setMemorySizeCalculator(i.calculator);
        }
        if (l != null) {
            builder.setDefaultRequestOptions(() -> (com.bumptech.glide.request.RequestOptions) l.build());
        }
    }

    /** l: makes the default request options of every load (its build() gives a RequestOptions). */
    public b_2 l;
}
