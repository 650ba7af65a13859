package com.model.s.launcher.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.model.s.widget.OSBasicWidget
import imageselect.ImagePickObservable

/**
 * The colour compose widget (id 8033): like ComposeWidgetView, with the colour styles
 * ("xmodel_color_widget" list) stored per widget id, chosen in the style sheet a tap opens; a photo slot asks the host screen for a
 * picture (ImagePickObservable.requestImage with a ConfigGalleryCallback).
 */
open class NewComposeWidgetView(context: Context?, attrs: AttributeSet?) : OSBasicWidget(context, attrs) {
    override val title: String
        get() = "Color Widget"

    @JvmField
    val styleImage = ImageView(getContext())

    init {
        styleImage.scaleType = ImageView.ScaleType.FIT_CENTER
        (mWidgetContainer ?: this).addView(styleImage, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        styleImage.setOnClickListener { ComposeWidgetView.showStyles(this) }
    }

    override fun updateType(type: String?) {
        super.updateType(type)
        ComposeWidgetView.showStyle(this, styleImage, type)
    }

    companion object {
        /** The state of the widgets' picture loading (0: idle). */
        @JvmField
        var sState = 0

        /** A tap on a photo slot: the host screen picks a picture for it. */
        @JvmStatic
        fun onImageClick(imageView: ImageView, widget: NewComposeWidgetView) {
            val host = widget.context as? ImagePickObservable ?: return
            val current: Bitmap? = (imageView.drawable as? BitmapDrawable)?.bitmap
            host.requestImage(ConfigGalleryCallback(widget, imageView, current, "photo"))
        }
    }
}
