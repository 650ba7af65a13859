/*
 * A coroutine body that redraws the chosen app's preview by running previewLoadCoroutine for the
 * activity it was created with.
 */
package handler

import app.iconedit.previewLoadCoroutine
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Draws the preview of the chosen app again (MainActivity.refreshPreviewThrottled). */
class RefreshPreviewTask(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previewLoadCoroutine(activity)
    }
}
