package app.sidebar;

/**
 * Plain mutable holder with no validation. Unset strings stay null and iconResId stays 0.
 */
public final class ShortcutData {
    public String packageName;
    public String activityName;
    public String title;
    public  int iconResId;
}
