package androidx.work

import android.app.Dialog
import android.content.Context
import com.model.s.launcher.CellLayout
import com.model.s.launcher.Launcher
import com.model.s.launcher.LauncherBean
import com.model.s.launcher.LauncherModel
import com.model.s.launcher.LauncherSettings
import com.model.s.launcher.Workspace

/**
 * The program's own runnable filed under this library package; [f] selects the task.
 * Kind 2 (posted to the UI thread by androidx.webkit.internal.f_2 kind 14): lays the launcher groups
 * read from launchers.json out on the workspace, one folder per group that found drawer apps, named
 * after the group, in the first free cell of the current page or else of the next page that has one,
 * and then dismisses the loading dialog.
 */
class e(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Int,
) : Runnable {
    override fun run() {
        when (f) {
            2 -> {
                val launcher = a as Launcher
                val workspace = b as Workspace
                @Suppress("UNCHECKED_CAST")
                val groups = c as List<LauncherBean>
                val dialog = e as Dialog?
                for (bean in groups) {
                    if (bean.apps.isEmpty()) continue
                    val cell = IntArray(2)
                    val page = freePage(workspace, cell) ?: break
                    val screenId = workspace.getIdForScreen(page)
                    val icon = launcher.addFolder(page, LauncherSettings.Favorites.CONTAINER_DESKTOP.toLong(),
                        screenId, cell[0], cell[1])
                    icon.mInfo.setTitle(bean.name)
                    LauncherModel.updateItemInDatabase(d as Context, icon.mInfo)
                    launcher.addAppsToFolder(icon.mInfo, bean.apps, false)
                }
                if (dialog != null && dialog.isShowing) dialog.dismiss()
            }
        }
    }

    /** The current page when it has a free cell, else the first other page with one; null when all are full. */
    private fun freePage(workspace: Workspace, cell: IntArray): CellLayout? {
        val current = workspace.currentCellLayout
        if (current != null && current.findCellForSpan(1, 1, cell)) return current
        for (index in 0 until workspace.childCount) {
            val page = workspace.getChildAt(index) as? CellLayout ?: continue
            if (page.findCellForSpan(1, 1, cell)) return page
        }
        return null
    }
}
