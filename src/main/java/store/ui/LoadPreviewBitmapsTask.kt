/*
 * Walks ThemePreviewActivity.pendingPreviews and, for each item that holds a bitmap, builds an
 * icon drawable with a 48dp RoundedShape and stores it back in the item's drawable field. The
 * theme utility's effect renderer is used when enabled; otherwise an effect bitmap is created and
 * passed through BitmapEffectUtils2.apply. Invoking it as a suspend lambda on a coroutine scope
 * just calls run synchronously.
 */
package store.ui

import android.graphics.drawable.BitmapDrawable
import app.iconpack.BitmapEffectUtils2
import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope
import shape.RoundedShape
import kotlin.coroutines.Continuation

class LoadPreviewBitmapsTask(val activity: ThemePreviewActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
    /**
     * 加载预览图片
     */
        val strokeWidth = RoundedShape.DEFAULT_RADIUS
        // throws when the display metrics have not been set yet
        activity.displayMetrics
        // Converted to pixels once, so one shape instance serves every item in the loop.
        val iconSize = BitmapEffectUtils2.dpToPx(activity, 48f)
        val shape = RoundedShape(activity, iconSize)
        for (itemData in ThemePreviewActivity.pendingPreviews) {
            val bitmap = itemData.bitmap
            // Items without a bitmap are skipped and keep whatever drawable they already had.
            if (bitmap != null) {
                val bitmapDrawable = BitmapDrawable(bitmap)
                if (activity.themeUtil.useEffectRenderer) {
                    val res = activity.themeUtil.effectRenderer.render(
                        activity,
                        bitmapDrawable,
                        itemData.packageName,
                        shape,
                        false,
                        -15584170,
                        ArrayList<Long>(),
                        ArrayList<Long>()
                    )
                    // The rendered result replaces the item's drawable in place, so later readers
                    // of pendingPreviews see the shaped icon.
                    itemData.drawable = res
                } else {
                    val effectBitmap = activity.themeUtil.createEffectBitmap(
                        activity,
                        bitmapDrawable,
                        itemData.path,
                        itemData.packageName
                    )
                    itemData.drawable = BitmapEffectUtils2.apply(effectBitmap, activity)
                }
            }
        }
    }
}
