/*
 * Handles taps on launcher controls, each listener bound to one action code that picks its branch
 * in onClick. Code 0 tidies the current workspace page: it alternates between the workspace's own
 * tidy routine and a local pass that animates icons, folders and shortcut-style widgets toward the
 * last free cells, then saves their positions. Code 1 creates a folder from the dragged views.
 * Codes 2 to 6 post a delayed runnable on the window's handler. Code 7 opens search, and any other
 * code starts voice input. All state shared with other code lives on the Launcher.
 */
package com.model.s.launcher

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.dalnorio.lib.base.ShortcutStyleWidgetView
import com.model.s10.launcher.R

internal class ActionClickListener(private val mLauncher: Launcher, val mAction: Int) : View.OnClickListener {
    /**
     * Each runnable is built once and then reused, so the removeCallbacks call in onClick matches
     * the instance that was posted earlier.
     */
    private val mShowSearchBarClingRunnable: Runnable by lazy { ClingRunnable(this, 15) }
    private val mShowWeatherClingRunnable: Runnable by lazy { ClingRunnable(this, 16) }
    private val mSaveWidgetClingRunnable: Runnable by lazy { ActionRunnable(this, 0) }
    private val mShowBlueprintClingRunnable: Runnable by lazy { ClingRunnable(this, 17) }
    private val mShowNoticeClingRunnable: Runnable by lazy { ClingRunnable(this, 18) }

