package app.cache;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

/**
 * A reference whose cleanup runs once its object has been collected: it is then enqueued in the
 * ReferenceCleaner's queue, and the cleaner's thread (app.background.BackgroundTask kind 7) hands it
 * to ReferenceCleaner.cleanUp. Nothing in the project makes one yet.
 */
public class CleanupRef extends PhantomReference<Object> {
    public final Runnable cleanup;

    public CleanupRef(Object referent, ReferenceQueue<Object> queue, Runnable cleanup) {
        super(referent, queue);
        this.cleanup = cleanup;
    }
}
