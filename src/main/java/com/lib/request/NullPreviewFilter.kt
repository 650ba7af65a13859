/*
 * Accepts only names beginning with "nullv"; a null name is rejected.
 */
package com.lib.request

import java.io.File
import java.io.FilenameFilter

class NullPreviewFilter : FilenameFilter {

    override fun accept(dir: File?, name: String?): Boolean {
        name?.let {
            return name.startsWith("nullv")
        }
        return false
    }
}
