/*
 * Describes a writable body: its length, media type and bytes written to a sink.
 */
package app.http;

import okio.BufferedSink;

public abstract class CacheEntry {
    public abstract long contentLength();
    public abstract MediaType contentType();
    public abstract void writeTo(BufferedSink sink);
}
