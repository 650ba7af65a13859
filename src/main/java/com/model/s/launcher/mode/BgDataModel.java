package com.model.s.launcher.mode;

import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.LauncherAppWidgetInfo;
import com.model.s.launcher.util.LongArrayMap;

import java.util.ArrayList;

/** What the loader read from the database: every item by id, and the pages. */
public class BgDataModel {
    /** Every item, folder contents included, by id. */
    public final LongArrayMap<ItemInfo> itemsIdMap = new LongArrayMap<>();
    /** Shortcuts and folders on the workspace and the dock (not inside folders). */
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    public final ArrayList<LauncherAppWidgetInfo> appWidgets = new ArrayList<>();
    public final LongArrayMap<FolderInfo> folders = new LongArrayMap<>();
    /** Page ids in the order they are shown. */
    public final ArrayList<Long> workspaceScreens = new ArrayList<>();

    public synchronized void clear() {
        itemsIdMap.clear();
        workspaceItems.clear();
        appWidgets.clear();
        folders.clear();
        workspaceScreens.clear();
    }

    public synchronized void addItem(ItemInfo item) {
        itemsIdMap.put(item.id, item);
        if (item instanceof FolderInfo) {
            folders.put(item.id, (FolderInfo) item);
        }
        if (item instanceof LauncherAppWidgetInfo) {
            appWidgets.add((LauncherAppWidgetInfo) item);
        } else if (item.container < 0) {
            workspaceItems.add(item);
        }
    }

    public synchronized void removeItem(ItemInfo item) {
        itemsIdMap.remove(item.id);
        folders.remove(item.id);
        workspaceItems.remove(item);
        appWidgets.remove(item);
    }

    /** Moves the item between the top-level list and a folder after its container changed. */
    public synchronized void updateItem(ItemInfo item) {
        itemsIdMap.put(item.id, item);
        if (item instanceof LauncherAppWidgetInfo) return;
        if (item.container < 0) {
            if (!workspaceItems.contains(item)) workspaceItems.add(item);
        } else {
            workspaceItems.remove(item);
        }
    }
}
