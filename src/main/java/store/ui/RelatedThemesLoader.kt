package store.ui

import android.net.Uri
import app.widget2.ErrorLogger
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.config.ThemeConfigService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject
import theme.data.ThemeDataBean
import kotlin.coroutines.Continuation

/**
 * Coroutine body, run on the IO dispatcher, that fills the detail screen's themeList with the
 * related themes: the other themes of the stored theme list that share a category with the shown
 * theme, in list order. With no stored list, or one that can't be read, the list stays as it is.
 * It completes in one step and gives the list.
 */
class RelatedThemesLoader(
    @JvmField val activity: ThemeDetailActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ArrayList<Any> {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<Any> {
        val shown = activity.dataBean
        val related = activity.themeList
        val json = ThemeConfigService.getConfigJson() ?: return related
        try {
            val themes = JSONObject(json).optJSONArray("themes")
            var i = 0
            while (themes != null && i < themes.length()) {
                val obj = themes.optJSONObject(i++)
                if (obj == null || obj.optString("theme_name") == shown.themeName) continue
                val theme = parse(obj)
                for (category in theme.categoryNames) {
                    if (shown.categoryNames.contains(category) || category == shown.categoryName) {
                        related.add(theme)
                        break
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return related
    }

    companion object {
        /** One theme of the stored list, read as the store's other lists read it. */
        @JvmStatic
        fun parse(obj: JSONObject): ThemeDataBean {
            val theme = ThemeDataBean()
            theme.themeName = obj.optString("theme_name")
            theme.imgFilePath = ErrorLogger.themeDir
            theme.themeId = obj.optInt("theme_id")
            theme.themeLikeNum = obj.optInt("theme_like")
            theme.zipSize = obj.optDouble("zip_size")
            val previews = obj.optJSONArray("theme_preview")
            for (j in 0 until (previews?.length() ?: 0)) {
                theme.themePreview.add(Uri.encode(previews!!.getString(j), "-![.:/,%?&=]"))
            }
            val labels = obj.optJSONArray("theme_preview_9-19")
            for (j in 0 until (labels?.length() ?: 0)) {
                theme.themeLabels.add(Uri.encode(labels!!.getString(j), "-![.:/,%?&=]"))
            }
            if (theme.themeLabels.isNotEmpty()) {
                theme.imgUrl = theme.themeLabels[0]
            } else if (theme.themePreview.isNotEmpty()) {
                theme.imgUrl = theme.themePreview[0]
            }
            val categories = obj.optJSONArray("category_name")
            for (j in 0 until (categories?.length() ?: 0)) {
                theme.categoryNames.add(categories!!.getString(j))
            }
            if (theme.categoryNames.isNotEmpty()) {
                theme.categoryName = theme.categoryNames[0]
            }
            theme.imgZipUrl = Uri.encode(obj.optString("zip_url"), "-![.:/,%?&=]")
            theme.themePackageName = "com.welrovan.theme." + theme.themeName
            return theme
        }
    }
}
