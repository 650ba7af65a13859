package handler

import app.iconedit.loadIconPacks
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the edited icon pack's config (assets or the config folder) on the editor's IO scope. */
class IconPackLoader(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadIconPacks(activity)
    }
}
