package handler

/** The editor's toolbar click listener under the name MainActivity gives it (kinds 0 to 3). */
typealias ToolClickListener = app.iconedit.ToolbarClickListener
