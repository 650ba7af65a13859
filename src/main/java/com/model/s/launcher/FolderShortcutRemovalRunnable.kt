/*
 * Removes from the folder whose id is S_SYSTEM_FOLDER_ID each shortcut whose intent matches one in
 * addItems, comparing intents by their toString form. It then queues ClingAction(this, 12) to run
 * once the workspace is ready.
 */
package com.model.s.launcher

class FolderShortcutRemovalRunnable(private val launcher: Launcher, private val addItems: java.util.ArrayList<Any>) : Runnable {

    override fun run() {
        val folderIcon = launcher.mWorkspace.getFolderIconForId(LauncherProvider.S_SYSTEM_FOLDER_ID.toInt())
        if (folderIcon != null) {
            val folderInfo = folderIcon.mInfo
            if (folderInfo != null) {
                // Every element of addItems must be a ShortcutInfo or the cast throws; items with
                // a null intent are skipped.
                for (i in addItems.indices) {
                    val info = addItems[i] as ShortcutInfo
                    if (info.intent == null) {
                        continue
                    }
                    for (j in folderInfo.contents.indices) {
                        val tempInfo = folderInfo.contents[j]
                        // Only the first match per added item is removed, and the break after
                        // remove keeps the index loop from running on over the shortened contents
                        // list.
                        if (tempInfo.intent != null && tempInfo.intent.toString() == info.intent.toString()) {
                            folderIcon.mInfo.remove(tempInfo, false)
                            break
                        }
                    }
                }
            }
        }
        // Queued even when the folder icon or its info is missing.
        Launcher.runOnWorkspaceReady(launcher, ClingAction(this, 12))
    }
}
