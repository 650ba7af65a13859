package app.iconedit.ui

/** The texture bottom sheet under the name that its adapter and listeners use. */
typealias TextureConfigFragment = TextureFragment
