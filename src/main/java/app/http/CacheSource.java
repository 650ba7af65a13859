package app.http;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

/** Reads a cached response body; closing it also closes the cache snapshot that it came from. */
public final class CacheSource extends ForwardingSource {
    public final CacheResponseBody body;

    public CacheSource(Source delegate, CacheResponseBody body) {
        super(delegate);
        this.body = body;
    }

    @Override
    public void close() throws IOException {
        body.source.close();
        super.close();
    }
}
