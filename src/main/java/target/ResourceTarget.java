package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import transition.ResourceTransition;

/**
 * A target of an image load that is no view: it gets the loaded resource (at its own size) in
 * onResourceReady(resource, transition), with Glide's transition handed on as a ResourceTransition.
 */
public abstract class ResourceTarget extends CustomTarget<Object> {

    public abstract void onResourceReady(Object resource, ResourceTransition transition);

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        ResourceTransition handedOn = transition == null ? null
                : (res, holder) -> transition.transition(res, (Transition.ViewAdapter) holder);
        onResourceReady(resource, handedOn);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
