/*
 * Builds a 2x2 weather card in code as one centred column of three rows: the time with the weekday
 * and date, a weather row of icon, city, temperature and high/low, and a container holding the
 * search icon. refresh() fills every row from the current time and the weather saved through
 * WidgetWeatherActivity's preferences. It runs once at the end of the constructor and again on
 * each attach to a window; nothing in this class refreshes on a timer. Subclasses restyle the
 * public views after this constructor returns.
 */
package com.weather.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s10.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.forecast.WeatherData2;

/**
 * The 2x2 weather card: the time with the day of the week and the date, and the saved weather
 * (city, temperature, the day's high and low, its icon), with a search icon. The views carry the
 * ids that the widgets around it look up.
 */
public class CartonWeather2x2 extends FrameLayout {
    /**
     * Public and final so subclasses can resize them, as CartonWeather2x2_2 does with the text
     * sizes and CardWeatherClockCalendar with the icon before measuring.
     */
    public final LinearLayout clockCalendarContainer;
    public final TextView clockTv;
    public final TextView weekTv;
    public final TextView calendarTv;
    public final LinearLayout weatherContainer;
    public final TextView cityTv;
    public final TextView temperatureTv;
    public final TextView highLowTv;
    public final ImageView weatherIconIv;
    public final ImageView searchIv;
    public final LinearLayout batteryContainer;

    public CartonWeather2x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);

        clockCalendarContainer = new LinearLayout(context);
        clockCalendarContainer.setOrientation(LinearLayout.VERTICAL);
        clockCalendarContainer.setId(R.id.weather_clock_calendar_container);
        clockTv = text(context, R.id.digital_clock);
        weekTv = text(context, R.id.weather_week);
        calendarTv = text(context, R.id.digital_clock_calendar);
        clockCalendarContainer.addView(clockTv);
        clockCalendarContainer.addView(weekTv);
        clockCalendarContainer.addView(calendarTv);

        weatherContainer = new LinearLayout(context);
        weatherContainer.setOrientation(LinearLayout.HORIZONTAL);
        weatherContainer.setGravity(Gravity.CENTER_VERTICAL);
        weatherContainer.setId(R.id.weather_weather_container);
        weatherIconIv = new ImageView(context);
        cityTv = text(context, R.id.city_tv);
        temperatureTv = text(context, R.id.digital_clock_temperature);
        highLowTv = text(context, R.id.high_low_tv);
        weatherContainer.addView(weatherIconIv);
        weatherContainer.addView(cityTv);
        weatherContainer.addView(temperatureTv);
        weatherContainer.addView(highLowTv);

        // Besides the search icon, this container adds nothing here; its id is what lets code
        // outside the class find it.
        batteryContainer = new LinearLayout(context);
        batteryContainer.setId(R.id.battery_container);
        searchIv = new ImageView(context);
        searchIv.setId(R.id.search_iv);
        batteryContainer.addView(searchIv);

        column.addView(clockCalendarContainer);
        column.addView(weatherContainer);
        column.addView(batteryContainer);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Must come last, because refresh() writes to every view assigned above.
        refresh();
    }

    /**
     * Makes a TextView carrying the given id, so other views can look it up.
     */
    private static TextView text(Context context, int id) {
        TextView tv = new TextView(context);
        tv.setId(id);
        return tv;
    }

    /** Writes the time, the date and the saved weather again. */
    public void refresh() {
        Date now = new Date();
        // The 12-hour pattern has no AM/PM marker, so 14:05 shows as "2:05".
        clockTv.setText(new SimpleDateFormat(DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "h:mm",
                Locale.getDefault()).format(now));
        weekTv.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now));
        calendarTv.setText(new SimpleDateFormat("MMM d", Locale.getDefault()).format(now));
        SharedPreferences prefs = WidgetWeatherActivity.getPrefs(getContext());
        WeatherData2 weather = WidgetWeatherActivity.loadWeatherData(prefs, null);
        // With no saved weather, the texts are blanked and the unknown icon is shown, so values
        // from an earlier refresh don't remain.
        if (weather == null) {
            cityTv.setText("");
            temperatureTv.setText("");
            highLowTv.setText("");
            weatherIconIv.setImageResource(R.drawable.weather_unknow);
            return;
        }
        // The unit defaults to "F", so conversion happens only when the preference is exactly "C".
        boolean celsius = "C".equals(prefs.getString(WidgetWeatherActivity.KEY_UNIT, "F"));
        cityTv.setText(weather.city);
        // The current temperature is shown as stored; only the high and the low pass through
        // toCelsius().
        temperatureTv.setText(weather.temperature);
        String high = celsius ? WidgetWeatherActivity.toCelsius(weather.hightT) : weather.hightT;
        String low = celsius ? WidgetWeatherActivity.toCelsius(weather.lowT) : weather.lowT;
        // The two values are joined with a slash, for example "30/21".
        highLowTv.setText(high + "/" + low);
        weatherIconIv.setImageResource(weather.getIconRes());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshing on attach makes a card that comes back into view show the current time and
        // weather rather than what it showed when it was built.
        refresh();
    }
}
