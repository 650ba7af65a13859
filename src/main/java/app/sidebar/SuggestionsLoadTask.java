/*
 * Fills a SuggestionsWidget's recentItems and then its moreItems, up to 8 each, on a background
 * thread. Items come first from the recent-favorites list of flattened component names. If
 * moreItems still has room, it then adds launcher settings, theme and resolved shortcuts for
 * gallery, calendar, camera, email, music and the intent from UIUtil.getGPIntent. The widget is
 * held weakly, and if it is gone nothing is loaded. onPostExecute posts the count of placed items
 * back to the widget one second later.
 */
package app.sidebar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.model.s.launcher.IconCache;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s.launcher.data.DrawerSortByFavoriteManager;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import mirevel.ResultRunnable;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SuggestionsLoadTask extends AsyncTask {
    /**
     * Must be set before the task runs. The weak reference lets the widget be collected while
     * loading is in progress.
     */
    public WeakReference widgetRef;

    @Override
    public final Object doInBackground(Object[] params) {
        Integer result = null;
        ShortcutInfo info = null;
        int count = 0;

        // A collected widget skips all loading, and the result is null.
        SuggestionsWidget widget = (SuggestionsWidget) widgetRef.get();
        if (widget != null) {
            Context context = widget.context;

            try {
                // Both lists are cleared first, so a repeated run rebuilds them instead of adding
                // to the old entries.
                widget.recentItems.clear();
                widget.moreItems.clear();
                DrawerSortByFavoriteManager manager = DrawerSortByFavoriteManager.getInstance(context);
                ArrayList list = manager.getRecentsFavoriteList(-1);

                IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();

                if (list.size() > 0) {
                    LauncherAppsCompat launcherAppsCompat = LauncherAppsCompat.getInstance(context);
                    for (int i = 0; i < list.size(); i++) {
                        Intent intent = new Intent("android.intent.action.MAIN", null);
                        intent.addCategory("android.intent.category.LAUNCHER");
                        // An entry that cannot be parsed as a component name gives null and is
                        // skipped without being counted.
                        ComponentName cn = ComponentName.unflattenFromString((String) list.get(i));
                        if (cn != null) {
                            info = new ShortcutInfo();
                            intent.setComponent(cn);
                            LauncherActivityInfoCompat lacic = launcherAppsCompat.resolveActivity(intent, UserHandleCompat.myUserHandle());
                            iconCache.getTitleAndIcon(info, cn, lacic, UserHandleCompat.myUserHandle(), false);
                            // Launching an activity from a non-activity context on Android needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            info.intent = intent;
                            AppItem item = new AppItem(info, info.title, cn.toString(), info.getIcon(iconCache));

                            // Recents fill first, then more. For example, with 20 favorites the
                            // first 8 go to recents and the next 8 to more. The loop then stops at
                            // the check below and drops the remaining 4.
                            if (widget.recentItems.size() < 8) {
                                widget.recentItems.add(item);
                                ++count;
                            } else if (widget.moreItems.size() < 8) {
                                widget.moreItems.add(item);
                                ++count;
                            }
                            if (widget.recentItems.size() >= 8 && widget.moreItems.size() >= 8) {
                                break;
                            }
                        }
                    }
                }
                // The fixed shortcuts are added only while moreItems has room. With 16 or more
                // usable favorites, none of them appear.
                if (widget.moreItems.size() < 8) {
                    info = new ShortcutInfo();
                    info.title = context.getResources().getString(R.string.launcher_setting);
                    info.intent = UIUtil.getIntent("com.model.s10.launcher", "launcher_setting");
                    info.mIcon = Utilities.createIconBitmap(context.getResources().getDrawable(R.drawable.ios_theme_launcher_setting), context);
                    // For this theme package, iconHandle may replace the icon held in the entry.
                    // The icon is swapped only when iconHandle changed it.
                    if (TextUtils.equals("com.model.s10.launcher.wallpaper_adapter",iconCache.mThemePkgName)){
                        IconCache.CacheEntry entry = new IconCache.CacheEntry();
                        entry.icon = info.mIcon;
                        iconCache.iconHandle(new ComponentName("com.model.s10.launcher", "wp_launcher_setting"), entry);
                        if (entry.icon != info.mIcon){
                            info.mIcon = entry.icon;
                        }
                    }
                    AppItem item = new AppItem(info, info.title, "com.model.s10.launcher", info.getIcon(iconCache));
                    if (widget.recentItems.size() < 8) {
                        widget.recentItems.add(item);
                    } else if (widget.moreItems.size() < 8) {
                        widget.moreItems.add(item);
                    }
                    // The count always rises here, because the enclosing check ensures that
                    // moreItems had room for the settings item.
                    ++count;
                    info = new ShortcutInfo();
                    info.title = context.getResources().getString(R.string.theme);
                    info.intent = UIUtil.getIntent("com.model.s10.launcher", "theme");
                    info.mIcon = Utilities.createIconBitmap(context.getResources().getDrawable(R.drawable.ios_theme_themes), context);
                    if (TextUtils.equals("com.model.s10.launcher.wallpaper_adapter",iconCache.mThemePkgName)){
                        IconCache.CacheEntry entry = new IconCache.CacheEntry();
                        entry.icon = info.mIcon;
                        iconCache.iconHandle(new ComponentName("com.model.s10.launcher", "wp_desktop_theme"), entry);
                        if (entry.icon != info.mIcon){
                            info.mIcon = entry.icon;
                        }
                    }
                    item = new AppItem(info, info.title, "com.model.s10.launcher", info.getIcon(iconCache));
                    // The theme item can still miss out if the settings item has just filled
                    // moreItems to 8. In that case the count does not rise.
                    if (widget.recentItems.size() < 8) {
                        widget.recentItems.add(item);
                        ++count;
                    } else if (widget.moreItems.size() < 8) {
                        widget.moreItems.add(item);
                        ++count;
                    }
                    PackageManager packageManager = widget.getContext().getPackageManager();
                    Intent gallery = UIUtil.getGalleryIntent(packageManager);
                    int i = SuggestionsWidget.DEFAULT_INDEX;
                    Objects.toString(gallery);
                    if (gallery != null) {
                        // addIntentShortcut returns the count plus one only when the intent
                        // resolves to an activity and the item finds a place.
                        count = SuggestionsWidget.addIntentShortcut(widget, iconCache, gallery, count);
                    }
                    Intent calenderIntent = UIUtil.getCalenderIntent(packageManager);
                    Objects.toString(calenderIntent);
                    if (calenderIntent != null) {
                        count = SuggestionsWidget.addIntentShortcut(widget, iconCache, calenderIntent, count);
                    }
                    Intent cameraIntent = UIUtil.getCameraIntent(packageManager);
                    Objects.toString(cameraIntent);
                    if (cameraIntent != null) {
                        count = SuggestionsWidget.addIntentShortcut(widget, iconCache, cameraIntent, count);
                    }
                    Intent emailIntent = UIUtil.getEmailIntent(packageManager);
                    Objects.toString(emailIntent);
                    if (emailIntent != null) {
                        count = SuggestionsWidget.addIntentShortcut(widget, iconCache, emailIntent, count);
                    }
                    // Unlike the shortcuts above, this music intent is passed without a null
                    // check. If no activity resolves, addIntentShortcut returns the count
                    // unchanged.
                    Intent musicIntent = new Intent(Intent.ACTION_MAIN);
                    musicIntent.addCategory(Intent.CATEGORY_APP_MUSIC);
                    musicIntent.toString();
                    count = SuggestionsWidget.addIntentShortcut(widget, iconCache, musicIntent, count);
                    Intent gpIntent = UIUtil.getGPIntent();
                    count = SuggestionsWidget.addIntentShortcut(widget, iconCache, gpIntent, count);
                }
            } catch (Exception ex) {
                // Keep the items collected before the failure
            }
            // Reached both after normal completion and after an exception. In either case the
            // count covers only the items placed so far.
            result = count;
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        Integer successCount = (Integer) result;
        super.onPostExecute(successCount);
        SuggestionsWidget widget = (SuggestionsWidget) widgetRef.get();
        if (widget != null) {
            // The result is delivered one second later on the widget's message queue, and only if
            // the widget still exists.
            widget.postDelayed(new ResultRunnable(16, successCount, widget), 1000);
        }
    }
}
