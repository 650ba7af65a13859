package app.forecast;

/** Told when the weather settings screen changed the place or the unit, or new weather came in (null: read the saved one again). */
public interface WeatherUpdateListener {
    void onUpdated(WeatherData2 data);
}
