package com.lib.request

import android.graphics.drawable.Drawable
import android.view.View
import app.task.ActionRunnable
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
        view.post(ActionRunnable(21, view, drawable))
    }

    override fun onLoadFailed(placeholder: Drawable?) {

    }
}
