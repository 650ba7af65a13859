/*
 * Handles the two buttons of the theme preview screen, chosen by action. Action 0 toggles the like
 * state of the activity's theme bean, updates the count and heart icon, and persists both. Any
 * other action starts applying the theme: it shows the loading view, sends apply broadcasts to the
 * app's own package, and prepares the widget config files listed in the theme's
 * icon_color_adapter.json. It then launches wallpaper application, copies the theme's scale,
 * icon-match, stroke and shape settings into preferences, and schedules follow-up runnables on the
 * activity's views.
 */
package store.ui

import ads.parsing.BindingErrorMessages
import android.content.Intent
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import androidx.window.area.b_2
import androidx.work.impl.utils.c_2
import app.config.ConfigFileCopier
import app.config.ConfigStore
import app.config.ForegroundWidgetCallback
import app.config.WidgetListType
import app.ralrorel.IconHelper
import app.holder.SharedHolder
import app.multi.ObjectWrapper
import app.widget2.ErrorLogger
import com.android.customization.picker.data.bean.WidgetApplyInfo
import com.google.gson.Gson
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.MobclickThemeReceiver
import com.welrovan.theme.store.ThemePreviewActivity
import com.lib.request.PrefUtils
import com.lib.request.Request
import com.model.s.launcher.PathUtils
import com.model.s10.launcher.R
import coroutine.CoroutineBuilders
import dispatch.DispatcherHolder
import event.EventBus
import fileio.FileTextReader
import org.json.JSONObject
import app.task.PrefsCache
import textutil.PrefsUtils
import textutil.TextEncodings
import java.io.File

/**
 * activity supplies the bean, binding and themeUtil that both branches read and change; action is
 * fixed for the listener's lifetime.
 */
