/*
 * Routes the clicks of several dialogs through one OnClickListener, choosing the behaviour from
 * kind and casting target and payload to the types that kind expects. A kind paired with the wrong
 * target or payload types fails with a ClassCastException when clicked.
 */
package com.model.s.launcher.setting.sub

import ads_mobile_sdk.he0
import ads_mobile_sdk.sq1
import ads_mobile_sdk.uw0
import ads_mobile_sdk.vq1
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.BaseAdapter
import android.widget.Toast
import com.welrovan.sidebar.QuaveTroActivity
import com.welrovan.theme.store.MineWallpaperView
import com.model.s.launcher.setting.pref.DesktopPrefActivity
import com.model.s10.launcher.R
import app.iconedit.ui.IconOptionFragment
import iconutils.IconEditUtils
import wallpaperfiles.WallpaperFileUtils
import store.ui.DeleteWallpaperListener
import wallpaperlist.WallpaperEntry

class DialogActionListener(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val payload: Any): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> IconListPreference.onIconItemClick(target as IconListPreference, payload as BaseAdapter, di, i)
            // Kinds 1 and 2 only pass the dialog and the clicked index on to the shown static
            // calls.
            1 -> he0.a(target as he0, payload as String, di, i)
            2 -> sq1.a(target as vq1, payload as uw0, di, i)
            3 -> DesktopPrefActivity.onTextSizeConfirmed(target as DesktopPrefActivity, payload as Activity, di)
            4 -> {
                val context: Context = target as QuaveTroActivity
                try {
                    // Opens the system screen for granting draw-over-other-apps permission, scoped
                    // to this app's package through a package: URI.
                    context.startActivity(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + context.packageName)))
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.go_to_overlay_permission_fail, Toast.LENGTH_LONG).show()
                }
                (payload as BooleanArray)[0] = true
                di!!.dismiss()
            }
            5 -> {
                val fragment = target as IconOptionFragment
                val iconConfig = fragment.iconConfig!!
                // The clicked row index picks the logo mode from the payload array, so the array
                // must have one entry per dialog row.
                iconConfig.logo.mode = (payload as IntArray)[i]
                di!!.dismiss()
                val context = fragment.requireContext()
                // The change is broadcast only after the mode is stored and the dialog is
                // dismissed.
                IconEditUtils.onIconConfigChanged(context)
            }
            else -> {
                val listener = target as DeleteWallpaperListener
                val name = (payload as WallpaperEntry).name
                // The same base name is tried with three image extensions, plus the cached PNG
                // copy.
                WallpaperFileUtils.deleteFile("$name.jpg")
                WallpaperFileUtils.deleteFile("$name.png")
                WallpaperFileUtils.deleteFile("$name.jpeg")
                WallpaperFileUtils.deleteCachedFile("$name.png")
                val adapter = listener.owner
                // The list is reloaded from disk first, then the display items are rebuilt from
                // it, then the adapter is notified; the items depend on the fresh list.
                adapter.wallpaperView.wallpapers = WallpaperFileUtils.getSavedWallpapers()
                val wallpaperView = adapter.wallpaperView
                wallpaperView.items = MineWallpaperView.buildItems(wallpaperView.wallpapers)
                wallpaperView.listAdapter.notifyDataSetChanged()
            }
        }
    }
}
