package com.model.s.launcher;

import java.util.ArrayList;

/**
 * Runs on the model's worker thread after apps were picked for folders: for each folder id (an
 * Integer) the item list at the same index is added on the UI thread (AddAppsToFolderRunnable).
 */
final class Launcher$4 implements Runnable {
    final Launcher this$0;
    final ArrayList folderIds;
    final ArrayList itemLists;

    Launcher$4(Launcher launcher, ArrayList folderIds, ArrayList itemLists) {
        this$0 = launcher;
        this.folderIds = folderIds;
        this.itemLists = itemLists;
    }

    @Override
    public void run() {
        for (int i = 0; i < folderIds.size(); i++) {
            this$0.runOnUiThread(new AddAppsToFolderRunnable(this, folderIds, i, itemLists));
        }
    }
}
