/*
 * Turns a click into one of fourteen coded actions or a fallback, picked by an integer type code
 * fixed at construction and fed by two untyped payloads whose meaning depends on that code.
 * onClick switches on the code and casts first and second to the classes that branch expects. It
 * then calls into the matching screen, adapter, dialog or helper: opening wallpaper or theme
 * screens, handing a chosen theme or wallpaper back to the calling activity, moving a selection,
 * filling the search box, or downloading a folder background. Callers must pair each code with
 * payloads of the right classes, since a mismatch only fails when the view is clicked.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import app.codec.AdPayloadCodec
import app.dialog.SelectDialog
import app.iconedit.ui.EffectPanel_2
import app.iconedit.ui.IconPackEditItem_2
import app.iconedit.ui.OptionItem
import app.iconedit.ui.TextureAdapter
import app.iconedit.ui.TextureItemViewHolder
import app.model.AppInfo2
import app.toolbox.ThemeItem
import app.toolbox.WallpaperItem2
import app.task.AppUtils2
import app.widget2.ErrorLogger
import com.google.android.material.snackbar.Snackbar
import com.welrovan.theme.store.ThemeDownloadActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.toolboxlib.views.ToolboxThemeView
import com.welrovan.toolboxlib.views.ToolboxWallpaperView
import com.lib.request.Request
import com.liveeffectlib.preview.PreviewActivity
import com.liveeffectlib.wallpaper.WallpaperItem
import com.model.s.launcher.LauncherApplication
import com.model.s.launcher.folder.FolderBgDownloadCallback
import com.model.s.launcher.folder.FolderSuperConfigActivity
import com.model.s.launcher.widget.NewComposeWidgetView
import com.model.s.widget.flip.AppShareDialog
import com.model.s.widget.flip.FlipWidgetConfigBottomSheet
import com.model.s.widget.flip.ShareChannel
import store.ui.ApplicationObserver
import store.ui.LatestThemeAdapter
import theme.data.ThemeDataBean
import theme.data.WallpaperItem3
import java.io.File

/**
 * type selects the branch in onClick, and first and second are held as Any? and cast only there,
 * so a wrong class surfaces as a cast exception at click time rather than at construction; a null
 * payload fails its cast the same way.
 */
