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

    // --- edit mode's folder tools (EditModePagedView) -------------------------------------------

    /** Shown open on the page as a large folder, in style expandStyle. */
    public boolean expandFolder;
    public int expandStyle;
    /** The "most used apps" folder (there is at most one). */
    public boolean isMostusefolder;

    private static final String PREF_MOSTUSE_FOLDER_IDS = "pref_mostuse_folder_ids";
    private static final String PREF_TOOLBOX_FOLDER_IDS = "pref_toolbox_folder_ids";

    /** Marks the folder as the most-used-apps folder, in the model and in the preferences. */
    public static void addMostUseFolderKey(android.content.Context context, long folderId) {
        addFolderKey(context, PREF_MOSTUSE_FOLDER_IDS, folderId);
        FolderInfo folder = LauncherModel.sBgDataModel.folders.get(folderId);
        if (folder != null) folder.isMostusefolder = true;
    }

    /** Marks the folder as the toolbox folder in the preferences. */
    public static void addToolboxFolderKey(android.content.Context context, long folderId) {
        addFolderKey(context, PREF_TOOLBOX_FOLDER_IDS, folderId);
    }

    private static void addFolderKey(android.content.Context context, String key, long folderId) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        java.util.HashSet<String> ids = new java.util.HashSet<>(prefs.getStringSet(key, new java.util.HashSet<>()));
        ids.add(String.valueOf(folderId));
        prefs.edit().putStringSet(key, ids).apply();
    }

    /** Takes a shortcut out of the folder; the animate flag of the callers changes nothing here. */
    public void remove(ShortcutInfo item, boolean animate) {
        remove(item);
    }
}
