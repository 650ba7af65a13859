package com.model.s.launcher.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.config.ColorPairUtil
import app.imageselect.ActivityImagePickObservable
import colors.ColorOptionPair
import com.lib.request.Request
import com.model.s.widget.OSBasicWidget
import helper.SettingsHelper
import picker.ImagePickListener

/**
 * The compose widget (id 8032): a launcher-drawn widget whose look is one of the compose styles
 * (ComposeWidgetBottomDialogFragment), stored per widget id ("pref_widget_type" + id). It shows
 * the style's picture, and a tap on it opens the style sheet (showStyles); a photo slot of a style
 * takes a picture the user picks (onImageClick, showImage), kept per widget and slot.
 */
open class ComposeWidgetView(context: Context?, attrs: AttributeSet?) : OSBasicWidget(context, attrs) {
    override val title: String
        get() = "Compose Widget"

    @JvmField
    val styleImage = ImageView(getContext())

    init {
        styleImage.scaleType = ImageView.ScaleType.FIT_CENTER
        (mWidgetContainer ?: this).addView(styleImage, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        styleImage.setOnClickListener { showStyles(this) }
    }

    override fun updateType(type: String?) {
        super.updateType(type)
        showStyle(this, styleImage, type)
    }

    companion object {
        /** The XDroid flavour's styles that take 2x2 cells (the others take 4x2). */
        @JvmField
        val XDROID_WIDGET_2x2_LIST: List<String> = listOf("internal_md_widget_1_2", "internal_md_widget_2_2")

        /** The colour of role in the icon theme's colour set; white when the set has none. */
        @JvmStatic
        fun getColorByRole(pair: ColorOptionPair?, role: String): Int =
            if (pair == null || pair.colors.isEmpty()) Color.WHITE else ColorPairUtil.getColor(pair, role, Color.WHITE)

        /** Opens the widget's style sheet over the home screen; the chosen style is stored for the widget. */
        @JvmStatic
        fun showStyles(widget: OSBasicWidget) {
            val host = widget.context as? androidx.fragment.app.FragmentActivity ?: return
            val sheet = ComposeWidgetBottomDialogFragment()
            sheet.composeWidgetView = widget
            sheet.show(host.supportFragmentManager, "compose_widget_styles")
        }

        /** A tap on a photo slot: the host screen hears the next picture the user picks, for that slot. */
        @JvmStatic
        fun onImageClick(imageView: ImageView, widget: ComposeWidgetView) {
            val host = widget.context as? ActivityImagePickObservable ?: return
            val current = (imageView.drawable as? BitmapDrawable)?.bitmap
            host.setImagePickListener(ImagePickListener { uri -> showImage(widget, uri, current, "photo", imageView) })
        }

        /**
         * Shows the picked picture in the slot (the picture it had when uri cannot be read) and keeps
         * it for the widget: "pref_widget_image_<id>_<slot>".
         */
        @JvmStatic
        fun showImage(widget: OSBasicWidget, uri: Uri?, bitmap: Bitmap?, category: String?, imageView: ImageView) {
            if (uri == null) {
                return
            }
            val picked = try {
                widget.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            imageView.setImageBitmap(picked ?: bitmap)
            widget.context.getSharedPreferences(SettingsHelper.WIDGET_PREFS, Context.MODE_PRIVATE).edit()
                .putString("pref_widget_image_${widget.widgetId}_$category", uri.toString()).apply()
        }

        /** Shows the picture of the style named type: a bundled style's drawable, else its preview from the server. */
        @JvmStatic
        fun showStyle(widget: OSBasicWidget, view: ImageView, type: String?) {
            val style = (ComposeWidgetReqUtil.composeInternalBeans + ComposeWidgetReqUtil.xmodelComposeInternalBeans +
                    ComposeWidgetReqUtil.xDroidMDInternal4x2Beans + ComposeWidgetReqUtil.xDroidMDInternal2x2Beans)
                .firstOrNull { it.name == type }
            val context = widget.context
            val drawableId = if (style == null || style.preview_name.isEmpty()) 0
                else context.resources.getIdentifier(style.preview_name, "drawable", context.packageName)
            if (drawableId != 0) {
                view.setImageResource(drawableId)
            } else if (style != null && style.preivewUrl.isNotEmpty()) {
                Request.setPreview(context, view, style.name, style.preivewUrl, 0)
            } else {
                view.setImageDrawable(null)
            }
        }
    }
}
