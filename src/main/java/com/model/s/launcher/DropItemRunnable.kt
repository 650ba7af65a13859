/*
 * Finishes a workspace drop by adding the pending item according to its item type. Type 4 goes to
 * the launcher's app widget add path, type 1 to the shortcut path, and type 5 to the KK widget
 * path. For type 5, an item that is not already a PendingAddKKWidgetInfo is wrapped in a new one
 * that copies the dragged item's spans, and its widget id then picks the action. Several ids store
 * that wrapper in workspace.mPendingAddKKWidgetInfo and open a setup screen or send a broadcast;
 * WorkspaceReceiver later finishes the add when the result arrives. Any other item type throws
 * IllegalStateException.
 */
package com.model.s.launcher

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.midelor.freestyle.FreeStyleSelectStyleActivity
import com.model.s.launcher.util.UIUtil
import com.model.s.launcher.widget.PendingAddWidgetInfo
import com.model.s.widget.clock.ClockSettingActivity
import com.model.s.widget.rahmen.SelectRahmenActivity
import event.AppUtils

/**
 * Holds the drop destination and the dragged item; the target cell is not captured here but read
 * from workspace.mTargetCell when run() executes.
 */
internal class DropItemRunnable(
    private val workspace: Workspace,
    private val pendingInfo: PendingAddItemInfo,
    private val item: ItemInfo,
    private val container: Long,
    private val screenId: Long
) : Runnable {

    override fun run() {
        when (pendingInfo.itemType) {
            // The span array is built from the dragged item rather than from pendingInfo, and the
            // same holds for every add path below.
            4 -> workspace.mLauncher.addAppWidgetFromDrop(
                pendingInfo as PendingAddWidgetInfo, container, screenId, workspace.mTargetCell,
                intArrayOf(item.spanX, item.spanY)
            )
            // An item that already carries KK widget data is added directly; otherwise the cast at
            // the next branch needs a PendingAddWidgetInfo, and any other class throws
            // ClassCastException outside the try block.
            5 -> if (pendingInfo is PendingAddKKWidgetInfo) {
                workspace.mLauncher.addKKWidgetFromDrop(
                    pendingInfo, container, screenId, workspace.mTargetCell,
                    intArrayOf(item.spanX, item.spanY)
                )
            } else {
                val info = (pendingInfo as PendingAddWidgetInfo).widgetInfo
                // The wrapper takes the widget info and the four span values from the dragged
                // item; nothing else is copied from pendingInfo.
                val kkInfo = PendingAddKKWidgetInfo()
                kkInfo.itemType = LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET
                kkInfo.info = info
                LauncherKKWidgetHost.getPreviewImage(info)
                kkInfo.itemType = LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET
                kkInfo.spanX = item.spanX
                kkInfo.spanY = item.spanY
                kkInfo.minSpanX = item.minSpanX
                kkInfo.minSpanY = item.minSpanY

                // Exceptions from any id branch, such as a failed cast or activity start, are
                // printed and swallowed, so a failed drop adds nothing and reports nothing to the
                // caller.
                try {
                    // Ids -1000, -1001 and -1002 only open a picker and add nothing here; the
                    // other ids either add at once or defer the add to a setup step.
                    when ((pendingInfo as PendingAddWidgetInfo).widgetInfo.appWidgetId) {
                        -1000 -> workspace.mLauncher.showWidgetsView(true)
                        -1001 -> workspace.mLauncher.pickActionInLowSdk()
                        -1002 -> UIUtil.showKKAction(workspace.mLauncher, workspace.mLauncher.mWorkspace)
                        // The pending info is stored before the space check, so when there is no
                        // room it stays set and no screen is opened.
                        8087 -> {
                            workspace.mPendingAddKKWidgetInfo = kkInfo
                            if (Workspace.hasSpace(workspace, item.spanX, item.spanY, item.minSpanX, item.minSpanY)) {
                                // The provider's next new item id is the token that
                                // WorkspaceReceiver compares with the returned "widget_id" extra
                                // before it adds the pending widget.
                                SelectRahmenActivity.start(workspace.mLauncher, LauncherAppState.getLauncherProvider().nextNewItemId.toInt(), true, true)
                            }
                        }
                        // Id 8089 and any unlisted id add the widget immediately at the target
                        // cell with no setup step.
                        8089 -> Workspace.addKKWidget(workspace, (pendingInfo as PendingAddWidgetInfo).widgetInfo, kkInfo, workspace.mTargetCell)
                        8091 -> {
                            workspace.mPendingAddKKWidgetInfo = kkInfo
                            if (Workspace.hasSpace(workspace, item.spanX, item.spanY, item.minSpanX, item.minSpanY)) {
                                val iconSize = AppUtils.dpToPx(48f, workspace.resources.displayMetrics)
                                FreeStyleSelectStyleActivity.start(workspace.mLauncher, LauncherAppState.getLauncherProvider().nextNewItemId.toInt(), iconSize)
                            }
                        }
                        8090 -> {
                            workspace.mPendingAddKKWidgetInfo = kkInfo
                            if (Workspace.hasSpace(workspace, item.spanX, item.spanY, item.minSpanX, item.minSpanY)) {
                                // This branch passes the fixed value 101 instead of the next item
                                // id, and WorkspaceReceiver's clock update action compares no id.
                                ClockSettingActivity.start(workspace.mLauncher, 101, true, true)
                            }
                        }
                        8081 -> {
                            workspace.mPendingAddKKWidgetInfo = kkInfo
                            if (Workspace.hasSpace(workspace, item.spanX, item.spanY, item.minSpanX, item.minSpanY)) {
                                // Setting the package limits delivery to that package;
                                // WorkspaceReceiver with type 0 handles this action and checks
                                // EXTRA_APPWIDGET_ID against the next item id.
                                val intent = Intent("action_create_search_widget_view")
                                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, LauncherAppState.getLauncherProvider().nextNewItemId.toInt())
                                intent.putExtra("is_drop_widget", true)
                                intent.`package` = "com.model.s10.launcher"
                                workspace.mLauncher.sendBroadcast(intent)
                            }
                        }
                        else -> Workspace.addKKWidget(workspace, (pendingInfo as PendingAddWidgetInfo).widgetInfo, kkInfo, workspace.mTargetCell)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Shortcuts are added from the component name alone; the dragged item's spans are not
            // passed.
            1 -> workspace.mLauncher.processShortcutFromDrop(
                pendingInfo.componentName, container, screenId, workspace.mTargetCell
            )
            else -> throw IllegalStateException("Unknown item type: " + pendingInfo.itemType)
        }
    }
}
