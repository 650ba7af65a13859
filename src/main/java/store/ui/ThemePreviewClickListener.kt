/*
 * Handles clicks on the theme preview screen, chosen by the action given at construction: 0 closes
 * the screen, 1 shows the shape configuration fragment, and any other value deletes the theme's
 * files and closes. Deletion removes the theme directory, the matching downloaded archive and,
 * when active, its icon color pack, then broadcasts an uninstall event inside this app.
 */
package store.ui

import android.content.Intent
import android.view.View
import com.welrovan.theme.store.ThemePreviewActivity
import com.lib.request.PrefUtils
import com.model.s10.launcher.R
import app.feed.ShapeConfigFragment
import files.FileUtils
import widget.FileUtil

class ThemePreviewClickListener(
    val activity: ThemePreviewActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }

            // Hides the customize and back buttons while the config fragment is visible; replace
            // swaps out any fragment already in config_container.
            1 -> {
                activity.binding.fragmentContainer.visibility = View.VISIBLE
                activity.binding.customizeButton.visibility = View.GONE
                activity.binding.backButton.visibility = View.GONE

                activity.fragment = ShapeConfigFragment()
                // The config is set before the commit, so the fragment has its theme data when it
                // is attached.
                activity.fragment!!.config = activity.themeUtil

                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.config_container, activity.fragment!!)
                    .commit()

            }

            else -> {
                // When fileRoot does not exist nothing is deleted or broadcast, but the activity
                // still finishes.
                if (activity.fileRoot.exists()) {
                    val parent = activity.fileRoot.parentFile
                    FileUtils.deleteQuietly(activity.fileRoot)
                    // also remove the downloaded archive of this theme
                    val files = parent?.listFiles()
                    if (files != null) {
                        for (file in files) {
                            // Names are compared with %20 read as a space and case-sensitively,
                            // e.g. My%20Theme.zip matches a root named My Theme; only the first
                            // match is deleted.
                            if (file.name.replace("%20", " ")
                                    .equals(activity.fileRoot.name + ".zip", false)
                            ) {
                                file.delete()
                                break
                            }
                        }
                    }

                    // The icon color pack is removed only when the wallpaper adapter is active and
                    // the color adapter has a non-empty pack name.
                    if (activity.themeUtil.wallpaperAdapterActive && activity.themeUtil.colorAdapter != null && activity.themeUtil.colorAdapter.packName != null && activity.themeUtil.colorAdapter.packName.isNotEmpty()) {
                        val packFile = PrefUtils.getPackFile(
                            activity,
                            "icon_color_adapter_pack",
                            activity.themeUtil.colorAdapter?.packName ?: ""
                        )
                        packFile.toString()
                        if (packFile.exists()) {
                            FileUtil.clearPath(packFile.absolutePath)
                        }
                    }
                    // Limited to this app's package. The theme's package and its name.
                    val intent = Intent("uninstall_theme").apply {
                        setPackage(activity.packageName)
                        putExtra("uninstall_pkg", activity.bean.themePackageName)
                        putExtra("uninstall_name", activity.bean.themeName)
                    }
                    activity.sendBroadcast(intent)
                }
                activity.finish()

            }

        }
    }
}
