/*
 * Unpacks responses that carry the header Za-Res-Type: zip. The whole body is read into memory and
 * written to a uniquely named zip under the external files "res" folder. Every entry is checked to
 * stay inside its extraction folder, the archive is unzipped, and the text of its first entry
 * becomes the new body. If any step throws, the body becomes empty, and the zip file is deleted
 * whatever the outcome. Other responses are returned untouched.
 */
package com.lib.request.interceptor

import android.content.Context
import app.pager.g
import com.lib.request.PrefUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.util.UUID
import java.util.zip.ZipFile
import app.http.Chain
import app.http.Interceptor
import app.http.Response
import app.http.ResponseBody

class UnzipInterceptor : Interceptor {
    lateinit var context: Context

    override fun intercept(chain: Chain): Response {
        val realChain = chain as g
        val request = realChain.e
        val response = realChain.b(request)
        var content = ""
        val body = response.g
        if (body != null && response.f.a("Za-Res-Type") == "zip") {

            val buffer = body.source()
            buffer.request(Long.MAX_VALUE) // Buffer the entire body of response.
            val csToLoad = buffer.readByteArray()
            val inputStream = ByteArrayInputStream(csToLoad)

            val file = context.getExternalFilesDir(null)
            // A time string plus a random UUID keeps concurrent calls from sharing a file. The
            // same stem without .zip names both the folder checked before unzipping and the folder
            // read back afterwards.
            val time = DateFormat.getTimeInstance().format(System.currentTimeMillis()) + "_" + UUID.randomUUID()
            val zip = File(File(file, "res"), time + ".zip")

            if (zip.exists()) zip.delete()
            zip.parentFile?.mkdirs()
            zip.createNewFile()

            try {
                PrefUtils.copyStream(inputStream, FileOutputStream(zip))
                // Runs before unzipFile, so an archive with any entry that resolves outside that
                // folder throws before anything is unpacked, and the catch leaves the content
                // empty.
                requireEntriesInside(zip, File(zip.parentFile, time))
                PrefUtils.unzipFile(zip)

                ZipFile(zip).use { openFile ->
                if (openFile.entries().hasMoreElements()) {
                    // Only the first entry's text is used, and the whole extraction folder is
                    // removed afterwards.
                    val nextElement = openFile.entries().nextElement()
                    val entryName = nextElement.name

                    val unzipExternal = file!!.path + "/res/" + time
                    val unzipRes = File(unzipExternal)
                    val entryText = PrefUtils.readFile(File(unzipRes, entryName))

                    content = String(entryText.toByteArray(), Charsets.UTF_8)
                    PrefUtils.deleteDir(unzipRes)
                }
                }
            } catch (e: Exception) {
                // The body falls back to empty content
            } finally {
                // runCatching keeps a failed delete from replacing the rebuilt response with an
                // exception.
                runCatching { zip.delete() }
            }
            val builder = response.e()
            // The original body was fully read above, so it is replaced by the extracted text
            // while keeping the original content type.
            builder.g = ResponseBody.a(content, body.contentType())
            return builder.b()
        }
        return response
    }

    /**
     * Example: with target /x/res/t, entry ../a resolves to /x/res/a and throws. The appended
     * separator also rejects a sibling such as /x/res/t2, which a bare prefix test would let
     * through.
     */
    private fun requireEntriesInside(zip: File, target: File) {
        val base = target.canonicalFile
        ZipFile(zip).use { zipFile ->
            for (entry in zipFile.entries()) {
                val dest = File(base, entry.name).canonicalFile
                if (dest != base && !dest.path.startsWith(base.path + File.separator)) {
                    throw IOException("Zip entry outside target folder: " + entry.name)
                }
            }
        }
    }

    companion object
}
