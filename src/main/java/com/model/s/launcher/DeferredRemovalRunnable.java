/*
 * Runs one of three deferred removals chosen by kind. Kind 0 removes a SearchRingView from a
 * CellLayout's shortcut container, any kind other than 0 and 1 removes a Folder from the
 * DragLayer, and kind 1 deletes duplicate shortcuts of one component. The duplicate pass gathers
 * matching shortcuts from the workspace and from folders on it, keeps the greatest under the
 * Launcher$122 ordering and removes the rest from the screen and from the database.
 */
package com.model.s.launcher;

import android.view.View;

import collection.CollectionUtils;
import com.model.s.launcher.util.ComponentKey;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class DeferredRemovalRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object extra;

    public DeferredRemovalRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
            switch (kind) {
	            case 0: {
	            	((CellLayout) ((Cling$2) target).this$0).mShortcutsAndWidgets.removeView((SearchRingView) extra);
	            	break;
	            }
	            case 1: {
					Launcher launcher = (Launcher) target;
					ShortcutInfo shortcutInfo;
					FolderInfo folderInfo;
					ComponentKey key = (ComponentKey) extra;
					// Shortcuts of this component, mapped to the folder holding them (null on the workspace).
					TreeMap<ShortcutInfo, FolderInfo> duplicatedTrueShortCuts = new TreeMap<>(new Launcher$122());
					// Iterates over a copy of the model's workspace items; folders are searched
					// one level deep, through their contents only, and shortcuts the comparator
					// rates equal collapse into one map entry.
					for (ItemInfo info : new ArrayList<>(LauncherModel.sBgDataModel.workspaceItems)) {
						if (info instanceof ShortcutInfo && key.equals(info.toComponentKey())) {
							duplicatedTrueShortCuts.put((ShortcutInfo) info, null);
						}
						if (info instanceof FolderInfo) {
							FolderInfo folder = (FolderInfo) info;
							if (folder.contents.size() != 0) {
								for (ShortcutInfo item : folder.contents) {
									if (key.equals(item.toComponentKey())) {
										duplicatedTrueShortCuts.put(item, folder);
									}
								}
							}
						}
					}
					// Example: matches A on the workspace, B in folder F and C; if C is the last
					// key it stays, A is removed through its workspace view and B through F, and
					// each is then deleted from the database.
					if (CollectionUtils.isNotEmpty(duplicatedTrueShortCuts) && duplicatedTrueShortCuts.size() > 1) {
						// Keep the last shortcut and remove the others.
						duplicatedTrueShortCuts.remove(duplicatedTrueShortCuts.lastKey());
						Set<Map.Entry<ShortcutInfo, FolderInfo>> entries = duplicatedTrueShortCuts.entrySet();
						for (Map.Entry<ShortcutInfo, FolderInfo> folderInfoEntry : entries) {
							shortcutInfo = folderInfoEntry.getKey();
							folderInfo = folderInfoEntry.getValue();
							if (folderInfo != null) {
								folderInfo.remove(shortcutInfo, false);
								LauncherModel.deleteItemFromDatabase(launcher, shortcutInfo);
							} else {
								// A workspace shortcut with no view on screen is skipped and stays
								// in the database.
								View view = launcher.mWorkspace.getViewForTag(shortcutInfo);
								if (view != null) {
									launcher.mWorkspace.removeWorkspaceItem(view);
									LauncherModel.deleteItemFromDatabase(launcher, shortcutInfo);
								}
							}
						}
					}
	            	break;
	            }
				default: {
					((DragLayer) extra).removeView((Folder) target);
	            	break;
	            }
            }
    }

}
