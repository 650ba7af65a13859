package request;

/** One image load waiting for its result. The lock guards its state; deliverError hands a failed load to its callback. */
public class LoadRequest {
    /** Told when the load fails. */
    public interface Callback {
        void onLoadFailed(Exception error, int logLevel);
    }

    /** Checks that a request is still in use before it is touched. */
    public static final class StateVerifier {
        private volatile boolean recycled;

        public void setRecycled(boolean recycled) {
            this.recycled = recycled;
        }

        public void verify() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public final Object lock = new Object();
    public final StateVerifier verifier = new StateVerifier();
    public final Callback callback;

    public LoadRequest(Callback callback) {
        this.callback = callback;
    }

    public void deliverError(Exception error, int logLevel) {
        if (callback != null) {
            callback.onLoadFailed(error, logLevel);
        }
    }
}
