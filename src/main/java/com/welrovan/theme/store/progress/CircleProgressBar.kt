/*
 * Circular ProgressBar that draws through a CircleProgressDrawable and can mirror its value into a
 * text label. The init block reads colours and stroke width from XML attributes, falling back to
 * theme colours and a dimension resource, then installs the drawable as the indeterminate or the
 * progress drawable depending on mode. setProgress writes the percent into percentText and hides
 * that label's parent once progress reaches max.
 */
package com.welrovan.theme.store.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.drawable.CircleProgressDrawable
import com.model.s10.launcher.R.styleable
import com.model.s10.launcher.R

class CircleProgressBar (context: Context, attrs: AttributeSet?, defStyle: Int) :
    ProgressBar(context, attrs, defStyle) {

    init {
        val a = context.obtainStyledAttributes(attrs, styleable.CircleProgressBar, defStyle, 0)

        val startAngle = a.getInteger(styleable.CircleProgressBar_cpb_startAngle, 0)
        val progressColor = a.getColor(
            styleable.CircleProgressBar_cpb_progressColor,
            ResourcesCompat.getColor(context.resources, R.color.theme_color_primary, null) )
        val progressBackgroundColor = a.getColor(
            styleable.CircleProgressBar_cpb_progressBackgroundColor,
            ResourcesCompat.getColor(context.resources, R.color.theme_color_primary_dark, null) )
        val strokeWidth = a.getDimension(
            styleable.CircleProgressBar_cpb_strokeWidth,
            context.resources.getDimension(R.dimen.ts_color_circle_loading_strokewidth))
        val max = a.getInt(0, 100)

        val drawable = CircleProgressDrawable(context, this.isIndeterminate)

        if (this.isIndeterminate) {
            this.indeterminateDrawable = drawable
        } else {
            this.progressDrawable = drawable
            this.max = max
            // Determinate bars start empty; max is 100 when that attribute index has no value.
            this.progress = 0
        }

        // Styling goes onto the ring after the drawable is installed; one stroke width is set on
        // both paints so the track and the arc line up.
        val ring = drawable.ring
        ring.progressPaint.color = progressColor
        drawable.invalidateSelf()
        ring.backgroundColor = progressBackgroundColor
        drawable.invalidateSelf()
        ring.strokeWidth = strokeWidth
        ring.backgroundPaint.strokeWidth = strokeWidth
        ring.progressPaint.strokeWidth = strokeWidth
        drawable.invalidateSelf()
        // Recycled only after every attribute has been read.
        a.recycle()
    }

    var percentText: TextView? = null

    /**
     * Also runs from the init block while percentText is still null, so only the bar changes then.
     * Example: with max 100, setProgress(100) shows "100%" and then hides the label's parent;
     * nothing here makes it visible again.
     */
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        if (percentText != null) {
            percentText!!.text = "$progress%"
        }
        if (progress == max) {
            val parent: ViewParent? = percentText?.parent
            if (parent != null) {
                (parent as View).visibility = GONE
            }
        }
    }

    /**
     * Constructor used for XML inflation; passes a default style of 0.
     */
    constructor (context:Context, attrs:AttributeSet?):this(context,attrs,0)

}
