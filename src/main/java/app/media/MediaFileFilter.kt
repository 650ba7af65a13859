/*
 * Implements FileFilter so one class can list either images or folders, chosen by the integer
 * passed in. For type 0 the suffix test ignores case, so "photo.JPG" is accepted, while
 * "photo.jpeg" and a directory named "x.png" are not.
 */
package app.media

import java.io.File
import java.io.FileFilter

// Type 0 accepts PNG and JPG files; any other type accepts directories.
public class MediaFileFilter(
    public val filterType: Int,
) : FileFilter {
    public override fun accept(pathname: File): Boolean {
        return when (filterType) {
            0 -> {
                val isFile = pathname.isFile()
                if (isFile) {
                    val name = pathname.name
                    if (name.endsWith(".png", true)) {
                        return true
                    }
                }
                if (isFile) {
                    val name = pathname.name
                    if (name.endsWith(".jpg", true)) {
                        return true
                    }
                }
                false
            }
            else -> {
                pathname.isDirectory()
            }
        }
    }
}
