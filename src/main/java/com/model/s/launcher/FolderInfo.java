package com.model.s.launcher;

import java.util.ArrayList;

/** A folder on the workspace or the dock, and the shortcuts in it. */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    public boolean opened;

    public FolderInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_FOLDER;
    }

    public void add(ShortcutInfo item) {
        contents.add(item);
        item.container = id;
    }

    public void remove(ShortcutInfo item) {
        contents.remove(item);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
