package app.forecast;

/** One hour of a forecast: its time (epoch seconds), temperature and icon (-1 when it has none of its own). */
public class HourlyItem {
    public long time;
    public String temp = "";
    public int iconRes = -1;

    public int iconRes() {
        return iconRes;
    }
}
