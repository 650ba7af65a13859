/*
 * Serves as one listener for several unrelated callbacks, each of which casts the single target to
 * the type it expects. The expected types are a package name string, a WorkspaceFolderAction, an
 * AppsCustomizePagedView, a LauncherLoadingTermsView or a LauncherSetting. A callback invoked on
 * an instance built with a different target throws ClassCastException, so each instance works only
 * for the interface that matches its target.
 */
package com.model.s.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.search.view.RippleView
import com.model.s.launcher.guide.QuickSettingActivity
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.setting.sub.CustomPreference
import com.model.s.launcher.widget.QuickAction
import com.model.s10.launcher.R
import app.thread.ThreadPools

internal class WorkspaceListener(private val target: Any) :
    ui.RippleCompleteListener,
    OnAlarmListener,
    app.ticker.RippleCompleteListener,
    LauncherModel.ItemInfoFilter,
    CustomPreference.OnPreferenceVisibleListener,
    QuickAction.onActionListener {

    /**
     * Matches items whose component belongs to the package held as target; the folder and item
     * info are ignored.
     */
    override fun filterItem(folderInfo: FolderInfo?, itemInfo: ItemInfo?, componentName: ComponentName): Boolean {
        return componentName.packageName == target as String
    }

    /**
     * Action codes 121, 122 and 128 expand the folder icon with modes 0, 1 and 3; any other code
     * does nothing.
     */
    override fun onActionClick(view: View, action: Int, extra: Any?) {
        val folderAction = target as WorkspaceFolderAction
        when (action) {
            121 -> (folderAction.view as FolderIcon).expandFolder(0)
            122 -> (folderAction.view as FolderIcon).expandFolder(1)
            128 -> (folderAction.view as FolderIcon).expandFolder(3)
        }
    }

    override fun onAlarm() {
        (target as AppsCustomizePagedView).completeDragExit()
    }

    /**
     * The steps run in this order: queue ActionRunnable on the thread pool, open quick settings or
     * bind common apps depending on the launcher flag, post FolderIconRunnable to the current
     * thread's looper, mark the welcome run done, then queue ClingRunnable.
     */
    override fun onComplete(rippleView: RippleView) {
        ThreadPools.execute(ActionRunnable(this, 2))

        if (Utilities.IS_XDROID_LAUNCHER || Utilities.IS_LOVER_LAUNCHER || Utilities.IS_OS14_LAUNCHER) {
            val terms = target as LauncherLoadingTermsView
            val activity = LauncherLoadingTermsView.getHostActivity(terms)
            activity.startActivity(Intent(activity, QuickSettingActivity::class.java))
        } else if (Utilities.IS_IOS_LAUNCHER) {
            val terms = target as LauncherLoadingTermsView
            val launcher = LauncherLoadingTermsView.getHostActivity(terms) as Launcher
            launcher.bindIOSCommonApps()
        }

        Handler().postDelayed(FolderIconRunnable(this, 10), 0)
        SettingData.setIsFirstRunWelcome((target as LauncherLoadingTermsView).context, false)
        ThreadPools.execute(ClingRunnable(this, 20))
    }

    override fun onPreferenceVisible() {
        val launcherSetting = target as LauncherSetting
        val imageView = ImageView(launcherSetting)
        val themePackage = SettingData.getThemePackageName(launcherSetting)
        try {
            // The built-in theme package names use the app's own launcher icon, and any other
            // theme shows the icon of that installed package.
            if (TextUtils.equals(themePackage, "com.model.s10.launcher.androidL") ||
                TextUtils.equals(themePackage, "native") ||
                TextUtils.equals(themePackage, "com.model.s10.launcher.colortheme") ||
                TextUtils.equals(themePackage, "com.model.s10.launcher")) {
                imageView.setImageResource(R.mipmap.ic_launcher_home)
            } else {
                imageView.setImageDrawable(launcherSetting.packageManager.getApplicationIcon(themePackage))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        LauncherSetting.getPrefIconTheme(launcherSetting).setWidgetLayout(imageView)
    }

    /**
     * The follow-up runs 100 ms after the ripple completes and is posted on the ripple view
     * itself.
     */
    override fun onComplete(rippleView: com.welrovan.theme.store.RippleView) {
        rippleView.postDelayed(RippleViewRunnable(0, this, rippleView), 100)
    }
}
