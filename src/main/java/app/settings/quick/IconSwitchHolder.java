package app.settings.quick;

import android.widget.ImageView;

/**
 * A quick-settings tile whose icon follows a system setting: app.callbacks2.SettingsObserver (modes 1
 * and 2) shows the icon of currentState() when the setting changes, and app.dispatch.DispatchRunnable
 * (kind 25) puts the first icon back. icons and iconResIds are the same table, under the two names
 * those callers read.
 */
public abstract class IconSwitchHolder {
    public ImageView iconView;
    public final int[] icons;
    public final int[] iconResIds;

    protected IconSwitchHolder(ImageView iconView, int[] icons) {
        this.iconView = iconView;
        this.icons = icons;
        this.iconResIds = icons;
    }

    /** The setting's state now, an index into icons. */
    public abstract int currentState();
}
