package engine;

/**
 * A load job: its registered callbacks and, once it has failed, the error they are told of.
 * release() is called after each delivery and drops the job's state once no callback is left.
 */
public class ContentDescriptionDelegate {
    public final CallbackList callbacks = new CallbackList();
    public Exception error;
    public int pendingCallbacks;

    public synchronized void release() {
        if (pendingCallbacks > 0) {
            pendingCallbacks--;
        }
        if (pendingCallbacks == 0) {
            callbacks.entries.clear();
            error = null;
        }
    }
}
