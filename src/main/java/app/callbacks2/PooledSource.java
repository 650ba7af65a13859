package app.callbacks2;

import pool.CalendarEvent;

import media.Format;

import request.RequestUtil;

import java.util.ArrayDeque;

public abstract class PooledSource {

    /*
     * Either the delegate or, with the no-argument constructor, the pool queue.
     */
    public final Object source;

    public abstract void prepare();

    public void start2() {
    }

    public abstract void stop();

    /** A control-center tile opens its settings screen here (a long press on its switch). */
    public abstract void openSettings();

    public Format getFormat() {
        return null;
    }

    public long getDuration() {
        return 0L;
    }

    /**
     * Pooling form: source is a deque of at most 20 entries, used only by recycle().
     */
    public PooledSource() {
        char[] chars = RequestUtil.charTable;
        this.source = new ArrayDeque(20);
    }

    /**
     * Delegating form only: the call is forwarded to the wrapped PooledSource.
     */
    public void setPosition(long event) {
        ((PooledSource) this.source).setPosition(event);
    }

    /**
     * Pooling form only. Once 20 entries are held, further entries are dropped.
     */
    public void recycle(CalendarEvent data) {
        ArrayDeque deque = (ArrayDeque) source;
        // Keep at most 20 pooled entries
        if (deque.size() < 20) {
            deque.offer(data);
        }
    }

    public PooledSource(Object source) {
        this.source = source;
    }
}
