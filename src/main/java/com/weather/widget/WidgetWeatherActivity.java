/*
 * Stores the weather shown by the clock widgets in one preferences file, and runs a screen for
 * changing the place and the unit. A refresh with a current place goes through requestWeather. It
 * saves the place, builds the URL from the saved settings and downloads on a background thread.
 * Back on the main thread it saves the raw JSON, the fetch time and the parsed fields. Without a
 * place, a refresh opens the LocationPanel instead. Widgets read the same keys through the static
 * helpers, and when the screen finishes, notifyUpdated tells the listener and the bound view to
 * reload from the file.
 */
package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s.launcher.Launcher;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.forecast.WeatherCondition;
import app.forecast.WeatherData2;
import app.forecast.WeatherIconTable;
import app.forecast.WeatherSettings;
import app.forecast.WeatherUpdateListener;
import app.ralrorel.Analytics;

/**
 * The weather settings screen (place and unit) and the store of the weather that the clock and
 * weather widgets show. Everything lives in the "widget_weather_preference" file: the place
 * (selected city and its location key), the unit ("C" or "F"), the server's last answer as JSON,
 * the weather read from it, and when it was fetched. A widget opens the screen with openWidget or
 * startWeather; when the screen closes, the listener and the widget that opened it hear of it.
 */
public class WidgetWeatherActivity extends AppCompatActivity {
    /**
     * These keys, and the "current_*" keys that saveWeather writes, all live in this one file, and
     * each static reader and writer below reaches it through getPrefs.
     */
    public static final String PREFS = "widget_weather_preference";
    public static final String KEY_UNIT = "unit";
    public static final String KEY_CITY = "pref_selected_city";
    public static final String KEY_LOCATION_KEY = "pref_location_key";
    public static final String KEY_WEATHER_JSON = "weather_json";
    public static final String KEY_UPDATE_TIME = "update_time";
    public static final String KEY_LAST_CLICK = "last_click_time";

    /** The places offered on the settings screen (each a WeatherData2 with city and location key). */
    public static ArrayList locationList = new ArrayList();

    /**
     * The listener is held strongly, but the widget view and the launcher only through weak
     * references, so binding them does not keep a removed widget alive; notifyUpdated skips a view
     * that has been collected.
     */
    private static WeatherUpdateListener updateListener;
    private static WeakReference<View> boundView;
    private static WeakReference<Launcher> boundLauncher;

