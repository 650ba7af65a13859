package u2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import v2.b_2

/**
 * A Glide target bound to no view that hands the loaded resource to
 * onResourceReady(resource, animation). Clearing the request does nothing.
 */
abstract class h<R : Any> : CustomTarget<R>() {

    abstract fun onResourceReady(resource: Any, animation: b_2<*>?)

    override fun onResourceReady(resource: R, transition: Transition<in R>?) {
        val animation = transition?.let { t ->
            object : b_2<R> {
                override fun transition(current: R, adapter: Transition.ViewAdapter): Boolean =
                    t.transition(current, adapter)
            }
        }
        onResourceReady(resource as Any, animation)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
