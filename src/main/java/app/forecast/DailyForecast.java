package app.forecast;

/** One day (or hour) of a forecast: high and low temperature, the icon slot as text, and the time label. */
public class DailyForecast {
    public String highTemp = "";
    public String lowTemp = "";
    public String iconCode = "";
    public String time = "";
}
