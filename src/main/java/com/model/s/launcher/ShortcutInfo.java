package com.model.s.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;

/** An app icon on the workspace, the dock or in a folder. */
public class ShortcutInfo extends ItemInfo {
    public Intent intent;
    public Bitmap mIcon;

    public ShortcutInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
    }

    public ShortcutInfo(AppInfo info) {
        super(info);
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        title = info.title;
        intent = info.intent == null ? null : new Intent(info.intent);
        componentName = info.componentName;
        mIcon = info.iconBitmap;
        id = NO_ID;
        container = NO_ID;
    }

    public ShortcutInfo(ShortcutInfo info) {
        super(info);
        intent = info.intent == null ? null : new Intent(info.intent);
        componentName = info.componentName;
        mIcon = info.mIcon;
        customIcon = info.customIcon;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public ComponentName getTargetComponent() {
        if (componentName != null) return componentName;
        return intent == null ? null : intent.getComponent();
    }

    /** The icon, taken from the cache when none is set yet. */
    public Bitmap getIcon(IconCache iconCache) {
        if (mIcon == null && iconCache != null) {
            iconCache.getTitleAndIcon(this, getTargetComponent(), null, null, false);
        }
        return mIcon;
    }

    public void setIcon(Bitmap icon) {
        mIcon = icon;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.INTENT, intent == null ? null : intent.toUri(0));
        byte[] png = null;
        if (customIcon && mIcon != null) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            mIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
            png = out.toByteArray();
        }
        values.put(LauncherSettings.Favorites.ICON, png);
    }

    /** Title and image were set in the edit screen: stored in the row, kept over the app's own. */
    public boolean customIcon;

    /** The icon resource a tool shortcut was made from (edit mode's themed-icon tool). */
    public Intent.ShortcutIconResource iconResource;

    /** A shortcut that starts the app's activity, with its name and icon from the icon cache. */
    public ShortcutInfo(ComponentName componentName, IconCache iconCache) {
        this();
        this.componentName = componentName;
        intent = AppInfo.makeLaunchIntent(componentName);
        iconCache.getTitleAndIcon(this, componentName, null, null, false);
    }
}
