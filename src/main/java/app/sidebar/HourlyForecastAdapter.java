/*
 * Turns a list of ShortcutData entries into RecyclerView rows, each showing a time, a high and a
 * low temperature, and a weather icon. The owner sets the public fields directly: inflater before
 * the first row is created, then forecasts and celsius, followed by notifyDataSetChanged so bound
 * rows pick up the change. darkTheme is read when a row is created, not when it is bound.
 */
package app.sidebar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.forecast.WeatherData;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

public final class HourlyForecastAdapter extends RecyclerView.Adapter {
    /**
     * When true, both temperatures go through WidgetWeatherActivity.toCelsius at bind time. When
     * false, the stored strings are shown unchanged.
     */
    public boolean celsius;
    public boolean darkTheme;
    /**
     * Stays null until the owner assigns a list. getItemCount reports 0 for null, so
     * onBindViewHolder never runs and the get below is not reached.
     */
    public ArrayList<ShortcutData> forecasts;
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        ArrayList<ShortcutData> arrayList = forecasts;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HourlyForecastViewHolder itemViewHolder = (HourlyForecastViewHolder) viewHolder;
        ShortcutData shortcutData = forecasts.get(i);
        String maxTemp = shortcutData.highTemp;
        String minTemp = shortcutData.lowTemp;
        if (celsius) {
            maxTemp = WidgetWeatherActivity.toCelsius(maxTemp);
            minTemp = WidgetWeatherActivity.toCelsius(shortcutData.lowTemp);
        }
        itemViewHolder.maxTemperatureText.setText(maxTemp + "°");
        itemViewHolder.minTemperatureText.setText(minTemp + "°");
        itemViewHolder.timeText.setText(shortcutData.time);
        int[] forecastIcons = WeatherData.getIconResIds();
        int drawableIndex = shortcutData.iconIndex;
        // An index outside the icon table leaves the image view as it was, so a recycled row keeps
        // its earlier icon. With a table of length 3, index 3 is skipped.
        if (drawableIndex >= 0 && drawableIndex < forecastIcons.length) {
            itemViewHolder.weatherIconView.setImageResource(forecastIcons[drawableIndex]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.recycler_hour_forecast, viewGroup, false);
        HourlyForecastViewHolder viewHolder = new HourlyForecastViewHolder(view);
        viewHolder.timeText = view.findViewById(R.id.forecast_time);
        viewHolder.weatherIconView = view.findViewById(R.id.forecast_weather);
        viewHolder.minTemperatureText = view.findViewById(R.id.forecast_temperature_min);
        viewHolder.maxTemperatureText = view.findViewById(R.id.forecast_temperature_max);
        // In dark theme the colors from the layout are kept.
        if (!darkTheme) {
            viewHolder.timeText.setTextColor(Color.WHITE);
            viewHolder.minTemperatureText.setTextColor(Color.WHITE);
            viewHolder.maxTemperatureText.setTextColor(Color.WHITE);
        }
        return viewHolder;
    }
}
