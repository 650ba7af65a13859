/*
 * Sets up and drives the face of an analog clock widget: mode 0 chooses a theme and loads its
 * images into the dial, second dial and hand views of the shared ClockView, and any other mode
 * turns the hands to match the current time. The theme key comes from the view's title when one is
 * set, otherwise from SettingData. Built-in keys map to bundled drawables; any other key is looked
 * up in parallel resource arrays of an external theme package. If that package is absent, the
 * first default theme is applied and saved. When Utilities.IS_XDROID_LAUNCHER is set, the dial and
 * hands are then tinted from the view's iconSet colors. The static flag ClockView.suspended
 * decides whether the second hand is loaded and whether it and the seconds count are used for the
 * hand angles.
 */
package app.task2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.widget.ComposeWidgetView;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;
import iconpack.ColorOptionPair;

import java.util.Calendar;

/**
 * A single task with no state of its own beyond its two final fields, so it can be posted again
 * and again; run touches Android views, so it belongs on the main thread.
 */
public final class ClockUpdateTask implements Runnable {
    /**
     * Chooses the work done by run: 0 applies the clock theme, and every other value only
     * recomputes the hand angles.
     */
    public final int mode;

    public ClockUpdateTask(ClockView clockView, int i) {
        this.mode = i;
        this.clockView = clockView;
    }

    /**
     * The view whose dial, secondDial, frame, hand ImageViews and title this task reads and
     * changes; it is set once in the constructor.
     */
    public final ClockView clockView;

