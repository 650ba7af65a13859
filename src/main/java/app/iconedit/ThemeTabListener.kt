package app.iconedit

/** The editor's page adapter under the name StateCollector builds it by: the same (activity, fragmentManager). */
typealias ThemeTabListener = handler.EditorPagerAdapter
