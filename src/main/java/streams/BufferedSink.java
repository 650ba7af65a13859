package streams;

/** A sink that a request body writes itself into (app.http.CacheEntry.writeTo). */
public interface BufferedSink extends okio.BufferedSink {
}
