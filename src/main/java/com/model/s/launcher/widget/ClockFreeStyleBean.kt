/*
 * Mutable description of a widget style, filled by JSON parsing or by hand; @Keep stops shrinking
 * from renaming or removing these fields.
 */
package com.model.s.launcher.widget

import androidx.annotation.Keep

@Keep
class ClockFreeStyleBean {
    var version: Int = sLastVersion
    var name: String = ""
    var preview_name: String = ""
    var preivewUrl: String = ""
    var download_url: String = ""
    var layer: Array<ClockFreeStyleLayerBean> = emptyArray()
    var span_x: Int = 2
    var span_y: Int = 2
    var font: String = ""

    companion object {
        const val sLastVersion = 1
    }
}
