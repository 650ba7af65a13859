package com.model.s.launcher.widget

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.model.s.widget.OSBasicWidget
import picker.ImagePickListener

/**
 * Hears the picture picked for a photo slot of a colour compose widget and shows it there, kept for
 * the widget (ComposeWidgetView.showImage); bitmap is the slot's picture until then.
 */
class ConfigGalleryCallback(
    @JvmField val widget: OSBasicWidget,
    @JvmField val imageView: ImageView?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val category: String,
) : ImagePickListener {
    override fun onImagePicked(uri: Uri?) {
        val view = imageView ?: return
        ComposeWidgetView.showImage(widget, uri, bitmap, category, view)
    }
}
