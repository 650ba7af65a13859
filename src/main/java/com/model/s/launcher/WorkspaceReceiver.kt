/*
 * Handles a broadcast according to the type chosen at construction, and target must be the class
 * that the branch casts to. Type 0 finishes adding a KK widget whose setup ran elsewhere. Each
 * recognized action reads the pending info stored in Workspace.mPendingAddKKWidgetInfo, adds it at
 * the drop target cell or lets addKKWidget choose a cell, and then clears it. Type 1 forwards
 * wallpaper changes, type 3 forwards library refreshes, and any type above 3 shows billing on a
 * PrimeActivityShow.
 */
package com.model.s.launcher

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import billing.CollectionUtils
import com.model.s.widget.rahmen.SelectPhotoHideActivity

internal class WorkspaceReceiver(private val target: KeyEvent.Callback, val type: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (type) {
            0 -> {
                if (intent != null) {
                    val action = intent.action
                    // This action also opens SelectPhotoHideActivity with the same id, but only
                    // when addKKWidget reports success.
                    if (TextUtils.equals(action, "com.model.s..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO")) {
                        val id = intent.getIntExtra("widget_id", -1)
                        val isDropWidget = intent.getBooleanExtra("is_drop_widget", false)
                        val workspace = target as Workspace
                        // The id must equal the provider's next new item id, which
                        // DropItemRunnable sent when it opened the selector. For example, if the
                        // next id is 57 and the intent carries 57, the widget is added; a missing
                        // extra gives -1, nothing happens and the pending info stays in place.
                        if (id == LauncherAppState.getLauncherProvider().nextNewItemId.toInt()) {
                            val info = workspace.mPendingAddKKWidgetInfo
                            if (info != null) {
                                // A null cell is passed when the widget was not dropped, which
                                // leaves placement to addKKWidget.
                                val cell = if (isDropWidget) workspace.mLauncher.mWorkspace.mTargetCell else null
                                if (Workspace.addKKWidget(workspace, info.info, info, cell)) {
                                    val launcher = workspace.mLauncher
                                    val i = Intent()
                                    i.setComponent(ComponentName(launcher, SelectPhotoHideActivity::class.java))
                                    i.putExtra("widget_id", id)
                                    launcher.startActivity(i)
                                }
                                // The pending info is cleared whether or not the add succeeded, so
                                // a second broadcast with the same id adds nothing.
                                workspace.mPendingAddKKWidgetInfo = null
                            }
                        }
                    } else if (TextUtils.equals(action, "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                        val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                        // This action and the clock action read the drop flag from
                        // "extra_is_drop_widget", while the photo and search actions read
                        // "is_drop_widget".
                        val isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false)
                        val workspace = target as Workspace
                        if (id == LauncherAppState.getLauncherProvider().nextNewItemId.toInt()) {
                            val info = workspace.mPendingAddKKWidgetInfo
                            if (info != null) {
                                val cell = if (isDropWidget) workspace.mLauncher.mWorkspace.mTargetCell else null
                                Workspace.addKKWidget(workspace, info.info, info, cell)
                                workspace.mPendingAddKKWidgetInfo = null
                            }
                        }
                    } else if (TextUtils.equals(action, "action_clock_view_update")) {
                        // No id is compared here, so any clock update broadcast adds whatever
                        // widget is pending.
                        val isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false)
                        val workspace = target as Workspace
                        val info = workspace.mPendingAddKKWidgetInfo
                        if (info != null) {
                            val cell = if (isDropWidget) workspace.mLauncher.mWorkspace.mTargetCell else null
                            Workspace.addKKWidget(workspace, info.info, info, cell)
                            workspace.mPendingAddKKWidgetInfo = null
                        }
                    } else if (TextUtils.equals(action, "action_create_search_widget_view")) {
                        val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                        val isDropWidget = intent.getBooleanExtra("is_drop_widget", false)
                        val workspace = target as Workspace
                        if (id == LauncherAppState.getLauncherProvider().nextNewItemId.toInt()) {
                            val cell = if (isDropWidget) workspace.mLauncher.mWorkspace.mTargetCell else null
                            val info = workspace.mPendingAddKKWidgetInfo
                            if (info != null) {
                                Workspace.addKKWidget(workspace, info.info, info, cell)
                                workspace.mPendingAddKKWidgetInfo = null
                            }
                        }
                    }
                }
            }
            // For types 1 and 3 a null intent throws NullPointerException; types 0 and 2 and the
            // default branch ignore a null intent.
            1 -> if (TextUtils.equals(intent!!.action, Intent.ACTION_WALLPAPER_CHANGED)) {
                (target as LauncherKKWidgetHostView).onWallpaperChange()
            }
            2 -> if (intent != null && TextUtils.equals(intent.action, "com.model.s10.launcher.LauncherSetting.ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW") &&
                intent.getBooleanExtra("extra_boolean", false)) {
                target as LauncherSetting
            }
            3 -> if (TextUtils.equals(intent!!.action, "action_refresh_library")) {
                OSAppLibraryLayout.refresh(target as OSAppLibraryLayout)
            }
            else -> {
                // Billing is shown only when the activity's billing manager is set.
                if (intent != null) {
                    val activity = target as PrimeActivityShow
                    if (activity.mBillingManager != null) {
                        CollectionUtils.showBilling(activity, activity.mBillingManager!!)
                    }
                }
            }
        }
    }
}
