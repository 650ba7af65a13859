/*
 * Posted task that passes the weather in slot 0 of a shared array to LiuDigtalClock.applyWeather,
 * along with the clock, slider and timestamp given at construction.
 */
package app.forecast;

import com.weather.widget.LiuDigtalClock;

public final class ApplyWeatherRunnable implements Runnable {
    public final LiuDigtalClock clock;
    public final WeatherData[] weatherArray;
    public final EffectSlider info;
    public final long timestamp;

    public ApplyWeatherRunnable(LiuDigtalClock clock, WeatherData[] weatherData, EffectSlider info, long timestamp) {
        this.clock = clock;
        this.weatherArray = weatherData;
        this.info = info;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        try {
            // Slot 0 is read when the task runs, not when it is built; a null entry is skipped and
            // any exception is swallowed.
            WeatherData weather = this.weatherArray[0];
            if (weather != null) {
                LiuDigtalClock.applyWeather(this.clock, weather, this.info, this.timestamp);
            }
        } catch (Exception ignored) {
        }
    }
}
