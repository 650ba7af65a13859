package app.iconedit.pack

/** The icon studio's icon-pack manager under the name ValueCollector imports. */
typealias IconPackManager = iconpack.IconPackManager
