package com.dalnorio.lib.landetia

import android.net.Uri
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

    /** The photos (after cropping) in the frame's slots, slot 0 first; not part of the JSON. */
    @Transient
    var frame_item_crop: Array<Uri> = arrayOf(Uri.EMPTY)

    /** Puts the photos already picked into this frame's slots, in order, as far as it has slots. */
    fun setCopyFiles(files: List<Uri>) {
        for (i in 0 until minOf(files.size, frame_item_crop.size)) {
            frame_item_crop[i] = files[i]
        }
    }
}
