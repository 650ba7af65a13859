package app.feed

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * One app icon shown in the theme preview: the app's own bitmap, and the same icon drawn through
 * the chosen icon-pack settings (effectBitmap), looked up by icon name or component.
 */
class ThemePreview(
    @JvmField var iconName: String?,
    @JvmField var componentName: ComponentName?,
    @JvmField var bitmap: Bitmap?,
) {
    @JvmField
    var effectBitmap: Bitmap? = null

    /** The app's package (LoadPreviewBitmapsTask hands it to the icon effects). */
    val packageName: String?
        get() = componentName?.packageName

    /** The icon's name in the pack, under the name LoadPreviewBitmapsTask uses. */
    val path: String?
        get() = iconName

    /** The icon drawn in the previewed theme; it is kept as effectBitmap, which the grid shows. */
    var drawable: Drawable? = null
        set(value) {
            field = value
            effectBitmap = when {
                value == null -> null
                value is BitmapDrawable && value.bitmap != null -> value.bitmap
                else -> {
                    val w = if (value.intrinsicWidth > 0) value.intrinsicWidth else 1
                    val h = if (value.intrinsicHeight > 0) value.intrinsicHeight else 1
                    Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                        value.setBounds(0, 0, w, h)
                        value.draw(Canvas(it))
                    }
                }
            }
        }
}
