/*
 * Runs one of five deferred launcher jobs selected by mode: refreshing notification badges,
 * removing a child view, starting animators together, unbinding item lists, or showing a view and
 * then running another runnable.
 */
package com.model.s.launcher

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import com.model.s.launcher.notificationbadge.badge.PackageKey

/**
 * The mode picks the action and the casts of target and payload, so callers must pass
 * matching types.
 */
class LauncherRunnable : Runnable {

  val mode: Int

  private val target: Any?
  private val payload: Any?

  constructor(mode: Int, payload: Any?, target: Any?) {
    this.mode = mode
    this.payload = payload
    this.target = target
  }

  /**
   * Shorthand for the badge refresh: mode 0, with the launcher as target and the changed package
   * keys as payload.
   */
  constructor(launcher: Launcher, packageKeys: HashSet<*>) {
    this.target = launcher
    this.payload = packageKeys
    this.mode = 0
  }

  override fun run() {
    when (this.mode) {
      0 -> {
        val launcher = this.target as Launcher
        // Update the badges of the workspace items.
        val workspace = launcher.mWorkspace
        val targets = HashSet<ItemInfo>()
        val packageUserKey = PackageKey(null)
        // The first pass gives the collector the payload and an empty targets set, and the second
        // gives the applier the filled set, so the two calls must stay in this order.
        workspace.mapOverItems(true, WorkspaceBadgeCollector(packageUserKey, this.payload as HashSet<PackageKey>, targets))
        workspace.mapOverItems(false, WorkspaceBadgeApplier(workspace, targets))

        // all apps
        val allAppsView = launcher.mAppsCustomizeContent
        // The all-apps view repeats the same two passes with its own set and key, so its results
        // don't mix with the workspace pass.
        val targets2 = HashSet<ItemInfo>()
        val appsPackageUserKey = PackageKey(null)
        allAppsView.mapOverItems(true, AppsCustomizeBadgeCollector(appsPackageUserKey, this.payload as HashSet<PackageKey>, targets2))
        allAppsView.mapOverItems(false, AppsCustomizeBadgeApplier(allAppsView, targets2))
      }

      1 -> {
        // In mode 1, payload holds the parent and target the child to remove.
        val parent = this.payload as ViewGroup
        parent.removeView(this.target as View)
      }

      2 -> {
        val animatorSet = this.payload as AnimatorSet
        val animList = this.target as ArrayList<Animator>
        // target must be a list of Animator and payload the AnimatorSet; every animator in the
        // list starts at the same time.
        animatorSet.playTogether(animList)
        animatorSet.start()
      }

      3 -> {
        val workspaceItems = this.payload as ArrayList<ItemInfo>
        val appsItems = this.target as ArrayList<ItemInfo>

        for (item in workspaceItems) {
          // Workspace items are unbound first, then all-apps items, each list in full.
          item.unbind()
        }

        for (item in appsItems) {
          item.unbind()
        }
      }

      else -> {
        // Both values may be null: a null view is not shown, and a null runnable is not run.
        val view = this.payload as View?
        if (view != null) {
          view.visibility = View.VISIBLE
        }
        val runnable = this.target as Runnable?
        runnable?.run()
      }
    }
  }

}