    @Override // java.lang.Runnable
    public final void run() {
        ClockView clockView = this.clockView;
        switch (this.mode) {
            // Mode 0 applies the selected clock theme, any other mode updates the hand rotations.
            case 0: {
                Context context = clockView.getContext();
                // The saved theme key is the fallback; a non-empty title on the view replaces it,
                // so one view can show a theme other than the saved one.
                String widgetClockThemeKey = SettingData.getWidgetClockThemeKey(context);
                if (!TextUtils.isEmpty(clockView.title)) {
                    widgetClockThemeKey = clockView.title;
                }
                // imageView and clockView.secondDial refer to the same view, so later calls
                // through either name change the same image.
                ImageView imageView = clockView.secondDial;
                // The second dial starts hidden, and only the grouped themes further down make it
                // visible again, so a theme applied before this run cannot leave it showing.
                imageView.setVisibility(View.GONE);
                // Raising all three hands above the dial layers gives a default stacking order;
                // some themes raise certain hands again afterwards to change which hand is drawn
                // on top.
                clockView.hourHand.bringToFront();
                clockView.minuteHand.bringToFront();
                clockView.secondHand.bringToFront();
                // The frame's layout params must be MarginLayoutParams, or this cast throws
                // ClassCastException; the margins and scale reset here undo any offset set for
                // themes 13 or 16.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) clockView.frame.getLayoutParams();
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.topMargin = 0;
                clockView.frame.setScaleX(1.0f);
                clockView.frame.setScaleY(1.0f);
                // The first two default themes use only the main dial and clear the second dial's
                // image, and they keep the clock ticking through setPaused(false).
                if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_first")) {
                    clockView.dial.setImageResource(R.drawable.clock_theme_default_first_dial);
                    imageView.setImageDrawable(null);
                    clockView.hourHand.setImageResource(R.drawable.clock_theme_default_first_hour);
                    clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_first_minute);
                    clockView.secondHand.setImageResource(R.drawable.clock_theme_default_first_second);
                    clockView.setPaused(false);
                } else if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_second")) {
                    clockView.dial.setImageResource(R.drawable.clock_theme_default_second_dial);
                    imageView.setImageDrawable(null);
                    clockView.hourHand.setImageResource(R.drawable.clock_theme_default_second_hour);
                    clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_second_minute);
                    clockView.secondHand.setImageResource(R.drawable.clock_theme_default_second_second);
                    clockView.setPaused(false);
                } else if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_third") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_fourth") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_fifth") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_6") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_7") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_8") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_9") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_10") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_11") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_12") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_13") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_14") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_15") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_16")) {
                    imageView.setVisibility(View.VISIBLE);
                    // This image is a starting value only; every key in the inner switch sets or
                    // clears the second dial again.
                    imageView.setImageResource(R.drawable.clock_theme_default_third_dial_2);
                    clockView.setPaused(false);
                    switch (widgetClockThemeKey) {
                        case "kk_clock_theme_key_default_6":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_6_dial);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_6_2_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_6_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_6_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_6_second);
                            // Bringing the hour hand and then the second hand to the front leaves
                            // the minute hand behind both of them for this theme.
                            clockView.hourHand.bringToFront();
                            clockView.secondHand.bringToFront();
                            break;
                        case "kk_clock_theme_key_default_7":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_7_dial);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_7_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_7_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_7_minute);
                            // Theme 7 has no second hand image, so the hand view is cleared while
                            // the clock stays unpaused.
                            clockView.secondHand.setImageDrawable(null);
                            break;
                        case "kk_clock_theme_key_default_8":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_8_dial);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_8_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_8_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_8_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_8_second);
                            break;
                        case "kk_clock_theme_key_default_9":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_9_dial);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_9_2_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_9_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_9_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_9_second);
                            clockView.hourHand.bringToFront();
                            clockView.secondHand.bringToFront();
                            break;
                        case "kk_clock_theme_key_default_10":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_10_dial);
                            // Themes 10, 11, 12 and 15 clear the second dial even though it was
                            // made visible above, so only the main dial shows.
                            clockView.secondDial.setImageDrawable(null);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_10_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_10_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_10_second);
                            break;
                        case "kk_clock_theme_key_default_11":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_11_dial);
                            clockView.secondDial.setImageDrawable(null);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_11_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_11_minute);
                            clockView.secondHand.setImageDrawable(null);
                            break;
                        case "kk_clock_theme_key_default_12":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_12_dial);
                            clockView.secondDial.setImageDrawable(null);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_12_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_12_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_12_second);
                            break;
                        case "kk_clock_theme_key_default_13":
                            // The offset is scaled to the measured dial size: for a 400 by 400
                            // dial this gives a top margin of 32 and a left margin of 40. If the
                            // dial has not been measured yet, both values are 0.
                            marginLayoutParams.topMargin = (int) (clockView.dial.getMeasuredHeight() * 0.08f);
                            marginLayoutParams.leftMargin = (int) (clockView.dial.getMeasuredWidth() * 0.1f);
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_13_bg);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_13_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_13_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_13_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_13_second);
                            break;
                        case "kk_clock_theme_key_default_14":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_14_bg);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_14_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_14_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_14_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_14_second);
                            break;
                        case "kk_clock_theme_key_default_15":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_15_dial);
                            clockView.secondDial.setImageDrawable(null);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_15_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_15_minute);
                            clockView.secondHand.setImageDrawable(null);
                            break;
                        case "kk_clock_theme_key_default_16":
                            // For a dial 400 high the top margin becomes 52, and the frame is
                            // shrunk to 85 percent of its size in both directions.
                            marginLayoutParams.topMargin = (int) (clockView.dial.getMeasuredHeight() * 0.13f);
                            clockView.frame.setScaleX(0.85f);
                            clockView.frame.setScaleY(0.85f);
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_16_bg);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_16_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_16_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_16_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_16_second);
                            break;
                        case "kk_clock_theme_key_default_fifth":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_fifth_dial);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_fifth_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_fifth_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_fifth_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_fifth_second);
                            // Bringing the minute hand and then the hour hand to the front leaves
                            // the hour hand drawn on top of the other hands.
                            clockView.minuteHand.bringToFront();
                            clockView.hourHand.bringToFront();
                            break;
                        case "kk_clock_theme_key_default_third":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_third_dial);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_third_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_third_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_third_minute);
                            // The third theme has no second hand, and it is the only built-in
                            // theme that pauses the clock.
                            clockView.secondHand.setImageDrawable(null);
                            clockView.setPaused(true);
                            break;
                        case "kk_clock_theme_key_default_fourth":
                            clockView.dial.setImageResource(R.drawable.clock_theme_default_fourth_dial);
                            clockView.secondDial.setImageResource(R.drawable.clock_theme_default_fourth_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_fourth_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_fourth_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_fourth_second);
                            break;
                        default:
                            break;
                    }
                } else {
                    // The theme is not built in, so look it up in the external clock theme package.
                    try {
                        // The context is used only to read the package's resources.
                        Context themeContext = clockView.getContext().createPackageContext("com.kk.kkwidget.kkclockwidgettheme", Context.CONTEXT_IGNORE_SECURITY);
                        if (themeContext != null) {
                            Resources resources = themeContext.getResources();
                            // getIdentifier returns 0 when no array by that name exists, and the
                            // checks below rely on this.
                            int identifier_key = resources.getIdentifier("widget_clock_style_list_key", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int identifier_dial = resources.getIdentifier("widget_clock_style_list_dial", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int identifier_hour = resources.getIdentifier("widget_clock_style_list_hour", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int identifier_minute = resources.getIdentifier("widget_clock_style_list_minute", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int identifier_second = resources.getIdentifier("widget_clock_style_list_second", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            // The key, dial, hour and minute arrays are required, and if any is
                            // missing nothing is loaded, so the views keep whatever images they
                            // already had. The seconds array is optional.
                            if (identifier_dial != 0 && identifier_key != 0 && identifier_hour != 0 && identifier_minute != 0) {
                                String[] stringArray = resources.getStringArray(identifier_key);
                                TypedArray dialArray = resources.obtainTypedArray(identifier_dial);
                                TypedArray hourArray = resources.obtainTypedArray(identifier_hour);
                                TypedArray minuteArray = resources.obtainTypedArray(identifier_minute);
                                // A theme package with no seconds array pauses the clock, and one
                                // that has the array lets the clock run.
                                clockView.setPaused(identifier_second == 0);
                                // While ClockView.suspended is set, the seconds array is not read
                                // at all.
                                TypedArray secondArray = ClockView.suspended ? null : resources.obtainTypedArray(identifier_second);
                                try {
                                // The arrays are matched by index, so the theme is applied only
                                // when the key array and the three required image arrays have the
                                // same length; any mismatch skips the theme.
                                if (stringArray.length == dialArray.length() && stringArray.length == hourArray.length() && stringArray.length == minuteArray.length()) {
                                    int i = 0;
                                    // i follows the position of themeKey within stringArray, so a
                                    // key found at index 2 takes its dial, hour and minute images
                                    // from index 2 of each matching array.
                                    for (String themeKey : stringArray) {
                                        if (TextUtils.equals(widgetClockThemeKey, themeKey)) {
                                            clockView.dial.setImageDrawable(resources.getDrawable(dialArray.getResourceId(i, 0)));
                                            clockView.hourHand.setImageDrawable(resources.getDrawable(hourArray.getResourceId(i, 0)));
                                            clockView.minuteHand.setImageDrawable(resources.getDrawable(minuteArray.getResourceId(i, 0)));
                                            // The second hand is hidden but keeps its layout space
                                            // while suspended, and is shown otherwise.
                                            clockView.secondHand.setVisibility(ClockView.suspended ? View.INVISIBLE : View.VISIBLE);
                                            if (!ClockView.suspended && secondArray != null) {
                                                clockView.secondHand.setImageDrawable(resources.getDrawable(secondArray.getResourceId(i, 0)));
                                            }
                                            // Only the first entry that matches is applied. A key
                                            // with no match leaves the views as they were.
                                            break;
                                        }
                                        i++;
                                    }
                                }
                                } finally {
                                    // The finally block releases each TypedArray on every path out
                                    // of the try, including when the lengths differ or no key
                                    // matches.
                                    dialArray.recycle();
                                    hourArray.recycle();
                                    minuteArray.recycle();
                                    if (secondArray != null) {
                                        secondArray.recycle();
                                    }
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing theme package falls back to the first default theme's images.
                        // The second dial stays hidden from the reset above.
                        e.printStackTrace();
                        clockView.dial.setImageResource(R.drawable.clock_theme_default_first_dial);
                        clockView.hourHand.setImageResource(R.drawable.clock_theme_default_first_hour);
                        clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_first_minute);
                        clockView.secondHand.setImageResource(R.drawable.clock_theme_default_first_second);
                        // Saving the first default key means later runs that read the setting use
                        // the built-in theme. A non-empty title still overrides it.
                        SettingData.setWidgetClockThemeKey(clockView.getContext(), "kk_clock_theme_key_default_first");
                    }
                }
                // Tinting applies only when this launcher flag is set; otherwise the images keep
                // their own colors.
                if (Utilities.IS_XDROID_LAUNCHER) {
                    // The second dial's old filter is cleared first, so if iconSet is null, or a
                    // color lookup throws, no tint from an earlier theme remains on it.
                    clockView.secondDial.clearColorFilter();
                    if (!TextUtils.isEmpty(widgetClockThemeKey)) {
                        try {
                            // All four tints come from one ColorOptionPair, each chosen by role
                            // name. The second hand is never tinted.
                            ColorOptionPair colorOptionPair = clockView.iconSet;
                            if (colorOptionPair != null) {
                                ImageView dialView = clockView.dial;
                                ComposeWidgetView.Companion companion = ComposeWidgetView.Companion;
                                // The dial is tinted with the surface role, the second dial with
                                // on_secondary, the hour hand with primary and the minute hand
                                // with secondary.
                                dialView.setColorFilter(companion.getColorByRole(colorOptionPair, "surface"));
                                if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_6") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_9")) {
                                    clockView.secondDial.setColorFilter(companion.getColorByRole(clockView.iconSet, "on_secondary"));
                                } else {
                                    clockView.secondDial.setColorFilter(companion.getColorByRole(clockView.iconSet, "on_secondary"));
                                }
                                clockView.hourHand.setColorFilter(companion.getColorByRole(clockView.iconSet, "primary"));
                                clockView.minuteHand.setColorFilter(companion.getColorByRole(clockView.iconSet, "secondary"));
                            }
                        } catch (Exception ignored) {
                        }
                    } else {
                        // With no theme key, every tint is removed and the images show their own
                        // colors.
                        clockView.dial.clearColorFilter();
                        clockView.secondDial.clearColorFilter();
                        clockView.hourHand.clearColorFilter();
                        clockView.minuteHand.clearColorFilter();
                    }
                }
                return;
            }
            default: {
                // Calendar.HOUR is the 12-hour value, 0 to 11, so the hour hand turns once per 12
                // hours. Each field is read from its own Calendar instance.
                int hour = Calendar.getInstance().get(Calendar.HOUR);
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // While suspended, the seconds are left out, so both hands move only once per
                // minute and the second hand is not turned.
                if (ClockView.suspended) {
                    // The hour hand moves 30 degrees per hour plus 0.5 per minute. At 3:30 this
                    // gives 90 + 15 = 105 degrees, and the minute hand is at 30 × 6 = 180.
                    clockView.hourHand.setRotation((hour * 30) + (minute / 2.0f));
                    clockView.minuteHand.setRotation(minute * 6);
                    return;
                } else {
                    // Adding second / 120 to the hour hand and second / 10 to the minute hand lets
                    // both hands move smoothly between minutes. At 3:30:30 the hour hand is at
                    // 105.25 degrees and the minute hand at 183.
                    clockView.hourHand.setRotation(((hour * 30) + (minute / 2.0f)) + (second / 120.0f));
                    clockView.minuteHand.setRotation((second / 10.0f) + (minute * 6));
                    // The second hand moves 6 degrees per second, so 30 seconds points it at 180
                    // degrees.
                    clockView.secondHand.setRotation(second * 6);
                    return;
                }
            }
        }
    }
}
