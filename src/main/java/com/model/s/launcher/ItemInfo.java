package com.model.s.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;

/** One item on the home screen: an app shortcut, a folder or a widget, with its place. */
public class ItemInfo {
    public static final int NO_ID = -1;

    public long id = NO_ID;
    /** One of LauncherSettings.Favorites.ITEM_TYPE_*. */
    public int itemType;
    /** CONTAINER_DESKTOP, CONTAINER_HOTSEAT or the id of a folder. */
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    /** Position inside a folder. */
    public int rank = 0;
    public CharSequence title;
    /** The activity or widget provider that the item stands for, where it has one. */
    public ComponentName componentName;
    public boolean requiresDbUpdate = false;

    public ItemInfo() {
    }

    public ItemInfo(ItemInfo info) {
        copyFrom(info);
    }

    public void copyFrom(ItemInfo info) {
        id = info.id;
        itemType = info.itemType;
        container = info.container;
        screenId = info.screenId;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
        rank = info.rank;
        title = info.title;
        componentName = info.componentName;
    }

    public Intent getIntent() {
        return null;
    }

    /** Writes the fields that the favorites table stores. */
    public void onAddToDatabase(ContentValues values) {
        values.put(LauncherSettings.Favorites.ITEM_TYPE, itemType);
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, screenId);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        values.put(LauncherSettings.Favorites.SPANX, spanX);
        values.put(LauncherSettings.Favorites.SPANY, spanY);
        values.put(LauncherSettings.Favorites.RANK, rank);
        values.put(LauncherSettings.Favorites.TITLE, title == null ? null : title.toString());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell=" + cellX + "," + cellY + " span=" + spanX + "," + spanY
                + " title=" + title + ")";
    }

    /** For a dock item: the dock page it stands on (Hotseat.decodeScreenIdAndPageId). */
    public int mCurrentHotseatPageId;

    /** The item's app component with the user it runs as (this profile's user). */
    public com.model.s.launcher.util.ComponentKey toComponentKey() {
        ComponentName cn = componentName;
        if (cn == null && getIntent() != null) cn = getIntent().getComponent();
        return new com.model.s.launcher.util.ComponentKey(cn, android.os.Process.myUserHandle());
    }

    /** Lets go of the views that the item holds when the workspace is cleared; a plain item holds none. */
    public void unbind() {
    }
}
