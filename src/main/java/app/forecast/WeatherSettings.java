package app.forecast;

/** The weather as saved with the place it is asked for (locationKey): what the weather widgets load to request and show it. */
public class WeatherSettings extends WeatherData2 {
}
