package imagetarget;

import com.bumptech.glide.request.target.Target;

/** The target that an image load delivers its resource to (a Glide Target). */
public interface ImageTarget<R> extends Target<R> {
}
