/*
 * Adds one batch of items to one folder, where folderIds and itemLists are parallel lists and
 * index picks the same position in both. The folder id is read as an Integer and widened to long
 * for the lookup.
 */
package com.model.s.launcher;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

public final class AddAppsToFolderRunnable implements Runnable {

    public final Launcher$4 owner;

    public final ArrayList folderIds;

    public final int index;

    public final ArrayList itemLists;

    public AddAppsToFolderRunnable(Launcher$4 owner, ArrayList folderIds, int index, ArrayList itemLists) {

        this.owner = owner;
        this.folderIds = folderIds;
        this.index = index;
        this.itemLists = itemLists;
    }

    @Override
    public final void run() {

        // An element that is not an Integer, such as a Long, makes this cast throw.
        long folderId = ((Integer) folderIds.get(index)).intValue();

        HandlerThread sWorkerThread = LauncherModel.sWorkerThread;

        // The folder is only looked up while the model is available.
        LauncherAppState appState = LauncherAppState.INSTANCE.getNoCreate();
        // Without a live app state or model, the folder is null and addAppsToFolder receives that
        // null.
        FolderInfo folder = appState != null && appState.getModel() != null
                ? LauncherModel.sBgDataModel.folders.get(folderId) : null;

        List items = (List) itemLists.get(index);

        owner.this$0.addAppsToFolder(folder, items, false);
    }
}
