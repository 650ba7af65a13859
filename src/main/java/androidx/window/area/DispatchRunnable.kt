/*
 * Holds an untyped target and an integer selector, and when run casts the target to the type that
 * selector expects and performs one deferred action on it. The actions include ending window-area
 * sessions, emitting an empty layout, cancelling a job, saving icon decorator and mask choices,
 * rebuilding color tabs, nudging views, starting or finishing activities and storing wallpaper
 * paths in preferences. Any selector outside 0 to 28 falls to the final branch, which expects an
 * ImageHolder. The target must match the selector: every cast except those for 3 and 18 is
 * non-null and unchecked against the selector, so a mismatch or a null target throws at run time.
 */
package androidx.window.area

import config.LiveDataHolder
import app.decorator.IconDecCallback
import app.decorator.IconDecSection
import app.feed.ShapeConfigFragment
import app.callbacks.ColorOptionsHolder
import kotlinx.coroutines.Job
import app.iconmask.IconMaskSection
import app.iconmask.MaskScaleCallback
import app.multi.ObjectWrapper
import app.player.PlaybackSync
import app.sidebar.CalendarWidget
import app.task.AppUtils2
import app.task.LongPressHandler
import app.widget2.ErrorLogger
import app.widget2.ImageHolder
import com.android.customization.model.color.ColorOptionsView
import com.android.customization.model.color.DefaultPageSupplier
import com.android.customization.model.mask.IconMaskOption
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.datepicker.d_2
import com.google.android.material.motion.MaterialBackOrchestrator
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.midelor.launcherguide.BringToFrontActivity
import com.liveeffectlib.edit.EditActivity
import com.model.s.slidingmenu.lib.SidebarLayoutCustom
import com.model.s.widget.flip.FlipWidgetConfigBottomSheet
import com.model.s10.launcher.R
import com.weather.widget.WidgetWeatherActivity
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.cancel
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import ads_mobile_sdk.a22
import ads_mobile_sdk.ej3
import ads_mobile_sdk.g20
import ads_mobile_sdk.jg2
import ads_mobile_sdk.sk1
import ads_mobile_sdk.xs0
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Objects

