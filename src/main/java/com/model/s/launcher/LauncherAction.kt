/*
 * Runs one of several launcher tasks, chosen by action. Most branches call a single Launcher or
 * model method. Branches 7 and 8 rearrange desktop icons by writing new screen, cellX and cellY
 * values straight into the favorites table through the content resolver. Both fill cells page by
 * page from the screen at page index 1, use queryCovering to skip cells under wide rows, and add
 * screens ranked by nextScreenRank when a page fills. Branch 7 ends by starting ClingAction(this,
 * 13) on a new thread, and branch 8 ends by killing the process.
 */
package com.model.s.launcher

import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.os.Process
import android.view.ViewGroup
import com.umeng.analytics.MobclickAgent
import java.util.Collections

class LauncherAction(private val launcher: Launcher, val action: Int) : java.lang.Runnable {
    override fun run() {
        // Values 0 to 9 each have their own branch; every other value, such as 10 or -1, falls
        // through to the display-cutout branch at the end.
        when (action) {
            0 -> {
                val workspace = launcher.mWorkspace
                // Branches 7 and 8 use mWorkspace without a check; this branch skips quietly when
                // it is null.
                if (workspace != null) {
                    workspace.buildPageHardwareLayers()
                }
            }
            1 -> {
                launcher.bindWidgetsModel(launcher.mWidgetsModel)
            }

            2 -> launcher.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            3 -> launcher.recreate()

            4 -> {
                launcher.bindCommonItems(LauncherProvider.mCommonFavorite)
                Launcher.getModel(launcher).verityApplication()
            }

            //处理chaye loading的view，级别较高，防止被别的view覆盖
            5 -> launcher.mChayeLoadingLayout.bringToFront()
            6 -> {
                // Umeng is notified before killProcess, because nothing on this process runs after
                // that call.
                MobclickAgent.onKillProcess(launcher.applicationContext)
                Process.killProcess(Process.myPid())
            }

            //整理图标（全部和部分）
            7 -> {//整理全部图标
                val uri = LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION
                val contentResover = launcher.contentResolver
                // Items on the screen of page index 0 stay where they are; placement starts at
                // page index 1.
                val lastScreenId = launcher.mWorkspace.getScreenIdForPageIndex(0)
                // Grid size from the device profile; a running position maps to cellX = position %
                // countX and cellY = position / countX.
                val countX = launcher.deviceProfile.numColumns.toInt()
                val countY = launcher.deviceProfile.numRows.toInt()
                //遍历图标
                val workspaceItems = LauncherModel.sBgDataModel.workspaceItems

                val dragItems = java.util.ArrayList<ItemInfo>()
                val folders = java.util.ArrayList<ItemInfo>()

                val existItems = ArrayList<ItemInfo>()
                val sameItems = ArrayList<ItemInfo>()

                // Walks backwards so that removing the current item leaves the unvisited lower
                // indices in place. Shortcuts and every folder's contents enter existItems before
                // the page-0 and hotseat filter, so apps on page 0, in the hotseat or inside any
                // folder count as already present.
                for (i in workspaceItems.indices.reversed()) {
                    val item = workspaceItems[i]
                    if (item is ShortcutInfo) {
                        val shortcutItem = item as ShortcutInfo
                        existItems.add(shortcutItem)
                    } else if (item is com.model.s.launcher.FolderInfo) {
                        val foldItem = item as FolderInfo
                        existItems.addAll(foldItem.contents)
                    }

                    // Page-0 and hotseat items are left out of the move. Folders elsewhere go to
                    // folders to be taken apart, and every other item left in workspaceItems is
                    // moved.
                    if (item.screenId == lastScreenId || item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT.toLong()) {
                        workspaceItems.remove(item)
                        continue
                    } else {
                        if (item is FolderInfo) {
                            folders.add(item)
                            workspaceItems.remove(item)
                        }
                    }
                }

                // Each drawer app becomes a ShortcutInfo; the cast requires every mDrawerShowApps
                // entry to be an AppInfo.
                val appList = java.util.ArrayList<ItemInfo>()
                for (info in launcher.mDrawerShowApps) {
                    appList.add(ShortcutInfo(info as AppInfo))
                }

                // An app counts as present when an existing shortcut has the same non-null
                // component. Matches are collected and removed after the loop because removing
                // them while iterating appList would throw ConcurrentModificationException.
                for (info in appList) {
                    for (existItem in existItems) {
                        if (existItem is ShortcutInfo) {
                            var sameItem = false
                            if (existItem.intent != null && existItem.intent.component != null) {
                                val shortcutInfo = info as ShortcutInfo
                                if (shortcutInfo.intent.component != null && shortcutInfo.intent.component == existItem.intent.component) {
                                    sameItem = true
                                }
                            }

                            if (sameItem) {
                                sameItems.add(info)
                                break
                            }
                        }
                    }
                }
                appList.removeAll(sameItems)

                // Each app not yet on the desktop gets a desktop application row now; the
                // placement loop below then moves it by id along with the other items.
                for (info in appList) {
                    info.container = LauncherSettings.Favorites.CONTAINER_DESKTOP.toLong()
                    info.itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION
                    LauncherModel.addItemToDatabase(
                        launcher,
                        info,
                        LauncherSettings.Favorites.CONTAINER_DESKTOP.toLong(),
                        1,
                        0,
                        0
                    )
                }

                // Each folder is taken apart: its shortcuts switch to the desktop container and
                // join dragItems, and the folder's own row is deleted.
                for (i in folders.indices) {
                    val itemInfo = folders[i]
                    val folderInfo = itemInfo as FolderInfo
                    for (j in folderInfo.contents.indices) {
                        val shortcutInfo = folderInfo.contents[j]
                        shortcutInfo.container = LauncherSettings.Favorites.CONTAINER_DESKTOP.toLong()
                        dragItems.add(shortcutInfo)
                    }
                    LauncherModel.deleteItemFromDatabase(launcher, itemInfo)
                }
                // dragItems now holds folder contents, the remaining workspace items and the new
                // apps; the name sort below sets their final order.
                dragItems.addAll(workspaceItems)
                dragItems.addAll(appList)

                //插屏幕
                var targetId = launcher.mWorkspace.getScreenIdForPageIndex(1)
                // With nothing to place, no screen is added and no row changes, but
                // ClingAction(this, 13) still starts.
                if (dragItems.size > 0) {
                    Collections.sort(
                        dragItems,
                        LauncherModel.getAppNameComparator()
                    )
                    // position counts cells on the current target page and carries from one item
                    // to the next; it resets to 0 only when a new screen is added.
                    var position = 0
                    for (i in dragItems.indices) {
                        var cellX: Int
                        var cellY: Int
                        var cursor: Cursor
                        //跳过被widget占用的格子
                        do {
                            // A page holds countX*countY cells, one row fewer when
                            // IS_IOS_LAUNCHER: a 4x5 grid gives 20 or 16. When the page is full, a
                            // screen with id targetId+1, ranked right after targetId, is inserted
                            // and counting restarts at 0.
                            if (position >= (if (Utilities.IS_IOS_LAUNCHER) countX * (countY - 1) else countX * countY)) {
                                val cvScreen = ContentValues()
                                val addScreenId = targetId + 1
                                cvScreen.put("_id", addScreenId)
                                cvScreen.put("screenRank", nextScreenRank(targetId))
                                contentResover.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, cvScreen)
                                targetId = addScreenId
                                position = 0
                            }
                            // Example with countX 4: position 6 gives cellX 2 and cellY 1.
                            cellX = position % countX
                            cellY = position / countX
                            // If a row of type 5, 2, -4 or -2 covers this cell, position jumps
                            // past its right edge and the check repeats. This can run past the page end,
                            // and the full-page check then opens a new screen.
                            cursor = queryCovering(targetId, cellX, cellY)
                            var occupied = false
                            // Only the first covering row is checked; a cell covered by any other
                            // type, such as a shortcut, counts as free.
                            if (cursor.moveToNext()) {
                                val itemType = cursor.getInt(cursor.getColumnIndexOrThrow("itemType"))
                                occupied = itemType == LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET || itemType == LauncherSettings.Favorites.ITEM_TYPE_FOLDER || itemType == -4 || itemType == -2
                            }
                            if (occupied) {
                                // Moves position just past the covering row's right edge. Example:
                                // a widget at cellX 0 with spanX 4 covering cell (1, 0) moves
                                // position from 1 to 1 + 0 + 4 - 1 = 4, the first cell of the next
                                // row.
                                position += cursor.getInt(cursor.getColumnIndexOrThrow("cellX")) + cursor.getInt(cursor.getColumnIndexOrThrow("spanX")) - cellX//该方法可以获得该widget占几格
                                // This close runs only when the loop repeats; the final cursor is
                                // closed after the update below.
                                cursor.close()
                            }
                        } while (occupied)
                        val cv = ContentValues()
                        cv.put("screen", targetId)
                        cv.put("cellX", cellX)
                        cv.put("cellY", cellY)
                        // A container of 0 is not written, so the row keeps its stored container;
                        // folder contents carry the desktop container set above.
                        if (dragItems[i].container != 0L) {
                            cv.put("container", dragItems[i].container)
                        }
                        // Rows are matched by item id; the in-memory screenId, cellX and cellY of
                        // the ItemInfo are not changed here.
                        contentResover.update(uri, cv, "_id= ?", arrayOf(dragItems[i].id.toString()))
                        cursor.close()
                        position++
                    }
                }
                Thread(ClingAction(this, 13)).start()
            }
            // Uses the same placement as branch 7, except that folders stay intact and are placed
            // first, sorted by name, and no drawer apps are added.
            8 -> {
                //重新整理图标，文件夹排在前面
                val uri = LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION
                val contentResover = launcher.contentResolver
                val lastScreenId = launcher.mWorkspace.getScreenIdForPageIndex(0)
                val countX = launcher.deviceProfile.numColumns.toInt()
                val countY = launcher.deviceProfile.numRows.toInt()
                //遍历图标
                val workspaceItems = LauncherModel.sBgDataModel.workspaceItems
                // A copy, so the filtering below leaves the model's workspaceItems list unchanged.
                val dragItems = java.util.ArrayList<ItemInfo>(workspaceItems)


                val folders = java.util.ArrayList<ItemInfo>()

                // The backward walk keeps indices valid while page-0 and hotseat items are dropped
                // and folders move to folders.
                for (item in dragItems.indices.reversed()) {
                    val info = dragItems[item]
                    if (info.screenId == lastScreenId || info.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT.toLong()) {
                        dragItems.remove(info)
                        continue
                    } else {
                        if (info is FolderInfo) {
                            folders.add(info)
                            dragItems.remove(info)
                        }
                    }
                }

                Collections.sort(
                        folders,
                        LauncherModel.getAppNameComparator()
                )


                //插屏幕
                var targetId = launcher.mWorkspace.getScreenIdForPageIndex(1)
                // position and targetId are shared by the folder loop and the icon loop, so loose
                // icons start in the cell after the last folder, on the same page.
                var position = 0
                for (i in folders.indices) {
                    var cellX: Int
                    var cellY: Int
                    var cursor: Cursor
                    //跳过被时钟widget占用的格子
                    do {
                        // Unlike branch 7, page capacity here is always countX * countY, with no
                        // IS_IOS_LAUNCHER adjustment; a 4 x 5 grid gives 20.
                        if (position >= countX * countY) {
                            val cvScreen = ContentValues()
                            val addScreenId = targetId + 1
                            cvScreen.put("_id", addScreenId)
                            cvScreen.put("screenRank", nextScreenRank(targetId))
                            contentResover.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, cvScreen)
                            targetId = addScreenId
                            position = 0
                        }
                        cellX = position % countX
                        cellY = position / countX
                        // queryCovering binds its arguments as text, and the CAST makes the
                        // computed cellX + spanX, which has no column affinity, compare as a
                        // number. Example: cell (2, 1) matches a row at cellX 1, spanX 2, cellY 0,
                        // spanY 2, since 1 <= 2 < 3 and 0 <= 1 < 2. A null cursor from the
                        // resolver throws at the !!.
                        cursor = queryCovering(targetId, cellX, cellY)
                        // Folders skip only cells covered by type 5. Loose icons below also
                        // skip types 2, -4 and -2.
                        val occupied = cursor.moveToNext() && cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) == 5
                        if (occupied) {
                            position += cursor.getInt(cursor.getColumnIndexOrThrow("cellX")) + cursor.getInt(cursor.getColumnIndexOrThrow("spanX")) - cellX
                            cursor.close()
                        }
                    } while (occupied)

                    // Folders keep their container; only screen and cell are written.
                    val cv = ContentValues()
                    cv.put("screen", targetId)
                    cv.put("cellX", cellX)
                    cv.put("cellY", cellY)

                    contentResover.update(uri, cv, "_id= ?", arrayOf(folders[i].id.toString()))
                    cursor.close()
                    position++
                }


