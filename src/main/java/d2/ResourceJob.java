package d2;

import com.bumptech.glide.load.DataSource;

import engine.BackupDialogListener;
import engine.ContentDescriptionDelegate;
import request.LoadRequest;
import scheduling.Priority;

/**
 * A load job that has its result: the loaded resource, where it came from, and the requests still
 * waiting for it. Each delivery acquires the resource once; decrementPending is called after each
 * one and lets the job's own hold go once no delivery is pending.
 */
public class ResourceJob extends ContentDescriptionDelegate {
    /** A loaded value shared by the requests that asked for it; it counts its holders. */
    public static class EngineResource {
        public final Object value;
        private int acquired;

        public EngineResource(Object value) {
            this.value = value;
        }

        public synchronized void acquire() {
            acquired++;
        }

        public synchronized void release() {
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            acquired--;
        }

        public synchronized int getAcquired() {
            return acquired;
        }
    }

    public EngineResource engineResource;
    public DataSource source;

    public ResourceJob(EngineResource engineResource, DataSource source) {
        this.engineResource = engineResource;
        this.source = source;
    }

    /** Drops the request's registration, so it is not delivered to again. */
    public synchronized void removeCallback(LoadRequest request) {
        callbacks.entries.remove(new BackupDialogListener(request, Priority.DEFAULT));
    }

    /** One delivery is done; when none is left pending, the job's own hold on the resource goes. */
    public synchronized void decrementPending() {
        if (pendingCallbacks > 0) {
            pendingCallbacks--;
        }
        if (pendingCallbacks == 0 && engineResource != null) {
            if (engineResource.getAcquired() > 0) {
                engineResource.release();
            }
        }
    }
}
