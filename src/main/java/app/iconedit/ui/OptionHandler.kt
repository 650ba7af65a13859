package app.iconedit.ui

/**
 * Told when an effect of an icon editor tab is chosen. The effect sheet answers to
 * onOptionSelected and the option tab to onOption; each does nothing unless overridden.
 */
interface OptionHandler {
    fun onOptionSelected(optionEvent: OptionEvent) {}

    fun onOption(event: OptionEvent) {}
}
