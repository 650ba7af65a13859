package app.feed

import android.content.ComponentName
import android.graphics.Bitmap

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
}
