package com.galnerel.edit.studio.bean

/**
 * One icon pack made in the icon studio, as stored in its configs.json (Gson): the foreground
 * logo, the background plate, the effects over the whole icon, and the icon pack whose icons are
 * used as logos ("" for the apps' own icons). Every field has a default, so Gson keeps the
 * defaults for keys that a file lacks.
 */
data class IconConfig(
    var title: String = "",
    var logo: Logo = Logo(),
    var background: Background = Background(),
    var global: Global = Global(),
    var iconPack: String = "",
)
