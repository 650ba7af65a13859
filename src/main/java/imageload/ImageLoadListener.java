package imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import imageerror.ImageLoadError;
import imagetarget.ImageTarget;

/**
 * Told when a picture (drawable) load ends: the loaded resource, or why it failed. As a Glide RequestListener it
 * can be added to a request; it never consumes the result, so Glide still sets the resource or the
 * error drawable on the target. A target that is no ImageTarget is passed on as null.
 */
public interface ImageLoadListener extends RequestListener<Drawable> {
    void onResourceReady(Object resource, ImageTarget target);

    void onLoadFailed(ImageLoadError error, ImageTarget target);

    @Override // com.bumptech.glide.request.RequestListener
    default boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
            @NonNull DataSource dataSource, boolean isFirstResource) {
        onResourceReady((Object) resource, target instanceof ImageTarget ? (ImageTarget) target : null);
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    default boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target,
            boolean isFirstResource) {
        List<Throwable> causes = e == null ? new ArrayList<>() : new ArrayList<>(e.getRootCauses());
        ImageLoadError error = new ImageLoadError(e == null ? "Image load failed" : e.getMessage(), causes);
        onLoadFailed(error, target instanceof ImageTarget ? (ImageTarget) target : null);
        return false;
    }
}
