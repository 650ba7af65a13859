package app.launcher.ui

import android.widget.TextView

/**
 * One adjustment row with a centred slider (ProgressRouter kind 0): the adjuster takes the level,
 * -1..1 around the slider's middle, and the row's valueText shows it as -20..20. Without an
 * adjuster the slider changes nothing.
 */
class ActionHolder(@JvmField val binding: Binding) {
    /** Applies a level of -1..1. */
    fun interface Adjuster {
        fun setLevel(level: Float)
    }

    /** The row's views. */
    class Binding(@JvmField val valueText: TextView)

    @JvmField
    var adjuster: Adjuster? = null
}
