package com.weather.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s10.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.ContextCompat;

import app.forecast.ClockTickRunnable;
import app.forecast.WeatherCondition;
import app.forecast.WeatherData2;
import app.launcher.ui.ClickRouter;
import app.task.MultiActionReceiver;
import app.task2.AnalogDial;
import event.TimeChangeBroadcaster;
import event.TimeChangeListener;

/**
 * The digital clock and weather widget: the time, the date, the temperature and the weather icon.
 * Its text colour is automatic (dark on a light wallpaper, light on a dark one), dark or light,
 * kept in the weather preferences. A tap on the time opens the clock app, elsewhere the weather
 * settings (ClickRouter kind 14). While attached, each clock broadcast posts a ClockTickRunnable
 * (time, date, wallpaper colour, weather), and a device unlock goes to MultiActionReceiver kind 9,
 * which updates the weather when the last update is older than five hours.
 */
public class LiuDigtalClock extends LauncherKKWidgetHostView implements TimeChangeListener {
    /** Whether the clocks sample the wallpaper to choose their colour (true while one is automatic). */
    public static boolean needChangeColorByWallpaper = true;

    public int mDarkColor = 0xff000000;
    public int mLightColor = 0xffffffff;
    public boolean userLiveWeatherIcon;
    public WeatherCondition liveWeather;
    public final TextView clockTimeTv;
    public final TextView calendarTv;
    public final TextView temperatureTv;
    public final ImageView weatherIconIv;
    private final MultiActionReceiver unlockReceiver = new MultiActionReceiver(this, 9);

    /** Made in code by the built-in widget host (LauncherKKWidgetHost). */
    public LiuDigtalClock(Context context) {
        this(context, null);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        clockTimeTv = new TextView(context);
        calendarTv = new TextView(context);
        calendarTv.setId(R.id.digital_clock_calendar);
        LinearLayout weatherRow = new LinearLayout(context);
        weatherRow.setOrientation(LinearLayout.HORIZONTAL);
        weatherRow.setGravity(Gravity.CENTER);
        weatherIconIv = createIconView(context);
        temperatureTv = new TextView(context);
        temperatureTv.setId(R.id.digital_clock_temperature);
        weatherRow.addView(weatherIconIv);
        weatherRow.addView(temperatureTv);
        column.addView(clockTimeTv);
        column.addView(calendarTv);
        column.addView(weatherRow);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ClickRouter router = new ClickRouter(this, 14);
        clockTimeTv.setOnClickListener(router);
        weatherRow.setOnClickListener(router);
        refresh(this);
    }

    /** The view that shows the weather icon; subclasses may show animated icons. */
    protected ImageView createIconView(Context context) {
        return new ImageView(context);
    }

    public void updateTextColor(int color) {
        clockTimeTv.setTextColor(color);
        calendarTv.setTextColor(color);
        temperatureTv.setTextColor(color);
    }

