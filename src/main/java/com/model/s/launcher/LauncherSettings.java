package com.model.s.launcher;

import android.net.Uri;

/** The tables of LauncherProvider: the items on the home screen and the workspace pages. */
public class LauncherSettings {
    public static final String AUTHORITY = "com.model.s10.launcher.settings";
    public static final String PARAMETER_NOTIFY = "notify";

    /** Columns that every item row has. */
    public interface BaseLauncherColumns {
        String _ID = "_id";
        String TITLE = "title";
        String INTENT = "intent";
        String ITEM_TYPE = "itemType";
        int ITEM_TYPE_APPLICATION = 0;
        int ITEM_TYPE_SHORTCUT = 1;
    }

    /** The home screen items: apps, folders and widgets, with their container and cell. */
    public static final class Favorites implements BaseLauncherColumns {
        public static final String TABLE_NAME = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
        public static final Uri CONTENT_URI_NO_NOTIFICATION = CONTENT_URI.buildUpon()
                .appendQueryParameter(PARAMETER_NOTIFY, "false").build();

        public static final String CONTAINER = "container";
        public static final int CONTAINER_DESKTOP = -100;
        public static final int CONTAINER_HOTSEAT = -101;
        public static final String SCREEN = "screen";
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";
        public static final String SPANX = "spanX";
        public static final String SPANY = "spanY";
        public static final String RANK = "rank";
        public static final String APPWIDGET_ID = "appWidgetId";
        public static final String APPWIDGET_PROVIDER = "appWidgetProvider";
        /** A PNG of the image chosen in the edit screen (EditInfoActivity); null for the app's own. */
        public static final String ICON = "icon";

        public static final int ITEM_TYPE_FOLDER = 2;
        public static final int ITEM_TYPE_APPWIDGET = 4;
        /** A built-in widget made by LauncherKKWidgetHost. */
        public static final int ITEM_TYPE_KK_WIDGET = 5;

        public static Uri getContentUri(long id) {
            return Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "/" + id);
        }
    }

    /** The workspace pages and their order. */
    public static final class WorkspaceScreens {
        public static final String TABLE_NAME = "workspaceScreens";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
        public static final String _ID = "_id";
        public static final String SCREEN_RANK = "screenRank";
    }
}
