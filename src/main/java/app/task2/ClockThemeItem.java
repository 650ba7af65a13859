package app.task2;

/**
 * One row of the clock theme list (ClockThemeAdapter): the theme's key (as SettingData stores it,
 * such as "kk_clock_theme_key_default_first"), the layout that draws its clock, and whether it is
 * the theme in use.
 */
public final class ClockThemeItem {
    public final String key;
    public final int layoutId;
    public boolean isApplied;

    public ClockThemeItem(String key, int layoutId, boolean isApplied) {
        this.key = key;
        this.layoutId = layoutId;
        this.isApplied = isApplied;
    }
}
