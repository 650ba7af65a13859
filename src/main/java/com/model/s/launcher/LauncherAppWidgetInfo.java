package com.model.s.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.ContentValues;

/**
 * A widget on the workspace: an app widget from the AppWidgetHost (ITEM_TYPE_APPWIDGET), or a
 * built-in widget (ITEM_TYPE_KK_WIDGET) whose appWidgetId names the view LauncherKKWidgetHost makes.
 */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId;
    public ComponentName providerName;
    public AppWidgetHostView hostView;

    public LauncherAppWidgetInfo(int appWidgetId, int itemType) {
        this.appWidgetId = appWidgetId;
        this.itemType = itemType;
    }

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
        this.itemType = LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.APPWIDGET_ID, appWidgetId);
        if (providerName != null) {
            values.put(LauncherSettings.Favorites.APPWIDGET_PROVIDER, providerName.flattenToString());
        }
    }

    /** The widget's host view goes with the page, so the item lets go of it. */
    @Override
    public void unbind() {
        super.unbind();
        hostView = null;
    }
}
