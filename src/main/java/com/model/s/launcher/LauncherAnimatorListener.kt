/*
 * Reacts to the start and end of folder animations, with the mode fixed at construction choosing
 * the behaviour and the casts applied to fi and cl. In mode 0, the start may move the folder
 * preview off its first page and then takes an image of the icon. In mode 0, the end clears the
 * leave-behind marker, removes the overlay view and shows the icon again. Mode 1 removes the
 * folder icon and deletes the folder's contents from the database when the animation ends. Any
 * other mode hides fi and finishes the folder transition.
 */
package com.model.s.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class LauncherAnimatorListener(
  private val launcher: Launcher,
  private val fi: View,
  private val cl: Any?,
  val mode: Int) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator) {
    when (this.mode) {
      0 -> {
        // In mode 0, cl must be a ViewGroup or null; a null cl ends the callback before the
        // overlay is removed or the icon is made visible.
        val parent = this.cl as ViewGroup? ?: return

        if (parent is CellLayout) {
          parent.clearFolderLeaveBehind()
        } else {
          // When the direct parent is not a CellLayout, the CellLayout holding the leave-behind
          // marker is looked for two levels higher in the view hierarchy.
          val targetParent = parent.parent.parent as ViewGroup?
          if (targetParent != null && targetParent is CellLayout) {
            (targetParent as CellLayout).clearFolderLeaveBehind()
          }
        }

        Launcher.getOverlayGroup(this.launcher).removeView(Launcher.getOverlayView(this.launcher))
        (this.fi as FolderIcon).visibility = View.VISIBLE
      }

      1 -> {
        // Removes fi from the cell layout the workspace reports as its parent, then deletes the
        // contents of the folder described by cl, which must be a FolderInfo in mode 1.
        this.launcher.mWorkspace.getParentCellLayoutForView(this.fi as FolderIcon).removeView(this.fi)
        LauncherModel.deleteFolderContentsFromDatabase(this.launcher, this.cl as FolderInfo)
      }

      else -> {
        // Hides fi, reports the end of the transition to both fi and cl, then finishes the folder
        // transition and refreshes the apps page scroll.
        this.fi.visibility = View.GONE
        this.launcher.dispatchOnLauncherTransitionEnd(this.fi, true, true)
        this.launcher.dispatchOnLauncherTransitionEnd(this.cl as View, true, true)
        Launcher.finishFolderTransition(this.launcher)
        this.launcher.mAppsCustomizeContent.updateCurrentPageScroll()
      }
    }
  }

  override fun onAnimationStart(animation: Animator) {
    when (this.mode) {
      0 -> {
        // Only the three grid preview styles take the page-aware path; any other provider goes
        // straight to the icon snapshot below.
        if ((fi as FolderIcon).mPreviewProvider is FolderPreviewStyleProvider.FolderPreviewStyleGrid3Provider
          || fi.mPreviewProvider is FolderPreviewStyleProvider.FolderPreviewStyleGrid2x3Provider
          || fi.mPreviewProvider is FolderPreviewStyleProvider.FolderPreviewStyleGrid2Provider
        ) {
          if (Utilities.IS_IOS_LAUNCHER) {
            val mFolderPagedView = fi.mFolder.mFolderPagedView
            // Runs only when the folder's paged view exists and is not on page 0; on the first
            // page the preview is left as it is.
            if (mFolderPagedView != null
              && mFolderPagedView.mCurrentPage != 0
            ) {
              if (mFolderPagedView.currentCellLayout.getChildAt(0) is ShortcutAndWidgetContainer) {
                val shortcutAndWidgetContainer = fi.mFolder.mFolderPagedView.currentCellLayout.getChildAt(0) as ShortcutAndWidgetContainer
                val cellsCount = shortcutAndWidgetContainer.childCount
                // The shared static list is created on first use and cleared otherwise, so
                // afterwards it holds exactly the current page's children in their order.
                if (FolderPreviewStyleProvider.mCurrentPageView == null) {
                  FolderPreviewStyleProvider.mCurrentPageView = ArrayList()
                } else {
                  FolderPreviewStyleProvider.mCurrentPageView.clear()
                }
                for (m in 0 until cellsCount) {
                  FolderPreviewStyleProvider.mCurrentPageView.add(shortcutAndWidgetContainer.getChildAt(m))
                }
              }

              // The first-page flag is cleared before the slide-away animation is started on the
              // matching provider type.
              fi.mPreviewProvider.isFirstPage = false
              if (fi.mPreviewProvider is FolderPreviewStyleProvider.FolderPreviewStyleGrid3Provider) {
                (fi.mPreviewProvider as FolderPreviewStyleProvider.FolderPreviewStyleGrid3Provider).animateSlideAwayCurrent(true)
              } else if (fi.mPreviewProvider is FolderPreviewStyleProvider.FolderPreviewStyleGrid2x3Provider) {
                (fi.mPreviewProvider as FolderPreviewStyleProvider.FolderPreviewStyleGrid2x3Provider).animateSlideAwayCurrent(true)
              } else if (fi.mPreviewProvider is FolderPreviewStyleProvider.FolderPreviewStyleGrid2Provider) {
                (fi.mPreviewProvider as FolderPreviewStyleProvider.FolderPreviewStyleGrid2Provider).animateSlideAwayCurrent(true)
              }
            }
          }
        }

        // Runs in mode 0 for every provider type, after any page handling above.
        this.launcher.copyFolderIconToImage(fi)
      }

      else -> super.onAnimationStart(animation)
    }
  }

}
