/*
 * Runs as a suspend block that rebuilds the effect bitmap of every theme preview from the
 * fragment's config, turning each source bitmap into its component's icon and back.
 */
package app.feed

import android.graphics.drawable.BitmapDrawable
import app.iconpack.BitmapEffectUtils
import kotlinx.coroutines.CoroutineScope

class BitmapEffectContinuation(
    val context: ShapeConfigFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (preview in context.themePreviews) {
            val image = preview.bitmap
            // Previews with no source bitmap keep their current effectBitmap untouched.
            if (image != null) {
                preview.effectBitmap = BitmapEffectUtils.toBitmap(
                    context.config!!.getIconForComponent(
                        context.getActivity(),
                        BitmapDrawable(image),
                        preview.iconName,
                        preview.componentName,
                    ),
                    context.getActivity(),
                )
            }
        }
    }
}
