package com.galnerel.edit.studio.bean

/**
 * One decoration image (name is its file, e.g. "decoration01") placed on the icon. target is a bit
 * mask like Texture's; displaymode 1 shows it on every icon, 0 on some.
 */
data class Decoration(
    var id: Long = 0L,
    var name: String = "",
    var rotation: Float = 0f,
    var scale: Float = 1f,
    var opacity: Float = 100f,
    var offset: Offset = Offset(),
    var target: Int = 0x101,
    var displaymode: Int = 0,
    var fillColor: Boolean = false,
    var fill: ColorInfo = ColorInfo(),
    /** Off: the decoration stays in the list (drawn grey there) but is not drawn on the icon. */
    var enabled: Boolean = true,
)
