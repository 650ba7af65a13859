package com.dalnorio.lib.landetia

import androidx.annotation.Keep

/**
 * A photo frame as the frame list (NodeBean resources) describes it; JSON fills the fields by
 * name. frame_name and frame_preview are taken from the node when the list arrives.
 */
@Keep
class LandeTiaBean {
    var frame_name: String = ""
    var frame_preview: String = ""
    var frame_type: String = ""
    var download_url: String = ""
}
