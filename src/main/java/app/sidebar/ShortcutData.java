package app.sidebar;

/**
 * Plain mutable holder with no validation. Unset strings stay null and iconResId stays 0.
 */
public final class ShortcutData {
    public String packageName;
    public String activityName;
    public String title;
    public  int iconResId;

    /** As a row of the weather card's forecast (HourlyForecastAdapter): high and low, time, icon slot. */
    public String highTemp;
    public String lowTemp;
    public String time;
    public int iconIndex;
}
