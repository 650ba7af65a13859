package app.iconedit.ui

import androidx.lifecycle.Observer

/** Hands each value that the observed list delivers (kind 0: the loaded decoration files) to the callback. */
class RestoreConfirmListener(private val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
