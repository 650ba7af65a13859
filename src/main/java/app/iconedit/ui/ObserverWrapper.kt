package app.iconedit.ui

import androidx.lifecycle.Observer

/** An Observer that hands each new value to block; kind tells the observers of the icon editor apart. */
class ObserverWrapper<T>(val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
