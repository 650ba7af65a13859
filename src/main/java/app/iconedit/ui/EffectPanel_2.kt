package app.iconedit.ui

/** An effect option choice: the listener is told the option that was tapped. */
class EffectPanel_2(@JvmField val listener: (OptionItem) -> Unit)
