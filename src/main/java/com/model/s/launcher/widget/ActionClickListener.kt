/*
 * Routes clicks from many launcher screens through one View.OnClickListener: the integer action
 * picks a branch, and target and payload are cast to the types that branch expects, so a
 * mismatched pair throws ClassCastException only when the view is clicked. Actions 1, 7 and 8
 * first let an application that implements PrimeRateHost show its prime-rate dialog, and stop when
 * that call returns true. Otherwise they open a wallpaper or a theme. The other branches notify
 * option listeners, start the icon editor, move a decoration selection or open theme detail. Every
 * action not matched by 0 to 8 opens frame editing for a widget.
 */
package com.model.s.launcher.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import app.callbacks.Option
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.welrovan.theme.store.ThemeDownloadActivity
import com.welrovan.theme.store.view.WallpaperFeedView
import com.model.s.launcher.LauncherApplication
import app.widget2.LandeTiaHostView
import common.ThemePreviewStarter
import helper.SettingsHelper
import app.iconedit.ui.DecorationAdapter
import app.iconedit.ui.ImageListAdapter
import app.iconedit.ui.ItemViewHolder
import app.iconedit.ui.OptionItem
import app.iconedit.IconViewHolder
import navigation.WallpaperNavigator
import options.OptionHolder
import store.PrimeRateHost
import store.ui.ThemeCardHolder
import store.ui.ThemeListAdapter
import store.ui.WallpaperFeedAdapter
import theme.data.ThemeDataBean
import theme.data.WallpaperItem3
import util.CollectionUtils

/**
 * action picks the when branch; target and payload are untyped and cast per branch, e.g. action 3
 * needs an IconViewHolder target and an IconConfig payload.
 */
class ActionClickListener(val action: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> ComposeWidgetView.onImageClick(target as ImageView, payload as ComposeWidgetView)
            1 -> {
                val feedView = target as WallpaperFeedView
                val applicationContext = feedView.context.applicationContext
                // The dialog is tried only when the application context is a PrimeRateHost and the
                // view sits in an Activity; the cast then treats that host as LauncherApplication.
                if (applicationContext is PrimeRateHost && feedView.context is Activity) {
                    // A true result means the dialog took over this click, so no navigation
                    // follows.
                    if ((applicationContext as LauncherApplication).showPrimeRateDialog(feedView.context as Activity)) {
                        return
                    }
                }
                WallpaperNavigator.jumpTo(feedView.context, payload as WallpaperItem3)
            }
            2 -> {
                val group = (target as OptionHolder).group
                val option = payload as Option
                // An option outside the group is rejected with IllegalArgumentException before any
                // listener runs.
                if (!group.options.contains(option)) {
                    throw IllegalArgumentException("Invalid option")
                }
                if (!group.listeners.isEmpty()) {
                    // 遍历副本，回调中可能修改监听集合
                    for (listener in HashSet(group.listeners)) {
                        listener.onOptionSelected(option)
                    }
                }
            }
            3 -> {
                val context = (target as IconViewHolder).itemView.context
                val config = payload as IconConfig
                val intent = Intent(context, MainActivity::class.java)
                // Only the config's title reaches the editor, under the "config" extra.
                intent.putExtra("config", config.title)
                context.startActivity(intent)
            }
            4 -> (target as ImageListAdapter).listener.invoke(payload as OptionItem)
            5 -> {
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is not
                // bound to an adapter, and that value is stored as it is.
                val position = (payload as ItemViewHolder).bindingAdapterPosition
                val adapter = target as DecorationAdapter
                // The selection is stored before the rows are redrawn, so the redraw already
                // shows the new selectedIndex.
                adapter.selectedIndex = position
                // The whole list is rebound, so both the old and the new selected rows refresh.
                adapter.notifyDataSetChanged()
            }
            6 -> SettingsHelper.startThemeDetail((target as ThemeCardHolder).context, payload as ThemeDataBean)
            7 -> {
                val adapter = target as ThemeListAdapter
                val application = adapter.activity.application
                if (application is PrimeRateHost) {
                    if ((application as LauncherApplication).showPrimeRateDialog(adapter.activity)) {
                        return
                    }
                }
                val theme = payload as ThemeDataBean
                // A downloaded theme opens in preview; otherwise the bean travels to
                // ThemeDownloadActivity as the "theme_data" extra.
                if (theme.downloaded) {
                    ThemePreviewStarter.startPreview(adapter.activity, theme)
                } else {
                    val intent = Intent(adapter.activity, ThemeDownloadActivity::class.java)
                    intent.putExtra("theme_data", theme)
                    // Assigning flags replaces any flags already on the intent.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    adapter.activity.startActivity(intent)
                }
            }
            8 -> {
                val t = target as WallpaperFeedAdapter
                val applicationContext = t.activity.applicationContext
                // The gate is the same as in action 1, written inverted: navigation happens when
                // the application is no PrimeRateHost or when its dialog returns false, and
                // short-circuiting skips the dialog in the first case.
                if (applicationContext !is PrimeRateHost
                    || !(applicationContext as LauncherApplication).showPrimeRateDialog(t.activity)
                ) {
                    WallpaperNavigator.jumpTo(t.activity, payload as WallpaperItem3)
                }
            }
            else -> {
                // Every action outside 0 to 8 lands here; target must be a Context, and the
                // payload's widgetId and name select the frame to edit.
                val info = payload as LandeTiaHostView
                CollectionUtils.startFrameEdit(target as Context, info.widgetId, info.name)
            }
        }
    }
}
