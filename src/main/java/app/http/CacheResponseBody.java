/*
 * Exposes a disk-cache snapshot as a response body. Content type and length come from strings
 * supplied at construction. The bytes are read from the snapshot's second source, which is wrapped
 * in a CacheSource and buffered once, so every source() call returns the same stream.
 */
package app.http;

import diskcache.CacheSnapshot;
import app.ralrorel.IconHelper;
import okio.BufferedSource;
import okio.RealBufferedSource;
import okio.Source;
import app.task.AppUtils2;

public final class CacheResponseBody extends ResponseBody {

    public final CacheSnapshot source;
    public final String contentTypeString;
    public final String contentLengthString;
    public final RealBufferedSource bodySource;

    public CacheResponseBody(final CacheSnapshot snapshot, String contentTypeString, String contentLengthString) {
        this.source = snapshot;
        this.contentTypeString = contentTypeString;
        this.contentLengthString = contentLengthString;

        Source source = (Source) snapshot.sources.get(1);

        this.bodySource = AppUtils2.buffer(new CacheSource(source, this));
    }

    @Override public long contentLength() {
        // An absent or non-numeric length string yields -1: "12a" fails to parse and gives -1,
        // while "512" gives 512.
        long result = -1L;
        String contentLengthString = this.contentLengthString;
        if (contentLengthString != null) {
            try {
                result = Long.parseLong(contentLengthString);
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    @Override public MediaType contentType() {
        String contentTypeString = this.contentTypeString;
        // A null type string yields null rather than a parsed media type.
        return contentTypeString != null ? IconHelper.parseMediaType(contentTypeString) : null;
    }

    @Override public BufferedSource source() {
        return bodySource;
    }
}
