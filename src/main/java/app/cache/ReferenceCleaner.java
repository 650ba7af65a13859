package app.cache;

import android.content.Context;

import java.lang.ref.ReferenceQueue;

/**
 * The process's cleaner of collected objects: each CleanupRef made on queue is handed to cleanUp
 * once its object is gone (app.background.BackgroundTask kind 7 is the loop that waits for them).
 * The icon option stores (kinds 0 and 11) copy their stored names only once it exists for their
 * context.
 */
public final class ReferenceCleaner {
    private static ReferenceCleaner instance;

    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    /** The application context the cleaner was made for. */
    public final Context current;

    private ReferenceCleaner(Context context) {
        Context app = context.getApplicationContext();
        current = app != null ? app : context;
    }

    /** The one cleaner of the process, made on the first call. */
    public static synchronized ReferenceCleaner forContext(Context context) {
        if (instance == null) {
            instance = new ReferenceCleaner(context);
        }
        return instance;
    }

    /** Runs the cleanup of a reference whose object was collected. */
    public void cleanUp(CleanupRef ref) {
        ref.clear();
        if (ref.cleanup != null) {
            ref.cleanup.run();
        }
    }
}
