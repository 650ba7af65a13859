package app.iconedit.ui

/**
 * One effect of an icon editor tab: its name, which is also the key its handler switches on, and
 * the picture shown beside it.
 */
class OptionEvent(val name: String, val iconRes: Int) {
    val key: String
        get() = name
}