// Runs one of several deferred actions on the target, chosen by taskId.
class DispatchRunnable(val target: Any?, val taskId: Int) : Runnable {
    /**
     * The result is only a side effect on the target; the selector is fixed at construction, so
     * each instance always performs the same action.
     */
    override fun run() {
        when (taskId) {
            // Ends the presentation session with an IllegalArgumentException whose message reports
            // an invalid WindowAreaInfo token.
            0 -> (target as WindowAreaPresentationSessionCallback).onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            // Ends the session with null passed as the error.
            1 -> (target as WindowAreaSessionCallback).onSessionEnded(null)
            // Emits a layout with an empty feature list.
            2 -> (target as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(emptyList()))
            // The nullable cast makes a null target a no-op instead of a crash.
            3 -> (target as Job?)?.cancel()
            4 -> {
                val section = target as IconDecSection
                val selectedOptions = section.selectedOptions
                // Saves the current selection, and the IconDecCallback built on the same section
                // receives the outcome.
                section.presenter.saveDecorators(
                    selectedOptions,
                    IconDecCallback(section, 1)
                )
            }
            5 -> {
                val fragment = target as ShapeConfigFragment
                fragment.adapter.notifyDataSetChanged()
            }
            6 -> TestSuiteActivity.d(target as TestSuiteActivity)
            7 -> {
                // The view is unwrapped from the wrapper's target field.
                val bannerView = (target as ObjectWrapper).target as ColorOptionsView
                bannerView.cachedColors.clear()
                bannerView.colorAdapter.notifyDataSetChanged()
                // When hideTabs is set, all tab and page setup is skipped and control goes
                // straight to the input lock and title update.
                if (!bannerView.hideTabs) {
                    // Here each of the two tab layouts gets one tab at position 0, and only while
                    // it is empty, so a repeated run does not add duplicate tabs.
                    if (bannerView.separateTabs) {
                        bannerView.presetAdapter.notifyDataSetChanged()
                        var tabs = bannerView.tabLayout
                        if (tabs != null && tabs.getTabCount() == 0) {
                            tabs = bannerView.tabLayout
                            tabs.addTab(tabs.newTab().setText(R.string.wallpaper_color_tab), 0)
                        }
                        tabs = bannerView.presetTabLayout
                        if (tabs != null && tabs.getTabCount() == 0) {
                            tabs = bannerView.presetTabLayout
                            tabs.addTab(tabs.newTab().setText(R.string.preset_color_tab), 0)
                        }
                        // Without wallpaper colors, the wallpaper tab is disabled and the method
                        // returns early, which skips the preset pager reset, the input lock and
                        // the title update.
                        if (bannerView.wallpaperColors.isEmpty()) {
                            bannerView.tabLayout.getTabAt(0)!!.view.setEnabled(false)
                            bannerView.viewPager.setCurrentItem(0, false)
                            return
                        }
                        bannerView.viewPager.setCurrentItem(0, false)
                        bannerView.presetViewPager.setCurrentItem(0, false)
                    } else {
                        // A single tab layout either takes title and position pairs when Monet is
                        // enabled, or gets two fixed tabs, wallpaper at 0 and preset at 1.
                        val tabs = bannerView.tabLayout
                        val enableMonet = bannerView.enableMonet
                        if (tabs != null && tabs.getTabCount() == 0) {
                            if (enableMonet) {
                                // The loop runs over tabPositions, so tabTitles needs at least as
                                // many entries.
                                for (i2 in bannerView.tabPositions.indices) {
                                    bannerView.tabLayout.addTab(
                                        bannerView.tabLayout.newTab()
                                            .setText(bannerView.tabTitles[i2] as CharSequence),
                                        bannerView.tabPositions[i2] as Int
                                    )
                                    Objects.toString(bannerView.tabPositions[i2])
                                }
                            } else {
                                bannerView.tabLayout.addTab(
                                    bannerView.tabLayout.newTab().setText(R.string.wallpaper_color_tab),
                                    0
                                )
                                bannerView.tabLayout.addTab(
                                    bannerView.tabLayout.newTab().setText(R.string.preset_color_tab),
                                    1
                                )
                            }
                        }
                        // With Monet enabled this early return never happens, even with no
                        // wallpaper colors; otherwise the pager jumps to page 1 and the input lock
                        // and title update are skipped.
                        if (bannerView.wallpaperColors.isEmpty() && !enableMonet) {
                            bannerView.tabLayout.getTabAt(0)!!.view.setEnabled(false)
                            bannerView.viewPager.setCurrentItem(1, false)
                            return
                        }
                        // Uses initialPage when it is present, and otherwise the page that
                        // DefaultPageSupplier computes from the view.
                        bannerView.viewPager.setCurrentItem(
                            bannerView.initialPage.orElseGet(
                                DefaultPageSupplier(
                                    bannerView
                                )
                            ), false
                        )
                    }
                }
                // User swipes no longer move the pager.
                bannerView.viewPager.setUserInputEnabled(false)
                if (bannerView.titleView != null) {
                    val context = bannerView.appContext
                    // The title changes only when more than one color may be selected, and its
                    // format is filled with the selected count and the
                    // icon_color_scheme_multi_size integer.
                    if (AppUtils2.getMaxColorSelection(context) > 1) {
                        bannerView.titleView.setText(
                            context.getResources().getString(
                                R.string.icon_color_section_title_up_to,
                                bannerView.selectedColors.size,
                                context.getResources()
                                    .getInteger(R.integer.icon_color_scheme_multi_size)
                            )
                        )
                    }
                }
            }
            // Schedules a new layout pass.
            8 -> (target as View).requestLayout()
            9 -> d_2.b(target as EditText)
            10 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            11 -> FlipWidgetConfigBottomSheet.runPendingAction(target as FlipWidgetConfigBottomSheet)
            12 -> (target as a22).c()
            13 -> (target as ej3).a()
            14 -> (target as g20).a()
            15 -> (target as jg2).c()
            16 -> (target as sk1).c()
            17 -> (target as xs0).b()
            // The nullable cast makes a null target a no-op.
            18 -> (target as ColorOptionsHolder?)?.onSuccess()
            19 -> {
                val section = target as IconMaskSection
                // Only the first selected option is stored, and an empty selection throws
                // IndexOutOfBoundsException here.
                val maskOption = section.selected[0] as IconMaskOption
                val listener = MaskScaleCallback(section)
                val storageHelper = section.picker
                val iconMaskName = maskOption.iconMaskName
                val scale = maskOption.scale
                val offsetX = maskOption.offsetX
                val offsetY = maskOption.offsetY
                val store = storageHelper.store
                val contentValues = ContentValues()
                // Floats are widened to double, so a scale of 0.9f is written as
                // 0.8999999761581421; a NaN or infinite value makes put throw, and that is
                // rethrown unchecked.
                val jSONObject = JSONObject()
                try {
                    jSONObject.put("mask_name", iconMaskName)
                    jSONObject.put("mask_scale", scale.toDouble())
                    jSONObject.put("mask_offsetX", offsetX.toDouble())
                    jSONObject.put("mask_offsetY", offsetY.toDouble())
                } catch (jSONException: JSONException) {
                    throw RuntimeException(jSONException)
                }
                // The whole mask description goes into the single "name" column as a JSON string.
                contentValues.put("name", jSONObject.toString())
                // The listener fires only when exactly one row changed, and zero or several rows
                // leave it silent.
                if (store.context.getContentResolver().update(
                        store.storage.getUri("icon_mask_name"),
                        contentValues,
                        null,
                        null
                    ) == 1
                ) {
                    listener.onSuccess()
                }
            }
            20 -> (target as PlaybackSync).syncPlayback()
            21 -> (target as EditActivity).overlayView.setVisibility(View.VISIBLE)
            22 -> {
                val activity = target as Activity
                // Uses an explicit intent to EditActivity, started from the target activity.
                activity.startActivity(Intent(activity, EditActivity::class.java))
            }
            23 -> {
                val calendarWidget = target as CalendarWidget
                val scheduleView = calendarWidget.scheduleView
                // The top padding becomes half of the week label's measured height, so 48 gives 24
                // and 49 also gives 24 under integer division; before measuring, that height is 0.
                scheduleView.setPadding(
                    scheduleView.getPaddingLeft(),
                    calendarWidget.weekLabel.getMeasuredHeight() / 2,
                    scheduleView.getPaddingRight(),
                    scheduleView.getPaddingBottom()
                )
            }
            24 -> {
                val layout = (target as ObjectWrapper).target as SidebarLayoutCustom
                // The container is re-added only while it is detached, since addView throws for a
                // child that already has a parent; it is then shown.
                layout.cardContainer?.let {
                    if (it.getParent() == null) {
                        layout.addView(layout.cardContainer)
                    }
                    layout.cardContainer.setVisibility(View.VISIBLE)
                }
                // Clearing the field after removal makes a later run skip this step.
                layout.progressBar?.let { layout.removeView(it); layout.progressBar = null }
            }
            // Fires the button's click listener as if it had been tapped.
            25 -> (target as WidgetWeatherActivity).actionButton.performClick()
            26 -> (target as BringToFrontActivity).finish()
            27 -> (target as LongPressHandler).performLongPress()
            28 -> {
                val preferencesKey = ThemePreviewActivity.pendingPreviews
                val themeFilePathKey = LiveDataHolder.liveData
                val themeRootPath = ErrorLogger.THEME_FILE_PATH
                val activity = target as ThemePreviewActivity
                val themeName = activity.bean.themeName
                // listFiles returns null when the theme folder is missing or is not a directory,
                // and in that case nothing is stored.
                val files = File(themeRootPath, themeName).listFiles()
                if (files != null) {
                    // The matching is case-sensitive, so wallpaper_1.png matches and Wallpaper.PNG
                    // does not; the index order follows listFiles, which has no defined order.
                    val list = files.filter { it.name.startsWith("wallpaper", false) && it.name.endsWith("png", false) }
                    val list2 = list.map { it.absolutePath }
                    // Saved only for more than one wallpaper: three files give
                    // picPreURL_0..picPreURL_2 and picPreURL_size = 3; commit writes
                    // synchronously.
                    if (list2.size > 1) {
                        val preferences =
                            activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_MULTI_PROCESS)
                        val editor = preferences.edit()
                        for ((index, value) in list2.withIndex()) {
                            editor.putString("picPreURL_$index", value)
                        }
                        editor.putInt("picPreURL_size", list2.size)
                        editor.commit()
                    }
                }
            }
            else -> {
                // Any taskId not listed above, including negative ones, lands here and sets the
                // three switch icons.
                val imageHolder = target as ImageHolder
                imageHolder.controlIcon.setImageResource(R.drawable.os_switch_control_icon)
                imageHolder.searchIcon.setImageResource(R.drawable.os_switch_search_icon)
                imageHolder.notifyIcon.setImageResource(R.drawable.os_switch_notify_icon)
            }
        }
    }
}
