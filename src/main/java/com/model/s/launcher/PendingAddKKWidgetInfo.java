package com.model.s.launcher;

/** A built-in widget that is being added; info names which one (its appWidgetId). */
public class PendingAddKKWidgetInfo extends PendingAddItemInfo {
    public LauncherAppWidgetInfo info;

    public PendingAddKKWidgetInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET;
    }
}
