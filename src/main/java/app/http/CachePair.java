/*
 * Pairs a cached body with its metadata object; neither field can be reassigned.
 */
package app.http;

public final class CachePair {
    public final ColorSectionController metadata;
    public final CacheEntry body;

    public CachePair(ColorSectionController metadata, CacheEntry body) {
        this.metadata = metadata;
        this.body = body;
    }
}
