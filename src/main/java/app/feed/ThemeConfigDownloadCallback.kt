/*
 * Handles the download of the theme test configuration. On success the file's text is stored in
 * default preferences and its theme array is read. When the number of themes differs from the
 * array held in themesHolder, a task is posted to the fragment's content view. On success or on
 * error the downloaded file is then deleted.
 */
package app.feed

import android.content.Context
import android.preference.PreferenceManager
import com.lib.request.Request
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class ThemeConfigDownloadCallback(
    val file: File,
    val context: Context,
    val themesHolder: Ref.ObjectRef<Array<String>>,
    val fragment: ThemeTabFragment2
) : Request.DownloadCallback {
    override fun onProgress(l: Long, l2: Long) {
    }

    override fun onError() {
        runCatching {
            file.delete()
        }
    }

    override fun onSuc() {
        val configJson = InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { it.readText() }
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val edit = sp.edit()
        edit.putString("test_themes_dir_cfg", configJson)
        edit.apply()
        // If the JSON has no theme array, optJSONArray yields null and the length call throws.
        // runCatching drops that error, so the file deletion below still runs.
        runCatching {
            val jsonArray = JSONObject(configJson).optJSONArray("theme")
            val themeList = ArrayList<String>()
            for (i in 0 until jsonArray.length()) {
                themeList.add(jsonArray.optString(i))
            }
            val themes = themeList.toTypedArray()
            if (themes.size != themesHolder.element.size) {
                fragment.binding.content.post(androidx.webkit.internal.f_2(fragment, 3, context, themes))
            }
        }
        runCatching {
            file.delete()
        }
    }
}