    override fun onClick(v: View) {
        when (mAction) {
            0 -> {
                // The tidy action does nothing unless the overview drag-page tip is showing.
                if (mLauncher.mOverviewDragPageTip.visibility == View.VISIBLE) {
                    // The flag makes taps alternate: a true flag runs the workspace routine and
                    // clears it, and a false flag runs the pass below and sets it.
                    if (mLauncher.tidyShakeFlags[0]) { // 左上↑↓
                        mLauncher.mWorkspace.tidyByShakeLeftUp()
                        mLauncher.tidyShakeFlags[0] = false
                    } else { // move items towards the last vacant cells of the page
                        val workspace: Workspace = mLauncher.mWorkspace
                        val cellLayout: CellLayout? = workspace.getChildAt(workspace.mCurrentPage) as CellLayout?
                        if (cellLayout != null && cellLayout.getChildAt(0) is ShortcutAndWidgetContainer) {
                            // If the page has no free 1x1 cell, nothing can move, so the user gets
                            // the out-of-space toast instead.
                            val hasVacant = cellLayout.findCellForSpan(1, 1, null)
                            if (hasVacant) {
                                val views = cellLayout.allChildInReadingOrder
                                var totalDuration = 0
                                var duration = 30.0f
                                // Walking reading order backwards moves the items nearest the end
                                // of the page first, which leaves earlier cells free for the items
                                // handled after them.
                                for (i in views.indices.reversed()) {
                                    val v = views[i]
                                    // Other children are skipped and keep their cells.
                                    if (v is BubbleTextView || v is FolderIcon || v is ShortcutStyleWidgetView) {
                                        val vacant = intArrayOf(-1, -1)
                                        val lp = v.getLayoutParams() as CellLayout.LayoutParams
                                        val itemInfo: ItemInfo = v.getTag() as ItemInfo
                                        val spanX = itemInfo.spanX
                                        val spanY = itemInfo.spanY
                                        // The occupancy grid is read again for each item, so every
                                        // search sees the grid as it stands at that point in the
                                        // loop.
                                        val mOccupied = cellLayout.mOccupied
                                        run {
                                            // search from the bottom-right corner for the first vacant cell
                                            var x = cellLayout.mCountX - (spanX - 1)
                                            // The scan starts at the lowest row where the span
                                            // still fits and runs right to left, then upward. For
                                            // example, on a 4x5 grid a 1x1 item starts at column
                                            // 3, row 4, and a 2x2 item starts at column 2, row 3.
                                            var y = cellLayout.mCountY - (spanY - 1) - 1
                                            var vacantCellFound = false
                                            while (y >= 0 && !vacantCellFound) {
                                                x = cellLayout.mCountX - (spanX - 1) - 1
                                                while (x >= 0 && !vacantCellFound) {
                                                    var cellOccupied = false
                                                    for (occX in 0 until spanX) {
                                                        for (occY in 0 until spanY) {
                                                            // A position counts as free only if every cell
                                                            // covered by the item's span is unoccupied.
                                                            if (mOccupied[x + occX][y + occY]) {
                                                                cellOccupied = true
                                                                break
                                                            }
                                                        }
                                                        if (cellOccupied) break
                                                    }
                                                    if (!cellOccupied) {
                                                        vacant[0] = x
                                                        vacant[1] = y
                                                        vacantCellFound = true
                                                    }
                                                    x--
                                                }
                                                y--
                                            }
                                            // Cells are flattened to a reading-order index, x + y
                                            // * mCountX. On a 4-column grid, cell (3,4) gives 19
                                            // and cell (1,0) gives 1. If no free position was
                                            // found, vacant stays (-1,-1) and the index is -5,
                                            // which the next check rejects.
                                            val targetPos: Int = vacant[0] + vacant[1] * cellLayout!!.mCountX
                                            val currentPos: Int = lp.cellX + lp.cellY * cellLayout!!.mCountX
                                            // Items only move toward the end of the page, never
                                            // backward.
                                            if (targetPos >= 0 && targetPos > currentPos) {
                                                cellLayout!!.animateChildToPosition(v, vacant[0], vacant[1], 150, totalDuration, true, true)
                                                // Start delays pile up while each step shrinks by
                                                // 10%, so the moves ripple: the delays are 0, 30, 57
                                                // and then 81 ms (57 + 27, then 81.3 truncated to
                                                // 81).
                                                totalDuration = (totalDuration + duration).toInt()
                                                // Items flagged here are the ones the database
                                                // update after the loop persists.
                                                itemInfo.requiresDbUpdate = true
                                                duration = (duration * 0.9).toFloat()
                                            }
                                        }
                                    }
                                }
                                workspace.updateItemLocationsInDatabase(cellLayout)
                            } else {
                                Toast.makeText(workspace.mLauncher, R.string.out_of_space, Toast.LENGTH_SHORT).show()
                            }
                        }
                        // The flag is set even when the page was unsuitable or had no room, so the
                        // next tap still runs the workspace routine.
                        mLauncher.tidyShakeFlags[0] = true
                    }
                }
            }
            1 -> {
                if (mLauncher.mOverviewCreateFolderTip.visibility == View.VISIBLE && mLauncher.folderCreatorHelper != null) {
                    if (mLauncher.folderCreatorHelper!!.isEnableCreateFolder(-1, true)) {
                        mLauncher.mWorkspace.createFolderWithDragviews()
                    }
                }
            }
            2 -> {
                val showSearchBarClingRunnable: Runnable = mShowSearchBarClingRunnable
                val activity: Activity = mLauncher
                // Removing the pending post first means repeated taps within the delay leave only
                // one scheduled run.
                activity.window.decorView.handler.removeCallbacks(showSearchBarClingRunnable)
                activity.window.decorView.handler.postDelayed(showSearchBarClingRunnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            3 -> {
                val showWeatherClingRunnable: Runnable = mShowWeatherClingRunnable
                val activity: Activity = mLauncher
                activity.window.decorView.handler.removeCallbacks(showWeatherClingRunnable)
                activity.window.decorView.handler.postDelayed(showWeatherClingRunnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            4 -> {
                val saveWidgetClingRunnable: Runnable = mSaveWidgetClingRunnable
                val activity: Activity = mLauncher
                activity.window.decorView.handler.removeCallbacks(saveWidgetClingRunnable)
                activity.window.decorView.handler.postDelayed(saveWidgetClingRunnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            5 -> {
                val showBlueprintClingRunnable: Runnable = mShowBlueprintClingRunnable
                val activity: Activity = mLauncher
                activity.window.decorView.handler.removeCallbacks(showBlueprintClingRunnable)
                activity.window.decorView.handler.postDelayed(showBlueprintClingRunnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            6 -> {
                val showNoticeClingRunnable: Runnable = mShowNoticeClingRunnable
                val activity: Activity = mLauncher
                activity.window.decorView.handler.removeCallbacks(showNoticeClingRunnable)
                activity.window.decorView.handler.postDelayed(showNoticeClingRunnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            // Code 7 opens search, and every other unmatched code starts voice input.
            7 -> mLauncher.onSearchRequested()
            else -> mLauncher.startVoice()
        }
    }

}
