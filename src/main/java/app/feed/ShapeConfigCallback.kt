package app.feed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.cancel

/**
 * Watches the icon-shape screen's lifecycle from its construction on: when the screen is destroyed,
 * the preview jobs still running in its scope are cancelled.
 */
class ShapeConfigCallback(private val fragment: ShapeConfigFragment) : LifecycleEventObserver {
    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            fragment.scope.cancel()
        }
    }
}
