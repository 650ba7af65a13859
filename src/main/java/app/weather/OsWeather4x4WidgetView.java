package app.weather;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s.launcher.LauncherKKWidgetHostView;
import com.weather.widget.WidgetWeatherActivity;

import app.forecast.WeatherData2;
import app.forecast.WeatherUpdateListener;

/**
 * The large weather widget: place, weather icon, temperature, condition and the day's high and
 * low, from the weather that the weather screen saved.
 */
public class OsWeather4x4WidgetView extends LauncherKKWidgetHostView implements WeatherUpdateListener {
    public final TextView cityText;
    public final ImageView iconView;
    public final TextView temperatureText;
    public final TextView conditionText;
    public final TextView rangeText;

    public OsWeather4x4WidgetView(Context context) {
        super(context, null);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        cityText = new TextView(context);
        iconView = new ImageView(context);
        temperatureText = new TextView(context);
        conditionText = new TextView(context);
        rangeText = new TextView(context);
        column.addView(cityText);
        column.addView(iconView);
        column.addView(temperatureText);
        column.addView(conditionText);
        column.addView(rangeText);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the given weather; null reads the saved one again (nothing saved: the fields stay as they are). */
    @Override
    public void onUpdated(WeatherData2 data) {
        WeatherData2 weather = data != null ? data
                : WidgetWeatherActivity.loadWeatherData(WidgetWeatherActivity.getPrefs(getContext()), null);
        if (weather == null) {
            return;
        }
        cityText.setText(weather.city);
        iconView.setImageResource(weather.getIconRes());
        temperatureText.setText(weather.currentTemp);
        conditionText.setText(weather.condition);
        rangeText.setText(WidgetWeatherActivity.inUnit(getContext(), weather.lowT) + " / " + WidgetWeatherActivity.inUnit(getContext(), weather.hightT));
    }
}
