package com.galnerel.edit.studio.bean

/** Effects over the whole icon: decorations (in drawing order), texture and gloss. */
data class Global(
    var decorations: MutableList<Decoration> = mutableListOf(),
    var shuffle_decoration: Boolean = false,
    var texture: Texture = Texture(),
    var glossy: Glossy = Glossy(),
)
