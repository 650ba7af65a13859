package com.lib.request

import android.content.Context
import app.util3.LauncherUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Storage of the request code: the last JSON reply and its version per request key (in the
 * preferences file "request_cache"), and the files of downloaded resources.
 */
class PrefUtils {

    companion object {
        private const val PREF_NAME = "request_cache"
        private const val VERSION_SUFFIX = "_version"

        /** Folder under <external files>/res that holds the unpacked resource archives. */
        @JvmField
        val resSubDir = "resource"

        @JvmStatic
        fun saveCache(context: Context, key: String, json: String) {
            prefs(context).edit().putString(key, json).apply()
        }

        /** The cached reply for key, or "" when there is none. */
        @JvmStatic
        fun getCache(context: Context, key: String): String {
            return prefs(context).getString(key, "") ?: ""
        }

        @JvmStatic
        fun saveVersion(context: Context, version: Int, key: String) {
            prefs(context).edit().putInt(key + VERSION_SUFFIX, version).apply()
        }

        /** The version of the cached reply for key, 0 when there is none. */
        @JvmStatic
        fun getVersion(context: Context, key: String): Int {
            return prefs(context).getInt(key + VERSION_SUFFIX, 0)
        }

        /** Deletes a file, or a folder with everything in it. */
        @JvmStatic
        fun deleteFile(file: File) {
            if (file.isDirectory) {
                deleteDir(file)
            } else {
                file.delete()
            }
        }

        @JvmStatic
        fun deleteDir(dir: File) {
            dir.deleteRecursively()
        }

        /** Copies everything from input to output and closes both. */
        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream) {
            input.use { i -> output.use { o -> i.copyTo(o) } }
        }

        /** Unpacks "x.zip" into the folder "x" beside it; the archive stays. */
        @JvmStatic
        fun unzipFile(zip: File) {
            LauncherUtils.unzipFile(zip, File(zip.parentFile, zip.name.removeSuffix(".zip")).path)
        }

        /** Unpacks a downloaded archive "x.zip" into the folder "x" and deletes the archive. */
        @JvmStatic
        fun handleZipFile(zip: File) {
            try {
                unzipFile(zip)
            } finally {
                zip.delete()
            }
        }

        /** The text of a file, read as UTF-8. */
        @JvmStatic
        fun readFile(file: File): String {
            return file.readText(Charsets.UTF_8)
        }

        /**
         * <external files>/res/<key>/<name>: where a downloaded file of one kind (a widget type, a
         * colour pack, a theme's config) is kept. The folder is made; the file may not exist yet.
         */
        @JvmStatic
        fun findFile(context: Context, key: String, name: String): File {
            val dir = File(File(context.getExternalFilesDir(null) ?: context.filesDir, "res"), key)
            dir.mkdirs()
            return File(dir, name)
        }

        @JvmStatic
        fun resolveFile(context: Context, key: String, name: String): File = findFile(context, key, name)

        @JvmStatic
        fun getPackFile(context: Context, key: String, name: String): File = findFile(context, key, name)

        /** The file that holds a saved selection (JSON) under the app's files folder. */
        @JvmStatic
        fun getPrefFile(context: Context, name: String): File = File(context.filesDir, name)

        private fun prefs(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }
}
