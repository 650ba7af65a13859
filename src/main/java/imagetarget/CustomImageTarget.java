package imagetarget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import imagetransition.Transition;

/**
 * A Glide target that is not a view, loaded at the source's own size. Subclasses get the loaded
 * resource in onResourceReady(Object, Transition) and say what clearing does in onLoadCleared.
 */
public abstract class CustomImageTarget extends CustomTarget<Object> implements ImageTarget<Object> {

    public CustomImageTarget() {
        super();
    }

    /** Takes the loaded resource; the transition is null here, since Glide's own is not passed on. */
    public abstract void onResourceReady(Object resource, Transition transition);

    @Override // com.bumptech.glide.request.target.Target
    public final void onResourceReady(@NonNull Object resource,
            @Nullable com.bumptech.glide.request.transition.Transition<? super Object> transition) {
        onResourceReady(resource, (Transition) null);
    }
}
