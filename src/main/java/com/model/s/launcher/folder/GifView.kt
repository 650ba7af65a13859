/*
 * A GifImageView subclass that layouts can inflate through its two-argument constructor; attach
 * and detach only call the parent, and it keeps a Handler bound to the constructing thread's
 * looper.
 */
package com.model.s.launcher.folder

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import pl.droidsonroids.gif.GifImageView

class GifView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): GifImageView(context, attrs, defStyleAttr) {

    private val handler = Handler()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
