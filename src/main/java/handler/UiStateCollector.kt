package handler

import app.iconedit.StateCollector
import app.iconedit.ValueCollector
import app.iconedit.collectState
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The editor's state collectors, run in the activity's lifecycle scope: the config goes to the
 * editors, the app list picks the app to preview, a new editor list rebuilds the pages, a chosen
 * icon pack builds its manager, and a chosen app is shown.
 */
class UiStateCollector(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { collectState(activity) }
        scope.launch { activity.iconPacks.collect(StateCollector(activity, 1)) }
        scope.launch { activity.editorsState.collect(StateCollector(activity, 2)) }
        scope.launch { activity.selectedIconPackFlow.collect(ValueCollector(activity, 0)) }
        scope.launch { activity.loadedState.collect(ValueCollector(activity, 1)) }
    }
}
