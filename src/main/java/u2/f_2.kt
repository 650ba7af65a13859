package u2

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import v2.b_2

/**
 * A Glide target bound to a view that hands the loaded drawable to
 * onResourceReady(resource, animation). Clearing the request leaves the view as it is.
 */
abstract class f_2(view: View) : CustomViewTarget<View, Drawable>(view) {

    abstract fun onResourceReady(resource: Any, animation: b_2<*>?)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val animation = transition?.let { t ->
            object : b_2<Drawable> {
                override fun transition(current: Drawable, adapter: Transition.ViewAdapter): Boolean =
                    t.transition(current, adapter)
            }
        }
        onResourceReady(resource as Any, animation)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }
}
