package request;

/** Told when an image load fails or its resource is ready: Glide's request listener. */
public interface RequestListener<R> extends com.bumptech.glide.request.RequestListener<R> {
}