                // With no loose icons, the folder positions still stand and the process is still
                // killed.
                if (dragItems.size > 0) {
                    Collections.sort(
                            dragItems,
                            LauncherModel.getAppNameComparator()
                    )
                    for (i in dragItems.indices) {
                        var cellX: Int
                        var cellY: Int
                        var cursor: Cursor
                        //跳过被widget占用的格子
                        do {
                            if (position >= countX * countY) {
                                val cvScreen = ContentValues()
                                val addScreenId = targetId + 1
                                cvScreen.put("_id", addScreenId)
                                cvScreen.put("screenRank", nextScreenRank(targetId))
                                contentResover.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, cvScreen)
                                targetId = addScreenId
                                position = 0
                            }
                            cellX = position % countX
                            cellY = position / countX
                            cursor = queryCovering(targetId, cellX, cellY)
                            var occupied = false
                            if (cursor.moveToNext()) {
                                val itemType = cursor.getInt(cursor.getColumnIndexOrThrow("itemType"))
                                occupied = itemType == LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET || itemType == LauncherSettings.Favorites.ITEM_TYPE_FOLDER || itemType == -4 || itemType == -2
                            }
                            if (occupied) {
                                position += cursor.getInt(cursor.getColumnIndexOrThrow("cellX")) + cursor.getInt(cursor.getColumnIndexOrThrow("spanX")) - cellX//该方法可以获得该widget占几格
                                cursor.close()
                            }
                        } while (occupied)
                        val cv = ContentValues()
                        cv.put("screen", targetId)
                        cv.put("cellX", cellX)
                        cv.put("cellY", cellY)
                        if (dragItems[i].container != 0L) {
                            cv.put("container", dragItems[i].container)
                        }
                        contentResover.update(uri, cv, "_id= ?", arrayOf(dragItems[i].id.toString()))
                        cursor.close()
                        position++
                    }
                }

                // No in-memory item reflects the new rows; the process is killed right after the
                // writes.
                MobclickAgent.onKillProcess(launcher)
                Process.killProcess(Process.myPid())
            }

            9 -> {
                // A blur layer goes over the workspace before SettingChooseActivity opens; its
                // result returns under request code 616.
                launcher.addBlurWorkspace(0)
                launcher.startActivityForResult(Intent(launcher,SettingChooseActivity::class.java),616)
            }
            else -> {
                // Both Exception and Error are caught. rootWindowInsets is null before the view is
                // attached, and getDisplayCutout exists only from API 28, so older platforms raise
                // NoSuchMethodError. On any failure the spacer keeps its height.
                try {
                    val cutout = launcher.window.decorView.rootWindowInsets.displayCutout
                    if (cutout != null) {
                        val inset = cutout.safeInsetTop
                        // A zero inset means no cutout reaches into the top edge, so the spacer is
                        // left alone.
                        if (inset > 0) {
                            val statusBarSpacer = Launcher.getStatusBarSpacer(launcher)
                            val lp = statusBarSpacer.layoutParams as ViewGroup.MarginLayoutParams
                            // The height is set on the existing params object, and the drag
                            // layer's requestLayout makes it take effect.
                            lp.height = inset
                            Launcher.getDragLayer(launcher).requestLayout()
                        }
                    }
                } catch (e: Exception) {
                } catch (e: Error) {
                }
            }
        }
    }

    /** The favorites row whose cells cover (cellX, cellY) on the screen with this id, if any. */
    private fun queryCovering(screenId: Long, cellX: Int, cellY: Int): Cursor =
        launcher.contentResolver.query(LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION, null,
                "screen= ? and cellX <= CAST(? AS INTEGER) and cellX + spanX > CAST(? AS INTEGER) and cellY <= CAST(? AS INTEGER) and cellY + spanY > CAST(? AS INTEGER)",
                arrayOf(screenId.toString(), cellX.toString(), cellX.toString(), cellY.toString(), cellY.toString()), null)!!

    /** A new screen goes right after the screen with this id, so it takes that screen's rank + 1. */
    private fun nextScreenRank(screenId: Long): Long {
        // If no screen row has this id, the id itself becomes the rank. Example: screen 5 at rank
        // 2 gives 3; an unknown screen 5 gives 5.
        var rank = screenId
        // use closes the cursor; a null cursor or no row leaves rank at its fallback.
        launcher.contentResolver.query(LauncherSettings.WorkspaceScreens.CONTENT_URI, arrayOf("screenRank"),
                "_id = ?", arrayOf(screenId.toString()), null)?.use { if (it.moveToNext()) rank = it.getLong(0) + 1 }
        return rank
    }
}
