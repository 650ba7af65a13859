package sidebar;

import android.app.AlertDialog;

import java.util.ArrayList;

import app.forecast.DailyForecast;
import app.forecast.WeatherData;
import app.forecast.WeatherData2;
import app.sidebar.WeatherConfig;

/**
 * Posted by androidx.webkit.internal.f_2 kind 16 once the forecast of the selected city is loaded.
 * Kind 0 opens the forecast dialog over the sidebar's weather card: the place as title (the
 * forecast's, else the saved weather's city) and one row per forecast day, "time: low° / high°".
 */
public final class DialogLauncher implements Runnable {
    public final WeatherConfig config;
    public final WeatherData forecast;
    public final WeatherData2 weather;
    public final int kind;

    public DialogLauncher(WeatherConfig config, WeatherData forecast, WeatherData2 weather, int kind) {
        this.config = config;
        this.forecast = forecast;
        this.weather = weather;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            String title = forecast.location != null && forecast.location.length() > 0
                    ? forecast.location : (weather != null ? weather.city : "");
            ArrayList<String> rows = new ArrayList<>();
            for (DailyForecast day : forecast.dailyForecasts) {
                rows.add(day.time + ": " + day.lowTemp + "° / " + day.highTemp + "°");
            }
            new AlertDialog.Builder(config.getContext())
                    .setTitle(title)
                    .setItems(rows.toArray(new CharSequence[0]), null)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
