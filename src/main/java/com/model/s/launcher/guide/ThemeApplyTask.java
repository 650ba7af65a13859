/*
 * Applies a chosen theme. For the compose and weather widgets it picks a theme-specific internal
 * style id, applies it and rewrites that widget's favorites row. It then sets the theme's
 * wallpaper and either kills the process or just finishes the activity. Widget ids come from
 * static fields on LauncherProvider, and a value of zero or less skips that widget entirely. The
 * wallpaper is set before the process is killed, since nothing after killProcess runs.
 */
package com.model.s.launcher.guide;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Process;
import android.text.TextUtils;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherApplication;
import com.model.s.launcher.LauncherProvider;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

import codec.AdPayloadCodec;

public final class ThemeApplyTask implements Runnable {
    /**
     * Serves as the Context for the widget and wallpaper calls, and is the activity finished when
     * the process is not killed.
     */
    public final QuickSettingActivity activity;
    public final ThemeSelectFragment$ThemeInfo themeInfo;
    /**
     * Only used when the compose widget has no theme-specific style, and then only passed on to
     * Launcher.changeDefaultComposeWidget.
     */
    public final String widgetPkg;

    public ThemeApplyTask(QuickSettingActivity activity, ThemeSelectFragment$ThemeInfo themeInfo, String widgetPkg) {
        this.activity = activity;
        this.themeInfo = themeInfo;
        this.widgetPkg = widgetPkg;
    }

    @Override
    public final void run() {
        // update compose and weather widgets
        QuickSettingActivity activity = this.activity;
        {
            // Only Neon Dark, Tulip and Tropical have a style id here; any other themePkg, such as
            // Purple jigsaw, leaves id empty and takes the default branch below.
            if (LauncherProvider.COMPOSE_WIDGET_ID > 0) {
                String id = "";
                switch (this.themeInfo.themePkg) {
                    case "Neon Dark":
                        id = "internal_color_widget_4_1";
                        break;
                    case "Tulip":
                        id = "internal_color_widget_1_1";
                        break;
                    case "Tropical":
                        id = "internal_color_widget_3_1";
                        break;
                }
                if (!TextUtils.isEmpty(id)) {
                    AdPayloadCodec.applyWidgetStyle(activity, LauncherProvider.COMPOSE_WIDGET_ID, id);
                    ContentResolver resolver = LauncherApplication.getContext().getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // The selection uses the widget id as the favorites row _id, so at most that
                    // one row gets its appWidgetId column rewritten.
                    contentValues.put("appWidgetId", Integer.valueOf(8033));
                    resolver.update(LauncherSettings.Favorites.CONTENT_URI, contentValues, "_id == ?",
                            new String[]{String.valueOf(LauncherProvider.COMPOSE_WIDGET_ID)});
                } else if (LauncherProvider.COMPOSE_WIDGET_ID > 0) {
                    // Themes without their own style fall back to the default compose widget for
                    // widgetPkg.
                    Launcher.changeDefaultComposeWidget(activity, this.widgetPkg, LauncherProvider.COMPOSE_WIDGET_ID, "");
                }
            }
            // Same lookup for the weather widget with the _2 style variants, but with no fallback:
            // for a theme without a style the weather widget is left as it is.
            if (LauncherProvider.OS_WEATHER_WIDGET_ID > 0) {
                String id = "";
                switch (this.themeInfo.themePkg) {
                    case "Neon Dark":
                        id = "internal_color_widget_4_2";
                        break;
                    case "Tulip":
                        id = "internal_color_widget_1_2";
                        break;
                    case "Tropical":
                        id = "internal_color_widget_3_2";
                        break;
                }
                if (!TextUtils.isEmpty(id)) {
                    AdPayloadCodec.applyWidgetStyle(activity, LauncherProvider.OS_WEATHER_WIDGET_ID, id);
                    ContentResolver resolver = LauncherApplication.getContext().getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("appWidgetId", Integer.valueOf(8033));
                    resolver.update(LauncherSettings.Favorites.CONTENT_URI, contentValues, "_id == ?",
                            new String[]{String.valueOf(LauncherProvider.OS_WEATHER_WIDGET_ID)});
                }
            }
        }

        // Runs for every theme, whatever happened to the widgets above.
        UIUtil.setWallpaperByResId(activity, activity.getResources(), this.themeInfo.wallpaperId);

        // Every theme except the one whose themePkg is this ios package string restarts the
        // process, and the analytics agent is notified before the pid is killed.
        if (!TextUtils.equals("com.model.s10.launcher.ios", this.themeInfo.themePkg)) {
            MobclickAgent.onKillProcess(activity);
            Process.killProcess(Process.myPid());
        } else {
            // For that one theme the process stays alive and only the activity closes.
            this.activity.finish();
        }
    }
}
