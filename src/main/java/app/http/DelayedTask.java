package app.http;

import java.io.IOException;

import okio.ForwardingSink;
import okio.Sink;

/**
 * The sink that a cached response body is written through. Closing it marks the editor closed
 * under the cache lock (only the first close, or an abort, gets past that), then closes the file
 * sink and commits the entry.
 */
public final class DelayedTask extends ForwardingSink {
    public final CalendarEvent cache;
    public final DiskCacheEditor editor;

    public DelayedTask(CalendarEvent cache, DiskCacheEditor editor, Sink delegate) {
        super(delegate);
        this.cache = cache;
        this.editor = editor;
    }

    @Override
    public void close() throws IOException {
        synchronized (cache) {
            if (editor.closed) {
                return;
            }
            editor.closed = true;
        }
        super.close();
        editor.entry.commit();
    }
}
