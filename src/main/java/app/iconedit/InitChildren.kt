package app.iconedit

import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The five children that InitCoroutine starts in the editor's scope, in its order: the config goes
// to the editor tabs, the app list picks the app to preview, a new tab list rebuilds the pages, a
// chosen icon pack builds its manager, and a chosen app is shown.

/** collectState: each config goes to the editor tabs (StateCollector kind 0). */
class CollectStateCoroutine(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectState(activity)
    }
}

/** The app list picks the app to preview (StateCollector kind 1). */
class IconSyncCoroutine(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.iconPacks.collect(StateCollector(activity, 1))
    }
}

/** A new list of editor tabs rebuilds the pages (StateCollector kind 2). */
class WallpaperSyncCoroutine(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.editorsState.collect(StateCollector(activity, 2))
    }
}

/** A chosen icon pack builds its manager (ValueCollector kind 0). */
class FrameSyncCoroutine(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.selectedIconPackFlow.collect(ValueCollector(activity, 0))
    }
}

/** A chosen app is shown in the preview (ValueCollector kind 1). */
class ShapeSyncCoroutine(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadedState.collect(ValueCollector(activity, 1))
    }
}
