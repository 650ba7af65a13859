package app.feed

/** The theme tab's category (0) and search (1) buttons, under the name that ThemeTabFragment2 creates them by. */
typealias ThemeClickListener = ThemeClickHandler
