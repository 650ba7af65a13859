/*
 * Routes a View click to one of many screen-specific actions, chosen once by the constructor's
 * kind. The target is cast to the type that kind expects, so pairing a kind with the wrong target
 * throws ClassCastException only when the click happens. Each branch reads and writes the target's
 * own fields, views and bindings; the router keeps no state beyond its two constructor values. Any
 * kind outside 0..21, negatives included, falls to the else branch and is treated as a
 * SetDefaultLauncherActivity.
 */
package app.launcher.ui

import ads_mobile_sdk.hx2
import ads_mobile_sdk.k00
import ads_mobile_sdk.ps0
import ads_mobile_sdk.qu
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.feed.WallpaperDetailFragment
import app.background.IconBackPresenter
import app.folder.SaveTask
import app.landetia.FramePreviewView
import app.landetia.FrameSaveTask
import app.iconedit.ui.ColorEditSheet
import app.iconedit.ui.ColorSelectDialogFragment
import app.iconedit.ui.ShadowFragment
import app.iconpack.AppInitializer
import app.common.CollectionUtils
import androidx.room.f_2
import event.BackgroundExecutor
import store.ui.ThemeListAdapter
import com.example.search.SearchActivity
import com.galnerel.edit.studio.HomeActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.midelor.ToolbarActivity
import com.model.s.launcher.folder.FolderSuperConfigActivity
import com.model.s.launcher.guide.SetDefaultLauncherActivity
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.setting.pref.AppCompatPreferenceActivity
import com.model.s.notificationtoolbar.NotificationToolbarMoreActivity
import com.model.s.widget.clock.ClockSettingActivity
import com.model.s10.launcher.R
import com.videoclip.MainActivity
import com.weather.widget.LiuDigtalClock
import com.weather.widget.WidgetWeatherActivity
import com.dalnorio.lib.landetia.AddImageView
import com.dalnorio.lib.landetia.FrameEditActivity
import java.util.ArrayList

