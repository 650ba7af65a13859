package com.lib.request

import android.graphics.drawable.Drawable
import android.view.View
import u2.f_2
import v2.b_2

class LocalPreviewTarget(private val view: View) :
    f_2(view) {
    /**
     * Posting to the view applies the drawable on its UI thread. A failed load leaves the view
     * unchanged.
     */
    override fun onResourceReady(resource: Any, animation: b_2<*>?) {
        val drawable = resource as Drawable
        // An ImageView shows the drawable, a TextView takes it as its top drawable, any other
        // view as its background.
        view.post {
            when (view) {
                is android.widget.ImageView -> view.setImageDrawable(drawable)
                is android.widget.TextView -> view.setCompoundDrawablesWithIntrinsicBounds(view.compoundDrawables[0], drawable, view.compoundDrawables[2], view.compoundDrawables[3])
                else -> view.setBackgroundDrawable(drawable)
            }
        }
    }

    override fun onLoadFailed(placeholder: Drawable?) {

    }
}