class ActionClickListener(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {
    /**
     * The codes are private, so other classes pass the raw numbers; WallpaperFeedAdapter, for
     * example, passes 0 to reach the wallpaper-detail branch.
     */
    companion object {
        private const val TYPE_WALLPAPER_DETAIL = 0
        private const val TYPE_SNACKBAR_ACTION = 1
        private const val TYPE_DRAW_IMAGE = 2
        private const val TYPE_FLIP_WIDGET = 3
        private const val TYPE_LIVE_WALLPAPER = 4
        private const val TYPE_THEME_DOWNLOAD = 5
        private const val TYPE_TOOLBOX_THEME = 6
        private const val TYPE_WALLPAPER = 7
        private const val TYPE_TEXTURE = 8
        private const val TYPE_ICON_PACK = 9
        private const val TYPE_OPTION = 10
        private const val TYPE_SEARCH_TOPIC = 11
        private const val TYPE_THEME_DETAIL = 12
        private const val TYPE_SELECT_APP = 13
    }

    // Always builds a toolbox theme listener; the type argument is not used.
    constructor(view: ToolboxThemeView, type: Int, item: ThemeItem) : this(TYPE_TOOLBOX_THEME, view, item)

    override fun onClick(v: View?) {
        when (type) {
            TYPE_WALLPAPER_DETAIL -> {
                val fragment = first as WallpaperDetailFragment
                val app = fragment.context!!.applicationContext
                // showPrimeRateDialog is asked only when the application context is an
                // ApplicationObserver and the fragment's context is an Activity; if it returns
                // true the click ends here and the detail screen is not opened. The && chain
                // short-circuits, so the LauncherApplication cast runs only after both checks
                // pass.
                if (app is ApplicationObserver && (fragment.context is Activity) && (app as LauncherApplication).showPrimeRateDialog(
                        fragment.context as Activity
                    )
                ) {
                    return;
                }
                WallpaperDetailPagerActivity.DEFAULT_PAGE
                // Otherwise the tapped item in second is opened with the fragment's context;
                // context!! throws if the fragment is no longer attached.
                AppUtils2.openWallpaperDetail(fragment.context!!, second as WallpaperItem3)
                return
            }
            // The wrapped action runs first with the same clicked view, and the snackbar is
            // dismissed only after it returns, so an exception in the action leaves the snackbar
            // on screen.
            TYPE_SNACKBAR_ACTION -> {
                (second as View.OnClickListener).onClick(v); (first as Snackbar).dismiss()
                return
            }
            TYPE_DRAW_IMAGE -> {
                NewComposeWidgetView.onImageClick(first as ImageView, second as NewComposeWidgetView)
                return
            }
            TYPE_FLIP_WIDGET -> {
                // The ShareChannel's layoutPosition is the index that selectItem receives for the
                // dialog's bottom sheet.
                FlipWidgetConfigBottomSheet.selectItem(
                    (first as AppShareDialog).bottomSheet,
                    (second as ShareChannel).layoutPosition
                )
                return
            }
            TYPE_LIVE_WALLPAPER -> {
                PreviewActivity.start((first as LiveWallpaperFeedView).context, second as WallpaperItem, false)
                return
            }
            TYPE_THEME_DOWNLOAD -> {
                val rawData = first as ThemeDataBean
                // Test themes go to openThemePreview instead of the download screen; every other
                // theme starts ThemeDownloadActivity with the bean under the "theme_data" extra.
                if (rawData.isTestTheme) {
                    ErrorLogger.openThemePreview(
                        (second as ThemeFeedView).context, rawData
                    )
                } else {
                    val intent = Intent(
                        (second as ThemeFeedView).context, ThemeDownloadActivity::class.java
                    )
                    intent.putExtra("theme_data", rawData)
                    (second as ThemeFeedView).context.startActivity(intent)
                }
                return
            }
            TYPE_TOOLBOX_THEME -> {
                val themeView = first as ToolboxThemeView
                val themeData = Intent()
                // The caller receives the chosen theme under "theme_item", and then this activity
                // finishes.
                themeData.putExtra("theme_item", (second as ThemeItem).theme)
                (themeView.context as Activity).setResult(Activity.RESULT_OK, themeData)
                (themeView.context as Activity).finish()
                return
            }
            TYPE_WALLPAPER -> {
                val data = Intent()
                // -1 is Activity.RESULT_OK, so the caller gets the same result code as in the
                // theme branch, with the wallpaper under "wallpaper_item".
                data.putExtra("wallpaper_item", (first as WallpaperItem2).wallpaper)
                ((second as ToolboxWallpaperView).context as Activity).setResult(-1, data)
                ((second as ToolboxWallpaperView).context as Activity).finish()
                return
            }
            TYPE_TEXTURE -> {
                val index =
                    (second as TextureItemViewHolder).bindingAdapterPosition
                val adapter = first as TextureAdapter
                // selectedIndex is set before notifyDataSetChanged so every row rebinds against
                // the new selection, and onItemSelected then gets that same index: tapping the
                // holder at index 3 sets selectedIndex to 3, redraws all rows and calls
                // onItemSelected(3).
                adapter.selectedIndex = index
                adapter.notifyDataSetChanged()
                adapter.onItemSelected(adapter.selectedIndex)
            }
            TYPE_ICON_PACK -> {
                (first as IconPackEditItem_2).callback(second as DocumentFile)
            }
            TYPE_OPTION -> {
                (first as EffectPanel_2).listener(second as OptionItem)
            }
            // The topic's text replaces the search field, the cursor goes after its last character
            // (a 6-character topic gives setSelection(6)), and the field takes focus so typing can
            // continue.
            TYPE_SEARCH_TOPIC -> {
                (first as ThemeSearchMainActivity).binding.searchEdit.setText((second as TextView).text)
                (first as ThemeSearchMainActivity).binding.searchEdit.setSelection((second as TextView).text.length)
                (first as ThemeSearchMainActivity).binding.searchEdit.requestFocus()
            }
            TYPE_THEME_DETAIL -> {
                AdPayloadCodec.openThemeDetail(
                    (first as LatestThemeAdapter).context, second as ThemeDataBean
                )
            }
            // The chosen app is handed to onSelect before the dialog closes.
            TYPE_SELECT_APP -> {
                (first as SelectDialog).onSelect(second as AppInfo2)
                (first as SelectDialog).dismiss()
            }
            else -> {
                // Every code not listed above lands here, with first read as a BgItem and second
                // as a FolderSuperConfigActivity.
                val item = first as com.model.s.launcher.folder.CfgItem
                val bgItem = item as com.model.s.launcher.folder.BgItem
                val downloadUrl: String = bgItem.superFolderBgItem.download_url!!
                // The id is the URL's last path segment without its extension: for
                // ".../a/b/bg_12.png" the text between the last "/" and the last "." is "bg_12".
                // The URL needs a "." after its last "/", otherwise the end index falls below the
                // start and substring throws.
                val id: String = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."))
                val activity = second as FolderSuperConfigActivity
                // The target is <external files dir>/res/super_folder_bg/<id>, so one URL always
                // maps to the same file.
                val outFile = File(
                    File(activity.applicationContext.getExternalFilesDir(null), "res").absoluteFile
                        .toString() + "/super_folder_bg/" + id
                )
                // The URL is read again from the item, and the callback is given the activity, the
                // item and the same outFile.
                Request.downloadResource(
                    activity,
                    bgItem.superFolderBgItem.download_url!!,
                    outFile,
                    FolderBgDownloadCallback(activity, item, outFile)
                )
            }
        }
    }
}