class ThemePreviewClickListener2(
    val activity: ThemePreviewActivity,
    val action: Int
) : View.OnClickListener {

    /**
     * Only 0 selects the like toggle; every other value runs the apply flow.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                ThemePreviewActivity.pendingPreviews
                // The flag is flipped first so the branch below sees the new state, e.g. isLike
                // false with 12 likes becomes true with 13 and the selected icon.
                activity.bean.isLike = !activity.bean.isLike
                if (activity.bean.isLike) {
                    activity.bean.themeLikeNum++
                    activity.binding.loveIcon.setImageResource(R.drawable.ic_love_selected)
                    ThemeHelper.likeTheme(activity, activity.bean)
                } else {
                    activity.bean.themeLikeNum--
                    activity.binding.loveIcon.setImageResource(R.drawable.ic_love)
                    ThemeHelper.unlikeTheme(activity, activity.bean)
                }
                // Count and state are saved after either branch, keyed by themeName, so the stored
                // values match what the screen now shows.
                ThemeHelper.saveLikeCount(
                    activity,
                    activity.bean.themeLikeNum,
                    activity.bean.themeName
                )
                ThemeHelper.saveLikeState(
                    activity,
                    activity.bean.themeName,
                    activity.bean.isLike
                )
                activity.binding.likeCount.text = activity.bean.themeLikeNum.toString()
            }
            else -> {
                ThemePreviewActivity.pendingPreviews
                // The loading view acts as a guard: the first click makes it VISIBLE, and later
                // clicks do nothing while it stays visible, so the apply steps are not started
                // twice.
                if (activity.binding.loadingView.visibility == View.GONE) {
                    activity.binding.loadingView.visibility = View.VISIBLE
                    ThemeHelper.markDownloading(activity, activity.bean.themePackageName)
                    ThemeHelper.markApplying(activity, activity.bean.themeName)
                    // Both broadcasts set the app's own package, so only receivers inside this app
                    // get them; the second action is derived from the package name and
                    // .ACTION_APPLY_THEME.
                    activity.sendBroadcast(Intent("action_download_and_apply_theme").apply {
                        putExtra("extra_theme_package_name", activity.bean.themePackageName)
                        `package` = activity.packageName
                    })
                    activity.sendBroadcast(Intent(BindingErrorMessages.buildAction(activity.packageName, ".ACTION_APPLY_THEME")).apply {
                        putExtra("EXTRA_THEME_FILE_NAME", activity.bean.themeName)
                        putExtra("EXTRA_THEME_PKG", activity.bean.themePackageName)
                        putExtra("EXTRA_THEME_NAME", activity.bean.themeName)
                        `package` = activity.packageName
                    })
                    val widgetList = ConfigStore.liveData
                    val themeRootPath = ErrorLogger.THEME_FILE_PATH
                    val themeDirName = activity.bean.themeName
                    // The theme folder is THEME_FILE_PATH/themeName; without
                    // icon_color_adapter.json in it no widget config is prepared and the flow goes
                    // straight on to the wallpaper.
                    val themeDir = File(themeRootPath, themeDirName)
                    val file = File(themeDir, "icon_color_adapter.json")
                    SharedHolder.cache.setTagImpl("IconPackComposeUtils")
                    ObjectWrapper.broadcastMessage()
                    if (file.exists()) {
                        SharedHolder.cache.setTagImpl("IconPackComposeUtils")
                        ObjectWrapper.broadcastMessage()
                        try {
                            // widget_cfgs must hold a JSON array of WidgetApplyInfo objects;
                            // optString returns it as text for Gson, and WidgetListType supplies
                            // the list type. A missing key gives an empty string, Gson then
                            // returns null, and the forEach throws into the catch below, so no
                            // widget is prepared.
                            val jSONObject = JSONObject(FileTextReader.readText(file, TextEncodings.UTF_8))
                            val type = WidgetListType().type
                            Gson().fromJson<List<WidgetApplyInfo>>(jSONObject.optString("widget_cfgs"), type).forEach { 
                                SharedHolder.cache.setTagImpl("IconPackComposeUtils")
                                ObjectWrapper.broadcastMessage()
                                val widgetType = it.widgetType
                                val widgetName = it.widgetName
                                val downloadUrl = it.download_url
                                SharedHolder.cache.setTagImpl("IconPackComposeUtils")
                                ObjectWrapper.broadcastMessage()
                                // configFile is where this widget's config is expected locally;
                                // foregroundWidgetTask, built from the same fields, is invoked
                                // directly when that file exists, otherwise it is handed to the
                                // download callback or to the copier.
                                var configFile = PrefUtils.findFile(activity, widgetType, widgetName)
                                val foregroundWidgetTask = c_2(
                                    activity,
                                    widgetType,
                                    widgetName,
                                    downloadUrl
                                )
                                if (!configFile.exists()) {
                                    // A downloadUrl starting with http, which includes https, is
                                    // fetched from the network; anything else is taken as a file
                                    // name inside themeDir.
                                    if (PrefsUtils.startsWith(downloadUrl, "http", false)) {
                                        SharedHolder.cache.setTagImpl("IconPackComposeUtils")
                                        ObjectWrapper.broadcastMessage()
                                        Request.downloadFile(
                                            activity,
                                            downloadUrl,
                                            configFile,
                                            ForegroundWidgetCallback(foregroundWidgetTask)
                                        )
                                    } else {
                                        val file2 = File(themeDir, downloadUrl)
                                        // A relative entry with no matching file in themeDir is
                                        // skipped silently, so that widget gets no config.
                                        if (file2.exists()) {
                                            SharedHolder.cache.setTagImpl("IconPackComposeUtils")
                                            ObjectWrapper.broadcastMessage()
                                            EventBus.post(
                                                ConfigFileCopier(
                                                    activity,
                                                    widgetType,
                                                    downloadUrl,
                                                    themeDir,
                                                    configFile,
                                                    foregroundWidgetTask
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    SharedHolder.cache.setTagImpl("IconPackComposeUtils")
                                    ObjectWrapper.broadcastMessage()
                                    foregroundWidgetTask.invoke()
                                }
                            }
                        } catch (e: Exception) {
                            // A failure reading or parsing the JSON, or inside any entry, stops
                            // the remaining entries but not the rest of the apply flow below.
                            SharedHolder.cache.setTagImpl("IconPackComposeUtils")
                            ObjectWrapper.broadcastEvent()
                        }
                    }
                    // Runs 500 ms after the click on the root view's handler.
                    activity.binding.root.postDelayed(b_2(activity, 28), 500)
                    MobclickThemeReceiver.recordEvent(activity.applicationContext, "theme_click_apply")
                    // Trimming every char up to the space strips spaces and control characters at
                    // both ends, e.g. " Ocean\n" becomes "Ocean"; only the wallpaper paths use the
                    // trimmed name, while the widget section above uses themeName as is.
                    val trimmedName = activity.bean.themeName.trim { it <= ' ' }
                    val themeDirPath = PathUtils.joinPath(
                        ErrorLogger.THEME_FILE_PATH,
                        trimmedName,
                        "/wallpaper.jpg"
                    )
                    // The else branch runs when the theme folder's wallpaper.jpg exists or
                    // activity.wallpaper is set, and it applies themeDirPath; otherwise the copy
                    // under external storage /.ThemePlay/<name>/wallpaper.jpg is tried, and if
                    // that is missing too no wallpaper job is launched.
                    if (!ErrorLogger.fileExists(themeDirPath) && activity.wallpaper == null) {
                        try {
                            val sb = StringBuilder()
                            sb.append(Environment.getExternalStorageDirectory().toString())
                            sb.append("/.ThemePlay/")
                            sb.append(trimmedName)
                            sb.append("/wallpaper.jpg")
                            val storageWallpaperPath = sb.toString()
                            if (ErrorLogger.fileExists(storageWallpaperPath)) {
                                CoroutineBuilders.launch(activity, DispatcherHolder.instance, WallpaperApplier(activity, storageWallpaperPath, null), 2)
                            }
                        } catch (e2: Exception) {
                        }
                    } else {
                        CoroutineBuilders.launch(activity, DispatcherHolder.instance, WallpaperApplier(activity, themeDirPath, null), 2)
                    }
                    // Theme settings go to the preferences named by getPreferencesName; the
                    // content scale is written through an editor and flushed at once, while the
                    // icon match uses the async setter.
                    val themeContentSizeScale = activity.themeUtil.contentSizeScale
                    val prefsCache = PrefsCache.getInstance(activity)
                    PrefsCache.putValue(
                        prefsCache.getEditor(
                            PrefsCache.getPreferencesName(activity)
                        ),
                        themeContentSizeScale,
                        "theme_content_size_scale"
                    )
                    prefsCache.flushAll()
                    val iconMatch = activity.themeUtil.iconThemeMatch
                    PrefsCache.getInstance(activity).setIntAsync(
                        iconMatch,
                        PrefsCache.getPreferencesName(activity),
                        "icon_theme_match"
                    )
                    // The auto-fit flag and the stroke color are each written and then flushed
                    // immediately.
                    val autoFitStroke = activity.themeUtil.strokeColorAutoFit
                    PreferenceManager.getDefaultSharedPreferences(activity)
                    val defaultSharedPreferences = PrefsCache.getInstance(activity)
                    defaultSharedPreferences.putBoolean(
                        PrefsCache.getPreferencesName(activity),
                        "shape_stroke_color_auto_fit",
                        autoFitStroke
                    )
                    defaultSharedPreferences.flushAll()
                    val strokeColor = activity.themeUtil.strokeColor
                    PreferenceManager.getDefaultSharedPreferences(activity)
                    val defaultSharedPreferences2 = PrefsCache.getInstance(activity)
                    defaultSharedPreferences2.putInt(
                        strokeColor,
                        PrefsCache.getPreferencesName(activity),
                        "shape_stroke_color"
                    )
                    defaultSharedPreferences2.flushAll()
                    PreferenceManager.getDefaultSharedPreferences(activity)
                    val defaultSharedPreferences3 = PrefsCache.getInstance(activity)
                    defaultSharedPreferences3.putBoolean(
                        PrefsCache.getPreferencesName(activity),
                        "shape_stroke_color_auto_fit",
                        autoFitStroke
                    )
                    defaultSharedPreferences3.flushAll()
                    // allFppFlag[0] may be null, in which case false is stored.
                    PrefsCache.getInstance(activity).setBooleanAsync(
                        PrefsCache.getPreferencesName(activity),
                        "icon_shape_adapter_all_fpp",
                        activity.themeUtil.allFppFlag[0] ?: false
                    )
                    // The icon shape is stored as the name IconHelper maps it to, not as the raw
                    // themeUtil value.
                    val shapeName = IconHelper.getShapeName(activity.themeUtil.iconShape)
                    PrefsCache.getInstance(activity).setStringAsync(
                        PrefsCache.getPreferencesName(activity),
                        "theme_icon_shape",
                        shapeName
                    )
                    // Scheduled 1200 ms after the click, later than the 500 ms runnable above,
                    // once all the preference writes in this branch have been issued.
                    activity.binding.contentLayout.postDelayed(ThemePreviewRunnable(activity, 0), 1200)
                }
            }
        }
    }


}
