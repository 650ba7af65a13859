package handler

import android.view.View
import app.iconedit.previewLoadCoroutine
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * MainActivity.updatePreview's work on IO: the preview is drawn, then the content comes back in
 * place of the loading view.
 */
class UpdatePreviewTask(
    private val activity: MainActivity,
    private val isComePkgCache: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previewLoadCoroutine(activity)
        activity.runOnUiThread {
            activity.getBinding().loadingLayout.visibility = View.GONE
            activity.getBinding().contentLayout.visibility = View.VISIBLE
        }
    }
}
