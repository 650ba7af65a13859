package app.forecast;

/** A weather read from the server's answer: the current weather and the slot of its icon in the icon tables (iconIndex). */
public class WeatherCondition extends WeatherData2 {
    public int iconIndex = WeatherIconTable.UNKNOWN;
}
