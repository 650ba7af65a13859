/*
 * Accepts names that begin with the given version followed by "v"; a null name is rejected.
 */
package com.lib.request

import java.io.File
import java.io.FilenameFilter

class PreviewNameFilter(private val version: String) : FilenameFilter {

    override fun accept(dir: File?, name: String?): Boolean {
        name?.let {
            return name.startsWith("${version}v")
        }
        return false
    }
}
