/*
 * Holds a rectangle's start and end X and Y bounds, all zero by default.
 */
package com.google.android.renderscript

public data class Range2d(
    public val startX: Int = 0,
    public val endX: Int = 0,
    public val startY: Int = 0,
    public val endY: Int = 0
)
