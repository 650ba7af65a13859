package t2;

import com.bumptech.glide.load.DataSource;

import d2.ResourceJob;
import request.LoadRequest;

/**
 * One image load waiting for its result. verifier is checked before the request is touched;
 * deliverResult hands a loaded resource to the request's target.
 */
public class ImageRequest extends LoadRequest {
    /** Told when the load has its resource. */
    public interface Target {
        void onResourceReady(Object resource, DataSource source);
    }

    /** Checks that the request is still in use before it is touched. */
    public static final class Verifier {
        private volatile boolean recycled;

        public void setRecycled(boolean recycled) {
            this.recycled = recycled;
        }

        public void assertValid() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public final Verifier verifier = new Verifier();
    public final Target target;
    /** The resource delivered last, held until the request is cleared. */
    public ResourceJob.EngineResource resource;

    public ImageRequest(Callback callback, Target target) {
        super(callback);
        this.target = target;
    }

    /** Keeps the resource (already acquired for this request) and shows its value. */
    public void deliverResult(ResourceJob.EngineResource resource, DataSource source) {
        synchronized (lock) {
            this.resource = resource;
            if (target != null) {
                target.onResourceReady(resource == null ? null : resource.value, source);
            }
        }
    }

    /** Lets the delivered resource go. */
    public void clear() {
        synchronized (lock) {
            if (resource != null) {
                resource.release();
                resource = null;
            }
            verifier.setRecycled(true);
        }
    }
}
