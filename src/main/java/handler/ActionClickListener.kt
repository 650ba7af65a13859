package handler

/** The editor's click listener under the name MainActivity gives it (kinds 0 to 3). */
typealias ActionClickListener = app.iconedit.MenuClickListener