    /**
     * The download thread posts its result here, so isRefreshing and the saving run on the main
     * thread, in order with the clicks that read that state.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View actionButton;
    public View refreshView;
    public View loadingView;
    public Animation refreshAnimation;
    public LocationPanel panel;
    public TextView cityView;
    public CheckedTextView unitView;
    /** The URL of the weather of the current place, when one is known. */
    public String weatherSource;
    public WeatherData2 currentItem;
    /**
     * Only the refresh button sets this to 1; refreshWeather leaves it as it is.
     */
    public int requestMode;
    /**
     * Stays true from a refresh request until its answer or failure is handled on the main thread;
     * it is cleared at once when no URL can be built.
     */
    public boolean isRefreshing;
    /**
     * One editor is kept for the screen's whole life. The unit toggle only puts into it, and those
     * pending changes are written by the next apply on it, in requestWeather or onPause.
     */
    public SharedPreferences.Editor prefEditor;
    public String temperatureUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getPrefs(this);
        prefEditor = prefs.edit();
        // The unit defaults to Fahrenheit, and only the exact text "C" selects Celsius anywhere
        // below.
        temperatureUnit = prefs.getString(KEY_UNIT, "F");
        String city = getSelectedCity(prefs);
        // A saved city becomes the current place, so refresh can fetch at once; without one,
        // refresh opens the place entry instead. The location key defaults to "".
        if (!TextUtils.isEmpty(city)) {
            currentItem = new WeatherData2();
            currentItem.city = city;
            currentItem.locationKey = prefs.getString(KEY_LOCATION_KEY, "");
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cityView = new TextView(this);
        cityView.setText(TextUtils.isEmpty(city) ? "" : city);
        root.addView(cityView);
        unitView = new CheckedTextView(this);
        unitView.setText("°C");
        // The single checkable line stands for °C: checked means Celsius, unchecked means
        // Fahrenheit.
        unitView.setChecked("C".equals(temperatureUnit));
        unitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckedTextView does not toggle itself on a click, so the listener flips the
                // state and then derives the unit from the new state.
                unitView.setChecked(!unitView.isChecked());
                temperatureUnit = unitView.isChecked() ? "C" : "F";
                prefEditor.putString(KEY_UNIT, temperatureUnit);
            }
        });
        root.addView(unitView);
        Button refresh = new Button(this);
        refresh.setText("↻");
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentItem != null) {
                    requestMode = 1;
                    isRefreshing = true;
                    requestWeather(currentItem, WidgetWeatherActivity.this);
                } else {
                    requestLocation();
                }
                // The spin starts on either path and plays one 800 ms turn, whether or not an
                // answer comes back.
                if (refreshView != null) {
                    refreshView.startAnimation(refreshAnimation);
                }
            }
        });
        actionButton = refresh;
        refreshView = refresh;
        // A full turn about the view's own centre (pivot at 0.5, 0.5 of its size).
        refreshAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setDuration(800L);
        root.addView(refresh);
        loadingView = new android.widget.ProgressBar(this);
        loadingView.setVisibility(View.INVISIBLE);
        root.addView(loadingView);
        panel = new LocationPanel(this);
        // Stays hidden until requestLocation shows it; OK hides it again.
        panel.setVisibility(View.GONE);
        root.addView(panel);
        setContentView(root);
    }

    /** Asks again for the weather of the current place, or for a place when there is none. */
    public void refreshWeather() {
        if (currentItem != null) {
            isRefreshing = true;
            requestWeather(currentItem, this);
        } else {
            requestLocation();
        }
    }

    /** Shows the place entry. */
    public void requestLocation() {
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Makes item the current place and saves it; the weather of the saved place is asked for
     * (Analytics.buildRequestUrl), and the answer is fetched off the main thread and saved.
     */
    public void requestWeather(WeatherData2 item, final Context context) {
        // The place is saved before the URL is built, because loadWeatherSettings reads it back
        // from the file. Apply updates the in-memory values at once, so that read sees the new
        // city and key. This apply also writes any unit change still pending in prefEditor.
        currentItem = item;
        prefEditor.putString(KEY_CITY, item.city).putString(KEY_LOCATION_KEY, item.locationKey).apply();
        cityView.setText(item.city);
        weatherSource = Analytics.buildRequestUrl(loadWeatherSettings(getPrefs(this), null));
        // A final copy for the thread, so a later call that changes weatherSource cannot change
        // the URL this fetch uses.
        final String source = weatherSource;
        // A null or empty URL ends the refresh here without a download, and clears isRefreshing.
        if (TextUtils.isEmpty(source)) {
            isRefreshing = false;
            return;
        }
        // The download blocks, so it runs on its own thread and never on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = null;
                // A failed download leaves json null. The posted step then only clears
                // isRefreshing, and the last saved weather stays.
                try {
                    json = getWeatherJson(source);
                } catch (IOException ignored) {
                }
                final String answer = json;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        isRefreshing = false;
                        if (answer != null) {
                            // saveWeatherData and saveUpdateTime each call apply themselves, so
                            // the raw answer and its time are written even when parsing fails
                            // below.
                            SharedPreferences.Editor editor = getPrefs(context).edit();
                            saveWeatherData(answer, editor);
                            saveUpdateTime(System.currentTimeMillis(), editor);
                            // An unreadable answer gives null here: the raw JSON and the time are
                            // kept, and the shown fields stay as they were.
                            WeatherData2 weather = toWeatherData(answer, null);
                            if (weather != null) {
                                // The unit is read when the answer arrives, not when it was asked
                                // for. The server's temperature is Fahrenheit: with "C", "50"
                                // becomes "10°C", and otherwise it becomes "50°F". High and low
                                // stay bare Fahrenheit numbers, which inUnit converts when they
                                // are read.
                                weather.temperatureText = "C".equals(temperatureUnit) ? toCelsius(weather.temperature) + "°C" : weather.temperature + "°F";
                                saveWeather(weather, editor);
                            }
                            editor.apply();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (prefEditor != null) {
            prefEditor.apply();
        }
        // Only a finishing screen notifies, not a pause caused by another screen on top. The
        // editor is applied first, so listeners that reload from the file see the new unit.
        if (isFinishing()) {
            notifyUpdated();
        }
    }

    /**
     * Both hooks get null rather than the weather, so each must reload it from the preferences, as
     * GalaxyWeatherWidget does. A bound view that is the same object as the listener is not told a
     * second time.
     */
    private static void notifyUpdated() {
        WeatherUpdateListener listener = updateListener;
        if (listener != null) {
            listener.onUpdated(null);
        }
        View view = boundView == null ? null : boundView.get();
        if (view instanceof WeatherUpdateListener && view != listener) {
            ((WeatherUpdateListener) view).onUpdated(null);
        }
    }

    /** The place entry of the settings screen: a name, and OK to make it the current place. */
    public final class LocationPanel extends LinearLayout {
        public final EditText nameInput;

        public LocationPanel(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            nameInput = new EditText(context);
            addView(nameInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            Button ok = new Button(context);
            ok.setText(android.R.string.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The typed name serves as both city and location key. A blank entry just
                    // closes the panel without a request.
                    String name = nameInput.getText().toString().trim();
                    if (!name.isEmpty()) {
                        WeatherData2 place = new WeatherData2();
                        place.city = name;
                        place.locationKey = name;
                        requestWeather(place, getContext());
                    }
                    close();
                }
            });
            addView(ok);
        }

        public void close() {
            setVisibility(View.GONE);
        }
    }

    // ---- the store ----

    public static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app's own uid.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The same file as getPrefs; getWeatherPreferences below returns it too.
     */
    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getWeatherPreferences(Context context) {
        return getPrefs(context);
    }

    public static String getSelectedCity(SharedPreferences prefs) {
        return prefs.getString(KEY_CITY, "");
    }

    /** The server's last answer, "" when none was saved. */
    public static String readWeatherJson(SharedPreferences prefs) {
        return prefs.getString(KEY_WEATHER_JSON, "");
    }

    public static String getCachedWeather(SharedPreferences prefs) {
        return readWeatherJson(prefs);
    }

    public static String getWeatherCache(Context context) {
        return readWeatherJson(getPrefs(context));
    }

    public static String readWeatherCache(Context context) {
        return readWeatherJson(getPrefs(context));
    }

    public static String loadSavedWeather(Context context) {
        return readWeatherJson(getPrefs(context));
    }

    public static void saveWeatherData(String json, SharedPreferences.Editor editor) {
        // The editor is applied here, not by the caller.
        editor.putString(KEY_WEATHER_JSON, json).apply();
    }

    public static void saveCachedWeather(String json, SharedPreferences.Editor editor) {
        saveWeatherData(json, editor);
    }

    public static long getUpdateTime(SharedPreferences prefs) {
        // 0 means no fetch time has been saved yet.
        return prefs.getLong(KEY_UPDATE_TIME, 0L);
    }

    public static void saveUpdateTime(long time, SharedPreferences.Editor editor) {
        editor.putLong(KEY_UPDATE_TIME, time).apply();
    }

    /** Saves the weather the widgets show. */
    public static void saveWeather(WeatherData2 weather, SharedPreferences.Editor editor) {
        // temperatureText, which requestWeather sets to a value such as "10°C", is preferred;
        // without it the bare number is stored.
        String temperature = !TextUtils.isEmpty(weather.temperatureText) ? weather.temperatureText : weather.temperature;
        // current_code is always written here, and loadWeatherData tests for that key to tell
        // whether any weather was saved.
        editor.putString("current_city", weather.city)
                .putString("current_region", weather.region)
                .putString("current_temperature", temperature)
                .putString("current_high", weather.hightT)
                .putString("current_low", weather.lowT)
                .putString("current_condition", weather.condition)
                .putInt("current_code", weather.conditionCode)
                .putInt("current_icon", weather.iconRes)
                .putInt("current_line_icon", weather.lineIconRes)
                .apply();
    }

    /** The saved weather (into, or a new object), or null when none was saved. */
    public static WeatherData2 loadWeatherData(SharedPreferences prefs, WeatherData2 into) {
        // A file that holds only a saved place, with no saveWeather yet, gives null here.
        if (!prefs.contains("current_code")) {
            return null;
        }
        // Filling into lets a caller reuse one object; fill keeps its icon ids when none were
        // saved.
        WeatherData2 weather = into != null ? into : new WeatherData2();
        fill(prefs, weather);
        return weather;
    }

    public static WeatherData2 readWeatherData(SharedPreferences prefs, WeatherData2 into) {
        return loadWeatherData(prefs, into);
    }

    /** The saved place with its saved weather, or null when neither a place nor a weather was saved. */
    public static WeatherSettings loadWeatherSettings(SharedPreferences prefs, WeatherSettings into) {
        // Returns null only when both keys are missing. A place without weather gives settings
        // with empty weather fields and conditionCode -1.
        if (!prefs.contains(KEY_CITY) && !prefs.contains("current_code")) {
            return null;
        }
        WeatherSettings settings = into != null ? into : new WeatherSettings();
        fill(prefs, settings);
        // The selected city replaces the city named by the server, so the user's entry is kept; an
        // empty one leaves the server's name.
        settings.locationKey = prefs.getString(KEY_LOCATION_KEY, "");
        String city = getSelectedCity(prefs);
        if (!TextUtils.isEmpty(city)) {
            settings.city = city;
        }
        return settings;
    }

    /**
     * Missing strings become "" and a missing code becomes -1. The two icon ids fall back to the
     * object's current values, so a reused object keeps its icons.
     */
    private static void fill(SharedPreferences prefs, WeatherData2 weather) {
        weather.city = prefs.getString("current_city", "");
        weather.region = prefs.getString("current_region", "");
        weather.setTemperature(prefs.getString("current_temperature", ""));
        weather.hightT = prefs.getString("current_high", "");
        weather.lowT = prefs.getString("current_low", "");
        weather.condition = prefs.getString("current_condition", "");
        weather.conditionCode = prefs.getInt("current_code", -1);
        weather.iconRes = prefs.getInt("current_icon", weather.iconRes);
        weather.lineIconRes = prefs.getInt("current_line_icon", weather.lineIconRes);
    }

    /**
     * Reads a server answer: the place ("name"), the condition ("weather"[0]: "id", "main") and
     * the temperatures ("main": "temp", "temp_max", "temp_min", in °F). Null for an empty or
     * unreadable answer.
     */
    public static WeatherCondition parseWeather(String json, WeatherCondition into) {
        // A null or empty answer is rejected before JSONObject is tried.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            WeatherCondition weather = into != null ? into : new WeatherCondition();
            // A missing "name" keeps whatever city the object already holds.
            weather.city = root.optString("name", weather.city);
            JSONArray conditions = root.optJSONArray("weather");
            // Only the first condition is read; without a "weather" array, the condition and icon
            // fields stay as they were.
            if (conditions != null && conditions.length() > 0) {
                JSONObject condition = conditions.getJSONObject(0);
                int code = condition.optInt("id", -1);
                weather.conditionCode = code;
                weather.condition = condition.optString("main", "");
                // The icon comes from the code through WeatherIconTable's slot and then that
                // slot's icon, and the line icon reuses the same resource.
                weather.iconIndex = WeatherIconTable.slotOf(code);
                weather.iconRes = WeatherIconTable.iconOf(weather.iconIndex);
                weather.lineIconRes = weather.iconRes;
            }
            JSONObject main = root.optJSONObject("main");
            if (main != null) {
                weather.setTemperature(temperature(main, "temp"));
                weather.hightT = temperature(main, "temp_max");
                weather.lowT = temperature(main, "temp_min");
            }
            return weather;
        } catch (Exception e) {
            return null;
        }
    }

    private static String temperature(JSONObject main, String key) {
        // A missing key gives "", so the field shows nothing. A present value is rounded, so 49.6
        // gives "50". A value that is not a number reads as NaN, which Math.round turns into "0".
        if (!main.has(key)) {
            return "";
        }
        return String.valueOf(Math.round(main.optDouble(key)));
    }

    public static WeatherData2 toWeatherData(String json, WeatherData2 into) {
        WeatherCondition parsed = parseWeather(json, null);
        // Without into, the parsed WeatherCondition itself is returned. With into, only the parsed
        // fields are copied, so region and any other fields of into stay as they were.
        if (parsed == null || into == null) {
            return parsed;
        }
        into.city = parsed.city;
        into.setTemperature(parsed.temperature);
        into.hightT = parsed.hightT;
        into.lowT = parsed.lowT;
        into.condition = parsed.condition;
        into.conditionCode = parsed.conditionCode;
        into.iconRes = parsed.iconRes;
        into.lineIconRes = parsed.lineIconRes;
        return into;
    }

    /** The server's answer at url. */
    public static String getWeatherJson(String url) throws IOException {
        return Analytics.download(url);
    }

    /**
     * A Fahrenheit temperature in Celsius, rounded: "50" gives "10". Text that holds no number is
     * returned as it is.
     */
    public static String toCelsius(String fahrenheit) {
        if (fahrenheit == null) {
            return null;
        }
        try {
            // The unit marks and spaces are stripped first, so "77°F" and " 77 " both read as 77
            // and give "25". Math.round picks the nearest whole degree: 33 °F is 0.56, which gives
            // "1".
            double f = Double.parseDouble(fahrenheit.replace("°F", "").replace("°", "").trim());
            return String.valueOf(Math.round((f - 32.0) * 5.0 / 9.0));
        } catch (NumberFormatException e) {
            return fahrenheit;
        }
    }

    /** A saved high or low (Fahrenheit, as both fetches save it) in the screen's unit. */
    public static String inUnit(Context context, String fahrenheit) {
        // The unit is read fresh from the file on each call, so a widget follows the last applied
        // choice; with the default "F" the text comes back unchanged.
        return "C".equals(getPrefs(context).getString(KEY_UNIT, "F")) ? toCelsius(fahrenheit) : fahrenheit;
    }

    public static void setUpdateListener(WeatherUpdateListener listener) {
        // Only one listener is held: a new call replaces the last one, and null removes it.
        updateListener = listener;
    }

    public static void bindLauncher(Launcher launcher) {
        // Null clears the binding instead of being wrapped.
        boundLauncher = launcher == null ? null : new WeakReference<>(launcher);
    }

    public static void bindWeatherView(View view) {
        boundView = view == null ? null : new WeakReference<>(view);
    }

    public static void setClockView(View view) {
        bindWeatherView(view);
    }

    public static void startWeatherActivity(Context context) {
        Intent intent = new Intent(context, WidgetWeatherActivity.class);
        // The context may be a widget view's rather than an activity, and starting an activity
        // from outside an activity needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static void start(Context context) {
        startWeatherActivity(context);
    }

    /** Opens the settings screen for the widget view, which hears of the change when it closes. */
    public static void openWidget(View view) {
        // The view is bound before the start, so that notifyUpdated can reach it when the screen
        // later finishes.
        bindWeatherView(view);
        startWeatherActivity(view.getContext());
    }

    public static void startWeather(View view) {
        openWidget(view);
    }

    public static void updateLastClick(Context context) {
        // Wall-clock milliseconds, written at once through a fresh editor.
        getPrefs(context).edit().putLong(KEY_LAST_CLICK, System.currentTimeMillis()).apply();
    }

    /**
     * The stored place and the time of its weather: a non-empty location replaces the place and
     * time of a fresh parse (DispatchRunnable kinds 23, 24). Nothing stores one yet, so it is empty.
     */
    public app.forecast.WeatherData location = new app.forecast.WeatherData();
}
