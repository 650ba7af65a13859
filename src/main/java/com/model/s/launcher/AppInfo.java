package com.model.s.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import com.model.s.launcher.compat.LauncherActivityInfoCompat;

/** An app that the package manager lists as a launcher activity. */
public class AppInfo extends ItemInfo {
    public Intent intent;
    public Bitmap iconBitmap;
    public long firstInstallTime;
    public int flags;
    /** Tells the built-in tool entries (itemType ITEM_TYPE_SHORTCUT) apart; 0 for apps. */
    public int specialTag;

    /** A tool entry of edit mode, which sets its title, icon and specialTag. */
    public AppInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
    }

    public AppInfo(LauncherActivityInfoCompat info, IconCache iconCache) {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        componentName = info.getComponentName();
        container = NO_ID;
        firstInstallTime = info.getFirstInstallTime();
        intent = makeLaunchIntent(componentName);
        iconCache.getTitleAndIcon(this, info);
    }

    public AppInfo(AppInfo info) {
        super(info);
        componentName = info.componentName;
        intent = info.intent == null ? null : new Intent(info.intent);
        iconBitmap = info.iconBitmap;
        firstInstallTime = info.firstInstallTime;
        flags = info.flags;
        specialTag = info.specialTag;
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public ShortcutInfo makeShortcut() {
        return new ShortcutInfo(this);
    }

    /** An app from the package manager's answer, titled and drawn through the icon cache. */
    public AppInfo(android.content.pm.ResolveInfo info, IconCache iconCache) {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        container = NO_ID;
        intent = makeLaunchIntent(componentName);
        iconCache.getTitleAndIcon(this, null);
    }
}
