package app.http;

import app.player.PlayerSession;
import okio.Sink;
import util.Util;

public final class DiskCacheEditor {
    public final CalendarEvent cache;
    public final PlayerSession entry;
    public final DelayedTask faultingSink;
    public final Sink sink;
    public boolean closed;

    public DiskCacheEditor(CalendarEvent cache, PlayerSession entry) {
        this.cache = cache;
        this.entry = entry;
        // faultingSink wraps the sink for index 1.
        this.sink = entry.newSink(1);

        this.faultingSink = new DelayedTask(cache, this, sink);
    }

    /**
     * closed is tested and set under the cache lock, so only the first call closes the sink and
     * aborts the entry, whose written files are then deleted.
     */
    public void abort() {
        synchronized (cache) {
            if (closed) {
                return;
            }
            closed = true;
        }
        Util.closeQuietly(sink);
        entry.abort();
    }
}
