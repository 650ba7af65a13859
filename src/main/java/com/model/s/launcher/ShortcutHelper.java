/*
 * Static wrappers around LauncherApps shortcut calls. One sets the shortcut IDs a ShortcutQuery
 * should match, and the other starts a shortcut by package and ID for a given user, passing no
 * start options.
 */
package com.model.s.launcher;

import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.UserHandle;

import java.util.List;

public abstract class ShortcutHelper {
    public static void setShortcutIds(LauncherApps.ShortcutQuery query, List shortcuts) {
        query.setShortcutIds(shortcuts);
    }

    public static void startShortcut(LauncherApps launcherApps, String packageName, String ids, Rect sourceBounds, UserHandle user) {
        launcherApps.startShortcut(packageName, ids, sourceBounds, null, user);
    }
}
