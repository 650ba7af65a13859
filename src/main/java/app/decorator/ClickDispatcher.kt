/*
 * Routes one View click to one of many screen-specific actions: the constructor pairs a target
 * object with an integer kind, and onClick casts target to the type that kind expects and runs
 * that action. The actions open bottom sheets and dialogs through the target's fragment managers,
 * start or finish activities, save clock or flip-widget settings and reset a seek bar. The pairing
 * is fixed at construction and never checked again, so a kind given a target of another type fails
 * with a ClassCastException on click. Kinds 0 to 26 each have a case, and every other value falls
 * to the default-launcher case.
 */
package app.decorator

import ads_mobile_sdk.kq1
import ads_mobile_sdk.qu
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.collection.CollectionUtils
import app.feed.LiveWallpaperTabFragment
import app.feed.ShapeConfigFragment
import app.feed.SortItemClickListener
import app.feed.ThemeSortAdapter
import app.iconedit.ui.ColorEditSheet
import app.iconedit.ui.ColorSelectDialogFragment
import app.iconedit.ui.IconPackSelectDialog
import app.iconedit.ui.LogoEditSheet
import app.iconedit.ui.StrokeFragment
import app.launcher.ui.DialogLauncher
import app.launcher.ui.WallpaperRecommendSheet
import com.android.wallpaper.widget.BottomActionBar
import com.example.feedback_client.FeedbackFAQActivity
import com.example.feedback_client.MainActivity
import com.example.search.CardManager
import com.example.search.SearchActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.views.SeekbarContainerView
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.theme.store.view.WallpaperFeedView
import com.model.s.launcher.Launcher
import com.model.s.launcher.LauncherSetting
import com.model.s.launcher.folder.FolderSuperConfigActivity
import com.model.s.launcher.folder.FolderSuperLayout
import com.model.s.launcher.guide.SetDefaultLauncherActivity
import com.model.s.launcher.setting.data.SettingData
import com.model.s.notificationtoolbar.NotificationToolbarMoreActivity
import com.model.s.slidingmenu.custom.SidebarEditActivity
import com.model.s.slidingmenu.lib.SidebarLayoutCustom
import com.model.s.widget.ParallaxWallpaperDisplayWidgetView
import com.model.s.widget.clock.ClockSettingActivity
import com.model.s.widget.flip.FlipConfigHolder
import com.model.s.widget.flip.FlipWidgetConfigBottomSheet
import com.model.s10.launcher.R
import com.parallax.compat.ParallaxWallpaperActivity
import com.umeng.analytics.MobclickAgent

