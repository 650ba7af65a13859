package v2;

/** A Glide transition under the name the preview targets use. */
public interface b_2<R> extends com.bumptech.glide.request.transition.Transition<R> {
}
