package ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.feed.ThemePreview
import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Coroutine body, run on the IO dispatcher, that fills the theme preview's shared icon list
 * (ThemePreviewActivity.pendingPreviews) with the launchable apps, up to 12 in all: each app's
 * label, component and own icon. It then builds each icon in the previewed theme
 * (LoadPreviewBitmapsTask) and rebinds the preview grid on the main thread.
 */
class PreviewRelatedLoader(
    @JvmField val activity: ThemePreviewActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pm = activity.packageManager
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val previews = ThemePreviewActivity.pendingPreviews
        for (info in pm.queryIntentActivities(main, 0)) {
            if (previews.size >= 12) break
            val component = android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name)
            if (previews.any { it.componentName == component }) continue
            val label = info.loadLabel(pm)?.toString()
            previews.add(ThemePreview(label, component, toBitmap(info.loadIcon(pm))))
        }
        store.ui.LoadPreviewBitmapsTask(activity, null).run()
        withContext(Dispatchers.Main) {
            activity.adapter.notifyDataSetChanged()
        }
    }

    private fun toBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }
}
