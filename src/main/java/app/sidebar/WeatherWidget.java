/*
 * Drives a sidebar weather card. It shows current conditions from a cached weather response,
 * offers a collapsible grid of up to six forecast entries, and refetches when the unit preference
 * changes. The constructor loads settings and cached data from the weather preferences;
 * onAttachedToWindow and onUpdated then push that data through refreshWeather, showWeather and
 * refreshWeatherViews into the views. Preference changes arrive through onSharedPreferenceChanged
 * on prefs. A unit change starts a WeatherFetchTask with mode 102, the only code
 * asyncRequestSuccess accepts, and that handler caches the response and shows it. Tapping the card
 * or the unknown placeholder opens WidgetWeatherActivity with this widget registered as its update
 * listener.
 */
package app.sidebar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.forecast.AsyncRequestListener;
import app.forecast.DailyForecast;
import app.forecast.WeatherData2;
import app.forecast.ShadowPaintHolder;
import app.forecast.WeatherData;
import app.forecast.WeatherFetchTask;
import app.forecast.WeatherSettings;
import app.forecast.WeatherUpdateListener;
import app.ralrorel.Analytics;

import com.model.s.launcher.Launcher;
import com.model.s.slidingmenu.lib.BlurConstraintLayoutWidget;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeatherWidget extends BlurConstraintLayoutWidget implements SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnClickListener, WeatherUpdateListener, AsyncRequestListener {

    /**
     * Used to start WidgetWeatherActivity and to reload settings in onUpdated. When it is a
     * Launcher, prefs comes from it as well.
     */
    public final Context context;

    /**
     * Assigned only when context is a Launcher. The constructor, onAttachedToWindow and
     * onDetachedFromWindow all use it without a null check, so the widget needs a Launcher host.
     */
    public SharedPreferences prefs;

    /**
     * After construction this field is replaced only by a non-null parse result, so a failed parse
     * keeps the previous data.
     */
    public WeatherData weatherData;
    public WeatherSettings weatherSettings;

    /**
     * Both become true the first time showWeather receives non-null data. hasHistory is forwarded
     * to WidgetWeatherActivity as the "have_history" extra.
     */
    public boolean hasData = false;
    public boolean hasHistory = false;

    /**
     * Copied into forecastAdapter, so the range text and the forecast grid use the same unit.
     */
    public boolean celsius = true;

    /**
     * Milliseconds, computed as the preference_auto_refresh value in hours times 3,600,000; for
     * example "3" gives 10,800,000. The one-hour value set first in the constructor is overwritten
     * a few lines later.
     */
    public int refreshInterval;

    /**
     * Set to the current time when a unit change starts a fetch. refreshWeather compares it
     * against a six-hour window of 21,600,000 ms.
     */
    public long lastUpdateTime;

    public final TextView currentTemperatureText;
    public final TextView temperatureRangeText;
    public final TextView cityNameText;

    public final TextView weatherStateText;
    public final TextView humidityText;
    public final TextView widgetText;

    public final AppCompatImageView moreIcon;

    public final ImageView weatherIcon;

    public final View unknownView;
    public final LinearLayout forecastLayout;

    public final HourlyForecastAdapter forecastAdapter;

    /**
     * Flipped by the more icon. When false, the forecast panel is collapsed and the arrow sits at
     * 0 degrees; when true, it is expanded and the arrow is rotated to 90.
     */
    public boolean expanded;

    public final ConstraintLayout weatherInfoLayout;
    /**
     * Holds the single current fetch. A new unit change cancels this task before replacing it.
     */
    public WeatherFetchTask weatherTask;

    public WeatherWidget(Context context) {
        super(context, null);

        // Settings are loaded first because parseWeather needs them. If parsing throws,
        // weatherData stays null, and showWeather and refreshWeatherViews then change nothing.
        weatherSettings = WidgetWeatherActivity.loadWeatherSettings(WidgetWeatherActivity.getWeatherPreferences(context), null);
        try {
            weatherData = Analytics.parseWeather(WidgetWeatherActivity.getCachedWeather(context.getSharedPreferences("widget_weather_preference",
                    Context.MODE_PRIVATE)), weatherSettings);
        } catch (Exception e) { }

        refreshInterval = 60 * 60 * 1000;

        lastUpdateTime = 0L;

        this.context = context;

        if (context instanceof Launcher) {
            prefs = ((Launcher) context).getSharedPrefs();
        }

        // Registered here and again in onAttachedToWindow, and removed in onDetachedFromWindow.
        prefs.registerOnSharedPreferenceChangeListener(this);

        hasData = false;
        // In this store "C" means Celsius and a missing value defaults to "F".
        celsius = (getContext().getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE)
                .getString("unit", "F").equals("C"));
        // getIntPreference falls back to 1 on a missing or non-numeric value, so the default
        // interval is 1 × 3,600,000 ms, one hour.
        refreshInterval = (getIntPreference("preference_auto_refresh")) * 60 * 60 * 1000;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.sidebar_weather_widget, this, true);

        unknownView = findViewById(R.id.weather_unknow);

        currentTemperatureText = findViewById(R.id.current_temperature);
        temperatureRangeText = findViewById(R.id.temperature_range);
        cityNameText = findViewById(R.id.city_name);

        weatherStateText = findViewById(R.id.weather_state);
        humidityText = findViewById(R.id.humidity);
        widgetText = findViewById(R.id.widget_text);

        moreIcon = findViewById(R.id.more_icon);

        weatherIcon = findViewById(R.id.weather_icon);
        forecastLayout = findViewById(R.id.forecast_item);
        RecyclerView recyclerViewForecast = findViewById(R.id.forecast_list);

        weatherInfoLayout = findViewById(R.id.weather_info);
        // Six columns match the six-entry cap in setForecast, so every forecast entry fits in one
        // row.
        recyclerViewForecast.setLayoutManager(new GridLayoutManager(context, 6));
        // nightMode is inherited state read once here. applyTheme passes later theme changes to
        // the adapter.
        boolean nightMode = this.nightMode;
        HourlyForecastAdapter adapter = new HourlyForecastAdapter();
        adapter.inflater = LayoutInflater.from(context);
        adapter.darkTheme = nightMode;
        forecastAdapter = adapter;
        forecastAdapter.celsius = celsius;
        recyclerViewForecast.setAdapter(forecastAdapter);

        setOnClickListener(this);

        unknownView.setOnClickListener(this);

        moreIcon.setOnClickListener(this);
        getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener());
        // A single filter colour from the superclass tints every text and the arrow, and
        // applyTheme reapplies the same set when the theme changes.
        int iconsColor = getFilterColor();
        ((TextView) unknownView.findViewById(R.id.current_unknown)).setTextColor(iconsColor);

        currentTemperatureText.setTextColor(iconsColor);
        temperatureRangeText.setTextColor(iconsColor);
        cityNameText.setTextColor(iconsColor);

        weatherStateText.setTextColor(iconsColor);
        humidityText.setTextColor(iconsColor);
        widgetText.setTextColor(iconsColor);

        Drawable drawableMore = getResources().getDrawable(R.drawable.ic_more_arrow);
        moreIcon.setImageDrawable(drawableMore);
        moreIcon.setColorFilter(iconsColor);

        // Drawables take alpha as 0 to 255 while views take 0 to 1, so the fraction is scaled; 0.6
        // becomes 153.
        drawableMore.setAlpha((int) (getSideBarTitleAlpha() * 255));
        widgetText.setAlpha(getSideBarTitleAlpha());

        temperatureRangeText.setAlpha(getSideBarSecondaryAlpha());

        weatherStateText.setAlpha(getSideBarSecondaryAlpha());
        humidityText.setAlpha(getSideBarSecondaryAlpha());
    }

    @Override
    public void applyTheme(boolean mode) {
        super.applyTheme(mode);
        AppCompatImageView imageView = moreIcon;
        if (imageView != null) {
            imageView.setColorFilter(getFilterColor());
        }

        HourlyForecastAdapter adapter = forecastAdapter;
        // darkTheme is read only in onCreateViewHolder, so the adapter is set again below to
        // recreate the rows that already exist.
        adapter.darkTheme = mode;
        RecyclerView recyclerViewForecast = findViewById(R.id.forecast_list);
        recyclerViewForecast.setAdapter(null);
        recyclerViewForecast.setAdapter(adapter);
        int iconColor = getFilterColor();
        currentTemperatureText.setTextColor(iconColor);
        ((TextView) unknownView.findViewById(R.id.current_unknown)).setTextColor(iconColor);
        temperatureRangeText.setTextColor(iconColor);
        cityNameText.setTextColor(iconColor);
        weatherStateText.setTextColor(iconColor);
        humidityText.setTextColor(iconColor);
        widgetText.setTextColor(iconColor);
        Drawable drawableMore = getResources().getDrawable(R.drawable.ic_more_arrow);
        moreIcon.setImageDrawable(drawableMore);
        moreIcon.setColorFilter(iconColor);
        // Rows rebuilt by the setAdapter calls above are bound again here with the current
        // forecasts and unit.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void asyncRequestError(Exception e) { }

    @Override
    public void asyncRequestSuccess(String string, int i) {
        // Only responses tagged 102, the mode the unit-change fetch sets, are handled; any other
        // code is ignored.
        if (i == 102) {
            // The raw response is cached before parsing, so it is saved even when parsing fails.
            WidgetWeatherActivity.saveCachedWeather(string,
                    WidgetWeatherActivity.getWeatherPreferences(getContext()).edit());
            try {
                WeatherData filterWeather = Analytics.parseWeather(string, weatherSettings);
                if (filterWeather != null) {
                    weatherData = filterWeather;
                }
                // showWeather receives the parse result itself, so a null result changes nothing
                // on screen.
                showWeather(filterWeather);
            } catch (Exception e) { }
        }
    }

    /**
     * Reads an int stored as a string. A missing key yields "1", and because Throwable is caught,
     * a non-numeric value or a null prefs also returns 1.
     */
    public int getIntPreference(String str) {
        try {
            return Integer.parseInt(prefs.getString(str, "1"));
        } catch (Throwable unused) {
            return 1;
        }
    }

    /**
     * Copies at most the first six daily entries into ShortcutData rows and swaps in the adapter's
     * list; a null list leaves the grid as it was. iconCode must be numeric, because parseInt
     * throws before the adapter is touched and the old rows stay.
     */
    public void setForecast(ArrayList<DailyForecast> list) {
        if (list != null) {
            ArrayList<ShortcutData> arrayList = new ArrayList<>();
            for (int i = 0; i < 6 && i < list.size(); i++) {
                DailyForecast dailyForecast = list.get(i);
                ShortcutData shortcutData = new ShortcutData();
                shortcutData.highTemp = dailyForecast.highTemp;
                shortcutData.lowTemp = dailyForecast.lowTemp;
                shortcutData.iconIndex = Integer.parseInt(dailyForecast.iconCode);
                shortcutData.time = dailyForecast.time;
                arrayList.add(shortcutData);
            }
            HourlyForecastAdapter adapter = forecastAdapter;
            adapter.forecasts = arrayList;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the current-condition views from weatherData and weatherSettings. A throw partway
     * through, such as a null summary, is printed and leaves the remaining views with their old
     * text.
     */
    public void refreshWeatherViews() {
        WeatherData weatherData = this.weatherData;
        if (weatherData != null) {
            try {
                ShadowPaintHolder weatherExtraInfo = weatherData.summary;
                // The main condition text is preferred, then the description. If both are empty, the
                // previous text stays.
                if (!TextUtils.isEmpty((String) weatherExtraInfo.blurPaint)) {
                    weatherStateText.setText((String) weatherExtraInfo.blurPaint);
                } else if (!TextUtils.isEmpty((String) weatherExtraInfo.secondaryPaint)) {
                    weatherStateText.setText((String) weatherExtraInfo.secondaryPaint);
                }
                humidityText.setText(getResources().getString(R.string.humidity_value,
                        (String) this.weatherData.getExtraInfo().tertiary));
                // 0 is never a valid resource id, so the sunny icon is shown instead.
                int drawableRes = this.weatherSettings.getIconRes();
                if (drawableRes == 0) {
                    drawableRes = R.drawable.weather_icon_sunny;
                }
                this.weatherIcon.setImageResource(drawableRes);
                this.currentTemperatureText.setText(this.weatherSettings.currentTemp);
                this.cityNameText.setText(this.weatherData.location);
                // With no daily entries the range text keeps its old value.
                if (this.weatherData.dailyForecasts.size() <= 0) {
                    return;
                }
                // The range lists the first entry's low before its high. A low of "50" and a high
                // of "68" show as "50° / 68°", or are passed through toCelsius first when celsius
                // is set.
                if (this.celsius) {
                    this.temperatureRangeText.setText(WidgetWeatherActivity.toCelsius(this.weatherData.dailyForecasts.get(0).lowTemp) + "° / " +
                            WidgetWeatherActivity.toCelsius(this.weatherData.dailyForecasts.get(0).highTemp) + "°");
                } else {
                    this.temperatureRangeText.setText(this.weatherData.dailyForecasts.get(0).lowTemp + "° / " +
                            this.weatherData.dailyForecasts.get(0).highTemp + "°");
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Reveals the data views and hides the unknown placeholder only for non-null data. A null
     * argument changes nothing, so the placeholder stays until data arrives.
     */
    public void showWeather(WeatherData weatherData) {
        if (weatherData != null) {
            findViewById(R.id.expandable_layout).setVisibility(View.VISIBLE);
            unknownView.setVisibility(View.GONE);
            try {
                hasHistory = true;
                hasData = true;
                moreIcon.setVisibility(View.VISIBLE);
                // Reads the field rather than the argument. Each caller passes either
                // this.weatherData or a value it has just stored there, so the two agree.
                cityNameText.setText(this.weatherData.location);
                refreshWeatherViews();
                ArrayList<DailyForecast> dailyForecasts = weatherData.dailyForecasts;
                // An empty forecast list returns early, so the grid keeps its previous rows.
                if (dailyForecasts == null || dailyForecasts.isEmpty()) {
                    return;
                }
                setForecast(dailyForecasts);
            } catch (Throwable unused) {}
        }
    }

    /**
     * Runs on attach and after onUpdated, and always ends in showWeather, which redraws the views
     * when data exists.
     */
    public void refreshWeather() {
        weatherInfoLayout.setVisibility(View.VISIBLE);
        if (hasData && System.currentTimeMillis() < refreshInterval &&
                System.currentTimeMillis() - lastUpdateTime < 21600000L) {
            refreshWeatherViews();
        }
        showWeather(weatherData);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow removes the listener, so it is added again on every attach.
        // Registering an already registered listener does not create a second entry.
        prefs.registerOnSharedPreferenceChangeListener(this);
        refreshWeather();
    }

    @Override
    public void onClick(View view) {
        Objects.toString(view);
        int id = view.getId();
        if (id == R.id.more_icon) {
            // The flag flips before the branch, so the rotation and animateMoreView always follow
            // the new state.
            expanded = !expanded;
            LinearLayout linearLayout = forecastLayout;
            if (!expanded) {
                moreIcon.animate().rotation(0.0f).setDuration(268L).start();
                animateMoreView(linearLayout, false);
                return;
            }
            moreIcon.animate().rotation(90.0f).setDuration(268L).start();
            animateMoreView(linearLayout, true);
            return;
        } else if (id == R.id.weather_content || id == R.id.weather_unknow) {
            Intent intent = new Intent(context, WidgetWeatherActivity.class);
            if (hasHistory) {
                intent.putExtra("have_history", true);
            }
            // Registers this widget, whose WeatherUpdateListener method is onUpdated, before the
            // activity starts.
            WidgetWeatherActivity.setUpdateListener(this);
            // Starting an activity from a context that is not an Activity throws without
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {
            switch (key) {
                case "city":
                case "current_temp":
                    refreshWeatherViews();
                    return;
                case "preference_auto_refresh":
                    // Same hours-to-milliseconds rule as the constructor; "2" gives 7,200,000.
                    refreshInterval = getIntPreference(key) * 60 * 60 * 1000;
                    return;
                case "preference_unit":
                    // Here the unit is an int preference in which 1 means Celsius, unlike the
                    // "C"/"F" string read in the constructor.
                    celsius = getIntPreference(key) == 1;
                    forecastAdapter.celsius = celsius;
                    forecastAdapter.notifyDataSetChanged();
                    lastUpdateTime = System.currentTimeMillis();
                    WeatherSettings weatherSettings = this.weatherSettings;
                    // A fetch needs a location key. Without one, the unit change only redraws the
                    // forecast grid.
                    if (weatherSettings != null && !TextUtils.isEmpty(weatherSettings.locationKey)) {
                        String requestUrl = Analytics.buildRequestUrl(this.weatherSettings);
                        AsyncTask asyncTask = this.weatherTask;
                        if (asyncTask != null) {
                            // mayInterruptIfRunning is true only while the old task is not yet
                            // cancelled.
                            asyncTask.cancel(!asyncTask.isCancelled());
                        }
                        this.weatherTask = new WeatherFetchTask();
                        // The task holds the widget only weakly, so a pending fetch does not keep
                        // a detached widget in memory.
                        this.weatherTask.contextRef = new WeakReference<>(this);
                        this.weatherTask.mode = 102;
                        this.weatherTask.execute(requestUrl);
                        return;
                    }
            }
        }
    }

    /**
     * Ignores its argument and reloads both settings and the cached response from the weather
     * preferences. weatherData is replaced and refreshWeather redraws only when the parse gives
     * non-null data.
     */
    @Override
    public void onUpdated(WeatherData2 updatedSettings) {
        Context context = this.context;
        WeatherSettings latestSettings = WidgetWeatherActivity.loadWeatherSettings(WidgetWeatherActivity.getWeatherPreferences(context), null);
        if (latestSettings != null) {
            weatherSettings = latestSettings;
            try {
                WeatherData latestData = Analytics.parseWeather(WidgetWeatherActivity.getCachedWeather(WidgetWeatherActivity.getWeatherPreferences(context)), latestSettings);
                if (latestData != null) {
                    weatherData = latestData;
                    refreshWeather();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
