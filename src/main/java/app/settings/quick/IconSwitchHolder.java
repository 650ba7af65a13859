package app.settings.quick;

import android.widget.ImageView;

/**
 * A switch shown as one icon that follows a setting: iconView shows icons[currentState()] (icons
 * and iconResIds are the same array, by state). A SettingsObserver (modes 1 and 2) or a
 * DispatchRunnable (kind 25) redraws the icon when the setting changes; currentState() reads the
 * setting.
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

    /** The setting's state now: the index of its icon. */
    public abstract int currentState();
}