// Shared click listener; [kind] selects which handler runs for [target].
// Bare static field reads below only force class initialization.
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Only kinds 6 and 7 use the view argument, which they pass on; every other kind ignores it,
     * so those kinds can receive null.
     */
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
            target as IconDecSection
            // The dialog opens only when CollectionUtils.isValid accepts the section's selected
            // options; otherwise the click does nothing.
            if (CollectionUtils.isValid(target.selectedOptions)) {
                DialogLauncher.showDialog(
                    (target.activity as AppCompatActivity).supportFragmentManager,
                    0,
                    target.callback
                )
            }
        }
            1 -> {
            target as DialogLauncher
                // The !! throws a NullPointerException when the dialog launcher has no activity at
                // click time.
                val supportFragmentManager = target.activity!!.supportFragmentManager
                    val sectionView = target.recommendSectionView
                        val wallpaperRecommendSheet = WallpaperRecommendSheet()
                            // The sheet receives the launcher's recommend section view before show
                            // is called.
                            wallpaperRecommendSheet.recommendSection = sectionView
                                wallpaperRecommendSheet.show(supportFragmentManager, "WallpaperRecommendBottomSheetFragment")
        }
            2 -> {
            target as LiveWallpaperTabFragment
                    val materialAlertDialogBuilder = MaterialAlertDialogBuilder(target.requireContext(), R.style.Lib_M3_Light_Dialog)
                    materialAlertDialogBuilder.setTitle(R.string.theme_sort)
                    // The sort values line up by position with the string array, so value 0 is
                    // labelled by the first string; the current mode from getSortMode is handed to
                    // the adapter as its index.
                    val sortValues = intArrayOf(0, 1, 2)

                        val stringArray = target.resources.getStringArray(R.array.live_wallpaper_sort_array)
                        val index = LiveWallpaperActivity.getSortMode(target.requireContext())
                        val themeSortAdapter = ThemeSortAdapter(materialAlertDialogBuilder, sortValues, index, stringArray)
                        val listView = ListView(target.context)
                        listView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        listView.adapter = themeSortAdapter
                        listView.dividerHeight = 0
                        materialAlertDialogBuilder.setView(listView)
                        // The item listener is attached only after show(), because it takes the
                        // dialog instance that show() returns, along with the sort values and the
                        // fragment.
                        val dialog = materialAlertDialogBuilder.show()
                        listView.onItemClickListener = SortItemClickListener(sortValues, target, dialog)
        }
            3 -> {
            target as ShapeConfigFragment
                target.requireActivity().onBackPressed()
        }
            4 -> {
            target as MaterialDatePicker<*>
                // This clicks the picker's own header toggle as if the user had tapped it; the ?.
                // skips the click when the view has no such child.
                target.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.performClick()
        }
            5 -> {
            target as FlipConfigHolder
                val option = target.optionConfigBottomSheetFragment
                val config = FlipWidgetConfigBottomSheet.getConfig(option)
                // The current config is written back before onConfigSaved runs, so saving always
                // comes before the saved notification.
                FlipWidgetConfigBottomSheet.saveConfig(option, config)
                FlipWidgetConfigBottomSheet.onConfigSaved(option)
        }
            6 -> {
            target as kq1
                kq1.a(target, view)
        }
            7 -> {
            target as qu
                qu.b(target, view)
        }
            8 -> {
            BottomActionBar.initMarker
                target as FragmentActivity
                target.onBackPressed()
        }
            9 -> {
            target as LiveWallpaperFeedView
                // All three feed views open the same store host with the same 0 and false
                // arguments and differ only in the tab key.
                KKStoreTabHostActivity.openStoreTab(target.context, "LIVE_WALLPAPER", 0, false)
        }
            10 -> {
            target as ThemeFeedView
                KKStoreTabHostActivity.openStoreTab(target.context, "THEME", 0, false)
        }
            11 -> {
            target as WallpaperFeedView
            KKStoreTabHostActivity.openStoreTab(target.context, "WALLPAPER", 0, false)
        }
            12 -> {
            target as NotificationToolbarMoreActivity
                // This finishes the activity exposed by target.activity rather than calling finish
                // on target.
                target.activity.finish()
        }
            13 -> {
            MainActivity.TAG
                target as MainActivity
                target.startActivity(Intent(target, FeedbackFAQActivity::class.java))
        }
            14 -> {
            SearchActivity.sEnabled
            val searchActivity = target as SearchActivity
            val intent = Intent(searchActivity, CardManager::class.java)
            // The current card list goes under the "list" key, and request code 1 identifies this
            // launch when the result comes back to the search activity.
            intent.putStringArrayListExtra("list", searchActivity.cardList)
            searchActivity.startActivityForResult(intent, 1)
            // The analytics event is logged after the card manager launch has been requested.
            MobclickAgent.onEvent(searchActivity.mContext, "search_homepage_cardmanage")
        }
            15 -> {
            SidebarLayoutCustom.sNeedsRebuild
                val context = (target as SidebarLayoutCustom).context
                    SidebarEditActivity.initMarker
                    // This entry point always passes isDark as false.
                    context.startActivity(Intent(context, SidebarEditActivity::class.java).putExtra("isDark", false))
        }
            16 -> {
            com.videoclip.MainActivity.initMarker
            target as com.videoclip.MainActivity
                target.performAction(1001)
        }
            17 -> {
            HomeActivity.iconPackNames
                // A fresh IconConfig is built only to read its title, which the editor activity
                // receives under the "config" key.
                val config = IconConfig()
                target as HomeActivity
                val intent2 = Intent(target, com.galnerel.edit.studio.MainActivity::class.java)
                intent2.putExtra("config", config.title)
                target.startActivity(intent2)
        }
            18 -> {
            target as ColorEditSheet
            val parentFragmentManager = target.parentFragmentManager
                val colorInfo = target.colorInfo
                    val onColorChangeListener = androidx.activity.a_2(target, 13)
                        val colorSelectDialogFragment = ColorSelectDialogFragment()
                            // The color dialog is given index 1 together with the sheet's
                            // colorInfo and listener, and it is shown on the sheet's parent
                            // fragment manager.
                            colorSelectDialogFragment.index = 1
                                colorSelectDialogFragment.colorInfo = colorInfo
                                    colorSelectDialogFragment.onColorChangeListener = onColorChangeListener
                                    colorSelectDialogFragment.show(parentFragmentManager, "ColorSelectFragment")
        }
            19 -> {
            target as LogoEditSheet
            val parentFragmentManager = target.parentFragmentManager
                val refreshCallback = androidx.room.c_2(target, 13)
                    val iconPackSelectDialog = IconPackSelectDialog()
                        // The observer lambda forwards each value the dialog reports to
                        // refreshCallback.
                        iconPackSelectDialog.observer = { refreshCallback(it) }
                            iconPackSelectDialog.show(parentFragmentManager, "IconPackSelectFragment")
        }
            20 -> {
            target as StrokeFragment
            val childFragmentManager2 = target.childFragmentManager
                // The stroke's fill color info goes to a new ColorEditSheet, which is shown on
                // this fragment's child fragment manager.
                val fill = target.stroke.fill

                    val colorEditSheet = ColorEditSheet()
                        colorEditSheet.colorInfo = fill
                        colorEditSheet.show(childFragmentManager2, "ColorEditBottomSheetFragment")
        }
            21 -> {
            ThemeSearchMainActivity.zeroValue
            target as ThemeSearchMainActivity
                // This clears the query and swaps the result layout back to the recommend layout;
                // GONE also removes the results from layout.
                target.binding.searchEdit.setText("")
                    target.binding.resultLayout.visibility = View.GONE
                    target.binding.recommendLayout.visibility = View.VISIBLE
        }
            22 -> {
            ParallaxWallpaperDisplayWidgetView.DEFAULT_VALUE
            target as ParallaxWallpaperDisplayWidgetView
            val context = target.context
            ParallaxWallpaperActivity.initMarker
            context.startActivity(Intent(context, ParallaxWallpaperActivity::class.java))
        }
            23 -> {
            FolderSuperConfigActivity.UNUSED_ZERO
            target as FolderSuperConfigActivity
                target.finish()
        }
            24 -> {
            target as FolderSuperLayout
                    // Only a Launcher context handles the click, and any other context makes it a
                    // no-op. The folder layout's parent is passed as the clicked view, and a
                    // parent that is not a View would throw.
                    if (target.context is Launcher) {
                    val launcher = target.context
                        (launcher as Launcher).onClick(target.parent as View)
                }
        }
            25 -> {
            target as ClockSettingActivity
                val adaptToWallpaper = target.adaptToWallpaper
                    // commit() writes the preference synchronously, so it is stored before any
                    // theme save or broadcast below.
                    PreferenceManager.getDefaultSharedPreferences(target).edit().putBoolean("clock_color_adapter_wallpaper", adaptToWallpaper).commit()
            // In launch mode 101 the theme is saved and broadcast only for a real widget id. With
            // appWidgetId -1, only the adapt-to-wallpaper preference is stored before the activity
            // finishes.
            if (target.launchMode == 101) {
                    if (target.appWidgetId != -1) {

                        SettingData.setWidgetClockThemeKey(target, target.themeKey)
                        target.themeChanged = true

                        Intent("action_clock_view_update").also {
                            it.putExtra("extra_is_drop_widget", target.isDropWidget)
                            // setPackage limits delivery to receivers in that package.
                            it.setPackage("com.model.s10.launcher")
                            target.sendBroadcast(it)
                        }
                    }
                } else {
                    // Any other launch mode saves the theme and broadcasts without the drop-widget
                    // extra.
                    SettingData.setWidgetClockThemeKey(target, target.themeKey)
                    target.themeChanged = true
                    target.sendBroadcast(Intent("action_clock_view_update").setPackage("com.model.s10.launcher"))
                }
                // Every path through this case ends by finishing the settings activity.
                target.finish()
        }
            26 -> {
            target as SeekbarContainerView
            val type = target.type
            val dialogSeekBarBinding = target.binding
            // Each known type resets to its own default; for example, angle goes to 180 and scale
            // to 100. An unknown type leaves progress as it was.
            when (type) {
                "opacity" -> dialogSeekBarBinding.seekBar.progress = 255
                "vertical_dist" -> dialogSeekBarBinding.seekBar.progress = 2
                "move_x" -> dialogSeekBarBinding.seekBar.progress = 50
                "move_y" -> dialogSeekBarBinding.seekBar.progress = 50
                "radius" -> dialogSeekBarBinding.seekBar.progress = 50
                "angle" -> dialogSeekBarBinding.seekBar.progress = 180
                "scale" -> dialogSeekBarBinding.seekBar.progress = 100
                "width" -> dialogSeekBarBinding.seekBar.progress = 18
                "position_1" -> dialogSeekBarBinding.seekBar.progress = 50
                "position_2" -> dialogSeekBarBinding.seekBar.progress = 50
                "horizon_dist" -> dialogSeekBarBinding.seekBar.progress = 0
            }
            val savedProgress = target.savedProgress
            // A value of -1 means no saved progress. Any other value overrides the default set
            // just above; for example, type angle with savedProgress 90 ends at 90.
            if (savedProgress != -1) {
                dialogSeekBarBinding.seekBar.progress = savedProgress
            }
        }
            else -> {
                // This case is reached by every kind outside 0 to 26, including negative kinds.
                SetDefaultLauncherActivity.defaultValue
                (target as SetDefaultLauncherActivity).also {
                    // The default-launcher preference is made before the activity finishes.
                    LauncherSetting.makeDefaultLauncherPre(it)
                    it.finish()
                }
            }

        }
    }
}
