package app.weather;

import android.content.Context;
import android.util.TypedValue;

import com.weather.widget.CartonWeather2x2;

/**
 * The weather card in the OS14 style: the city and the temperature first and large, the time and
 * date below. hostContext is the context of the widget that holds it.
 */
public class Os14WeatherView extends CartonWeather2x2 {
    public final Context hostContext;

    public Os14WeatherView(Context context, Context hostContext) {
        super(context, null);
        this.hostContext = hostContext;
        temperatureTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        android.view.ViewGroup column = (android.view.ViewGroup) weatherContainer.getParent();
        column.removeView(weatherContainer);
        column.addView(weatherContainer, 0);
    }
}