// Minimalni click router: jedna klasa koja prosljeduje klik prema kind-baziranom when-u.
// target je Fragment/Activity/View nad kojim se akcija izvrsava.
class ClickRouter(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ActionPanel).handleClick()
            1 -> {
                // The dialog is flagged as confirmed before the listener gets choice 1 and before
                // it is dismissed.
                val dialog = target as BackupDialogListener
                dialog.confirmed = true
                dialog.listener.onSelected(1)
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as WallpaperDetailFragment
                // Toggles the like. The icon, the stored like list, the per-id like state and the
                // count all follow the old flag, and the flag is flipped only afterwards. For
                // example, liked=false and likeCount=7 gives the selected icon, addLike, state
                // true, count 8, then liked=true.
                if (fragment.wallpaperData.liked) {
                    fragment.binding.favoriteIcon.setImageResource(R.drawable.ic_love)
                    AppInitializer.removeLike(fragment.context, fragment.wallpaperData)
                    AppInitializer.saveLikeState(fragment.context, fragment.wallpaperData.id, false)
                    fragment.wallpaperData.likeCount--
                } else {
                    fragment.binding.favoriteIcon.setImageResource(R.drawable.ic_love_selected)
                    AppInitializer.addLike(fragment.context, fragment.wallpaperData)
                    AppInitializer.saveLikeState(fragment.context, fragment.wallpaperData.id, true)
                    fragment.wallpaperData.likeCount++
                }
                fragment.wallpaperData.liked = !fragment.wallpaperData.liked
                // The updated like count is written into downloadsText.
                fragment.binding.downloadsText.text = fragment.wallpaperData.likeCount.toString()
            }
            3 -> {
                val presenter = target as IconBackPresenter
                // The panel opens in mode 3 only when at least one option is selected; with none,
                // the click does nothing.
                if (CollectionUtils.isNotEmpty(presenter.selectedOptions)) {
                    ActionPanel.showPanel((presenter.activity as AppCompatActivity).supportFragmentManager, 3, presenter.callback)
                }
            }
            4 -> k00.a(target as hx2, v)
            5 -> ps0.a(target as ps0, v)
            6 -> qu.a(target as qu, v)
            7 -> (target as AppCompatPreferenceActivity).finish()
            8 -> {
                val activity = target as NotificationToolbarMoreActivity
                // Joins the five tab states in a fixed order, each followed by ";", so the stored
                // string ends with a separator. A missing key appends the text "null".
                val tabs = StringBuffer()
                    .append(activity.tabStates["TAB_ALL_APPS"]).append(";")
                    .append(activity.tabStates["TAB_WIFI"]).append(";")
                    .append(activity.tabStates["TAB_DATA"]).append(";")
                    .append(activity.tabStates["TAB_BATTERY"]).append(";")
                    .append(activity.tabStates["TAB_BOOST"]).append(";")
                    .toString()
                // The tab string is saved before the host activity is finished.
                SettingData.setNotificationToolbarMore(activity.hostActivity, tabs)
                SettingData.getCommonEnableNotificationToolbar(activity.hostActivity)
                activity.hostActivity.finish()
            }
            9 -> {
                val weatherView = target as ToolboxWeatherView
                // The weather screen is started first, and the view is then bound.
                WidgetWeatherActivity.startWeatherActivity(weatherView.context)
                WidgetWeatherActivity.bindWeatherView(weatherView)
            }
            10 -> (target as ToolbarActivity).navigationOnClick()
            11 -> {
                val activity = target as SearchActivity
                // Resets the search screen: the query is cleared, history and hot words are shown,
                // and results are hidden.
                activity.binding.searchEdit.setText("")
                activity.binding.historyLayout.visibility = View.VISIBLE
                activity.binding.hotLayout.visibility = View.VISIBLE
                activity.binding.resultLayout.visibility = View.GONE
            }
            // Request code 1002 is what the activity's result handling will see for this picker.
            12 -> (target as MainActivity).openPicker(1002)
            13 -> {
                val activity = target as HomeActivity
                val intent = Intent("apply_icon_pack")
                // Restricting the broadcast to the app's own package means only this app's
                // receivers get it.
                intent.setPackage(activity.application.packageName)
                activity.sendBroadcast(intent)
            }
            14 -> LiuDigtalClock.onClockClick(target as LiuDigtalClock, v)
            15 -> {
                val sheet = target as ColorEditSheet
                val fragmentManager = sheet.parentFragmentManager
                val info = sheet.colorInfo
                // The color dialog always edits index 0 of the sheet's colorInfo. It is shown on
                // the sheet's parent manager, so it does not sit inside the sheet.
                val listener = f_2(sheet, 12)
                val dialog = ColorSelectDialogFragment()
                dialog.index = 0
                dialog.colorInfo = info
                dialog.onColorChangeListener = listener
                dialog.show(fragmentManager, "ColorSelectFragment")
            }
            16 -> {
                val fragment = target as ShadowFragment
                // The sheet is opened in the fragment's child manager, seeded with the shadow's
                // fill color.
                val fragmentManager = fragment.childFragmentManager
                val color = fragment.shadow.fill
                val sheet = ColorEditSheet()
                sheet.colorInfo = color
                sheet.show(fragmentManager, "ColorEditBottomSheetFragment")
            }
            17 -> {
                val adapter = target as ThemeListAdapter
                val intent = Intent()
                intent.action = "goto_categories_action"
                // This is a package-limited broadcast, like kind 13, asking the app to switch to
                // categories.
                intent.setPackage(adapter.activity.packageName)
                adapter.activity.sendBroadcast(intent)
            }
            18 -> {
                val activity = target as ThemeSearchMainActivity
                val text = activity.binding.searchEdit.text
                // This acts as a two-step back action: with a query, it clears the query and shows
                // hot words again; with an empty query, it closes the screen.
                if (text!!.length > 0) {
                    activity.binding.searchEdit.setText("")
                    activity.binding.clearButton.visibility = View.GONE
                    activity.binding.hotWordsLayout.visibility = View.VISIBLE
                } else {
                    activity.finish()
                }
            }
            19 -> {
                val activity = target as FrameEditActivity
                val savePath = activity.framePreview.savePath
                // Without a save path nothing happens, and no saving overlay is shown.
                if (savePath != null) {
                    activity.binding.savingLayout.visibility = View.VISIBLE
                    activity.binding.savingText.text = "Saving"
                    val preview = activity.framePreview
                    val callback = FrameSaveTask(activity, savePath, 0)
                    val list = ArrayList<AddImageView>()
                    // Fills the list with the preview's AddImageView children.
                    FramePreviewView.collectAddImageViews(list, preview)
                    // Skida oznaku odabira prije snimanja okvira.
                    for (i in 0 until list.size) {
                        list[i].highlighted = false
                    }
                    // The rl_bg background view and the unhighlighted image views go to SaveTask,
                    // which runs off the main thread. FrameSaveTask receives the result.
                    val background = preview.findViewById<View>(R.id.rl_bg)
                    BackgroundExecutor.execute(SaveTask(preview, background, callback, list))
                }
            }
            20 -> FolderSuperConfigActivity.saveConfig(target as FolderSuperConfigActivity)
            21 -> (target as ClockSettingActivity).finish()
            else -> (target as SetDefaultLauncherActivity).finish()
        }
    }
}