    /** Shows the weather icon resource. */
    public void updateImageColor(int iconRes) {
        weatherIconIv.setImageResource(iconRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TimeChangeBroadcaster.register(getContext(), this);
        ContextCompat.registerReceiver(getContext(), unlockReceiver,
                new android.content.IntentFilter(android.content.Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        TimeChangeBroadcaster.unregister(this);
        try {
            getContext().unregisterReceiver(unlockReceiver);
        } catch (Exception ignored) {
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        post(new ClockTickRunnable(this));
    }

    @Override
    public void onWallpaperChange() {
        if (isDarkColor(this)) {
            updateTextColor(mDarkColor);
        } else if (isLightColor(this)) {
            updateTextColor(mLightColor);
        }
    }

    public static SharedPreferences getPrefs(LiuDigtalClock clock) {
        return WidgetWeatherActivity.getPrefs(clock.getContext());
    }

    public static Context getHostContext(LiuDigtalClock clock) {
        return clock.getContext();
    }

    private static String colorMode(LiuDigtalClock clock) {
        return getPrefs(clock).getString("liu_clock_color", "Auto");
    }

    public static boolean isAutoColor(LiuDigtalClock clock) {
        return "Auto".equals(colorMode(clock));
    }

    public static boolean isDarkColor(LiuDigtalClock clock) {
        return "Dark".equals(colorMode(clock));
    }

    public static boolean isLightColor(LiuDigtalClock clock) {
        return "Light".equals(colorMode(clock));
    }

    public static void setAutoColor(LiuDigtalClock clock, boolean on) {
        if (on) {
            getPrefs(clock).edit().putString("liu_clock_color", "Auto").apply();
        }
        needChangeColorByWallpaper = isAutoColor(clock);
    }

    public static void setDarkColor(LiuDigtalClock clock, boolean on) {
        if (on) {
            getPrefs(clock).edit().putString("liu_clock_color", "Dark").apply();
        }
        needChangeColorByWallpaper = isAutoColor(clock);
    }

    public static void setLightColor(LiuDigtalClock clock, boolean on) {
        if (on) {
            getPrefs(clock).edit().putString("liu_clock_color", "Light").apply();
        }
        needChangeColorByWallpaper = isAutoColor(clock);
    }

    /** "HH:mm", or "h:mm" when the device shows 12-hour time. */
    public static SimpleDateFormat getTimeFormat(LiuDigtalClock clock) {
        return new SimpleDateFormat(DateFormat.is24HourFormat(clock.getContext()) ? "HH:mm" : "h:mm", Locale.getDefault());
    }

    /** Today as "Mon, March 5". */
    public static String getDateText(LiuDigtalClock clock) {
        return new SimpleDateFormat("EEE, MMMM d", Locale.ENGLISH).format(new Date());
    }

    public static WeatherCondition getLiveWeather(LiuDigtalClock clock) {
        return clock.liveWeather;
    }

    /** Shows the saved weather: its temperature and icon, or the unknown icon when none is saved. */
    public static void refreshViews(LiuDigtalClock clock) {
        WeatherData2 weather = WidgetWeatherActivity.loadWeatherData(getPrefs(clock), null);
        if (weather == null) {
            clock.temperatureTv.setText("");
            clock.updateImageColor(R.drawable.weather_unknow);
            return;
        }
        clock.temperatureTv.setText(weather.temperature);
        clock.updateImageColor(weather.getIconRes());
    }

    /** Writes the time, the date and the weather again. */
    public static void refresh(LiuDigtalClock clock) {
        clock.clockTimeTv.setText(getTimeFormat(clock).format(new Date()));
        clock.calendarTv.setText(getDateText(clock));
        refreshViews(clock);
        clock.invalidate();
    }

    /** The palette of the first palette given picks the colour of an automatic clock. */
    public static void applyPalettes(LiuDigtalClock clock, Palette[] palettes) {
        if (!isAutoColor(clock) || palettes == null || palettes.length == 0 || palettes[0] == null) {
            return;
        }
        Palette.Swatch swatch = palettes[0].getDominantSwatch();
        if (swatch == null) {
            return;
        }
        float[] hsl = swatch.getHsl();
        clock.updateTextColor(hsl[2] > 0.5f ? clock.mDarkColor : clock.mLightColor);
    }

    /** The wallpaper, small, for choosing the colour; null when it can't be read. */
    public static Bitmap loadBitmap(LiuDigtalClock clock) {
        try {
            Drawable wallpaper = WallpaperManager.getInstance(clock.getContext()).getDrawable();
            if (wallpaper == null) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            wallpaper.setBounds(0, 0, 64, 64);
            wallpaper.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** The time opens the clock app; anything else opens the weather settings for this clock. */
    public static void onClockClick(LiuDigtalClock clock, View v) {
        if (v == clock.clockTimeTv) {
            android.content.Intent intent = AnalogDial.findClockIntent(clock.getContext());
            if (intent != null) {
                try {
                    clock.getContext().startActivity(intent);
                } catch (Exception ignored) {
                }
            }
            return;
        }
        WidgetWeatherActivity.openWidget(clock);
    }

    /**
     * Marks a weather update as done now ("time_stamp") and shows the saved weather; the fetch
     * itself runs where the weather URL is known.
     */
    public static void automaticUpdateWeather(Context context, LiuDigtalClock clock) {
        getPrefs(clock).edit().putLong("time_stamp", System.currentTimeMillis()).apply();
        refreshViews(clock);
    }

    /** The weather widget's colour mode: when auto, the clock's colour follows the wallpaper. */
    public void setWeatherColorModeIsAuto(boolean auto) {
        needChangeColorByWallpaper = auto;
    }

    /** TaskRunnable kind 25: reads the weather answer json into slot[0], the place from request where it names none. */
    public static void applyWeather(app.forecast.WeatherData[] slot, String json, WeatherData2 request) {
        slot[0] = app.ralrorel.Analytics.parseWeather(json, request);
    }

    /** ApplyWeatherRunnable: shows the weather that was read, its temperature and its condition's icon. */
    public static void applyWeather(LiuDigtalClock clock, app.forecast.WeatherData weather,
                                    app.forecast.EffectSlider info, long timestamp) {
        clock.temperatureTv.setText(weather.summary.canvas + "°");
        Object slot = app.forecast.WeatherData.getCodeMap().get(String.valueOf(weather.summary.values));
        int[] icons = app.forecast.WeatherData.getIconResIds();
        clock.updateImageColor(slot != null ? icons[Integer.parseInt((String) slot)] : R.drawable.weather_unknow);
    }
}
