/*
 * Runs one of many deferred updates chosen by kind, casting target to the one type that kind
 * expects, so a mismatched pair throws ClassCastException. Most kinds act once, but kind 7 reposts
 * itself every 10 seconds and kinds 12 and 14 every second through the target view, while kind 10
 * posts the activity's own progress task. The clock kinds read the current time and either set
 * text or rotate hand views, with updateClockHands doing the angle maths for a given time zone.
 * Any kind outside 0 to 16 commits every editor held by a PrefsCache.
 */
package app.ticker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import app.ralrorel.IconHelper;
import app.shape.AdaptiveIconShape;
import app.shape.IconShapeUtils;
import app.shape.IconShaper;
import app.shape.ShapeInfo;
import app.task.PrefsCache;
import app.task2.OsClock4x2WidgetView;
import app.task2.OsClock4x4WidgetView;
import app.task2.OsClockWidgetView;
import app.widget2.OsDigitalClockWidgetView;
import app.widget2.PhotoWidget;
import app.widget2.ClockWidget;
import app.pager.ShapeMatcher;
import app.colors.ColorPalette;

import collator.AppInfo2;

import com.example.search.view.RippleView;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.views.PlayView;
import com.model.s.launcher.Utilities;
import com.model.s.widget.SamsungWeatherClockView;
import com.model.s.widget.clock.ClockView;
import com.tcg.libgdxwallpaper.MainActivity;

import store.ui.ConfirmCallback;
import store.ui.ActionEvent;
import store.ui.WallpaperApplyClickListener;

import preview.WallpaperLoadCallback;

import util.CollectionUtils;

import picmotion.PicMotionController;

import motion.MotionParams;

import shapepreview.IconUpdateTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;


public final class DelayedUpdateTask implements Runnable {
    /**
     * Object the chosen branch acts on; its runtime type must match the kind, and the reposting
     * branches reuse it on every run.
     */
    public final Object target;
    /**
     * Selects the branch in run; it is fixed at construction, so one instance always performs the
     * same update.
     */
    public final int kind;

    public DelayedUpdateTask(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final void run() {
        // Starts at 12, the value a 12-hour clock shows for hour 0; every branch that reads hour
        // assigns it first.
        int hour = 12;
        int second, minute;
        switch (this.kind) {
            case 0:
                RippleView rippleView = (RippleView) target;
                rippleView.invalidate();
                break;
            case 1:
                // Kind 1 makes the guide content opaque and starts both activity animators. The
                // guide view replays its set only while repeatCount is nonzero, once per run,
                // lowering the count each time, so a count of 2 allows replays on two runs.
                GuideSetDefaultActivity settingActivity = (GuideSetDefaultActivity) target;
                settingActivity.contentView.setAlpha(1f);
                settingActivity.showAnimator.start();
                settingActivity.guideAnimator.start();
                GuideSetDefaultView guideSetDefaultView = settingActivity.guideView;
                if (guideSetDefaultView != null && guideSetDefaultView.repeatCount != 0) {
                    if (guideSetDefaultView.animatorSet != null) {
                        guideSetDefaultView.animatorSet.start();
                    }
                    guideSetDefaultView.repeatCount--;
                }
                break;
            case 2:
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) target;
                // Kind 2 only records that the delay has elapsed; nothing else happens here.
                themeApplyActivity.delayPassed = true;
                break;
            case 3:
                ThemeEachCategoryActivity eachCategoryActivity = (ThemeEachCategoryActivity) target;
                // Kind 3 is a load timeout: the dialog is dismissed if present, and the toast
                // appears only when a theme list exists and is empty, so a null list shows
                // nothing.
                if (eachCategoryActivity.progressDialog != null) {
                    eachCategoryActivity.progressDialog.dismiss();
                }

                if (eachCategoryActivity.themes != null && eachCategoryActivity.themes.size() <= 0) {
                    Toast.makeText(eachCategoryActivity, "Time out, please check later", Toast.LENGTH_SHORT).show();
                }

                break;
            case 4:
                ThemeLatestView latestView = (ThemeLatestView) target;

                // Kind 4 repeats the kind 3 timeout for the view, dismissing only a dialog that is
                // showing, and any exception from the dismissal or the toast is swallowed.
                try {
                    if (latestView.progressDialog != null && latestView.progressDialog.isShowing()) {
                        latestView.progressDialog.dismiss();
                    }

                    if (latestView.themeList != null && latestView.themeList.size() <= 0) {
                        Toast.makeText(latestView.activity, "Time out, please check later", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                break;
            case 5:
                ActionEvent adCallback = (ActionEvent) target;
                // Kind 5 reaches the confirm callback through the event's listener, which must be
                // a WallpaperApplyClickListener or the cast fails; a null callback is skipped.
                ConfirmCallback wallpaperCallback = ((WallpaperApplyClickListener) adCallback.listener).listener;
                if (wallpaperCallback != null) wallpaperCallback.onConfirmed();
                break;
            case 6:
                minute = Calendar.getInstance().get(Calendar.MINUTE);
                OsDigitalClockWidgetView digitalClockWidgetView = (OsDigitalClockWidgetView) target;
                // With a 12-hour setting HOUR yields 0 to 11 and 0 is shown as 12, so midnight and
                // noon both read 12.
                if (DateFormat.is24HourFormat(digitalClockWidgetView.getContext())) {
                    hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                } else {
                    hour = Calendar.getInstance().get(Calendar.HOUR);
                    if (hour == 0) hour = 12;
                }

                // String concatenation runs left to right, so each number becomes its tens digit
                // then its units digit: hour 7 gives "07", minute 45 gives "45".
                digitalClockWidgetView.hourText.setText("" + hour / 10 + (hour % 10));
                digitalClockWidgetView.minuteText.setText("" + minute / 10 + (minute % 10));

                digitalClockWidgetView.getClass();
                String dateFormat = "EEEE";
                // The weekday and the "MMMM dd" date both use Locale.ENGLISH, so the text stays
                // English whatever the device language, and the day always has two digits.
                SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
                Date date = new Date(System.currentTimeMillis());
                String dayForWeek = sdf1.format(date);
                String formattedDate = new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(date);
                digitalClockWidgetView.weekText.setText(dayForWeek);
                digitalClockWidgetView.dateText.setText(formattedDate);
                break;
            case 7:
                PhotoWidget photoWidget = (PhotoWidget) target;
                Bitmap bm = null;
                // Kind 7 picks a random path from the picked list on each run; with an empty list
                // or a missing file nothing on screen changes.
                if (!CollectionUtils.isEmpty(photoWidget.pickedPaths)) {
                    photoWidget.currentPath = (String) photoWidget.pickedPaths.get(new Random().nextInt(photoWidget.pickedPaths.size()));
                    File f = new File(photoWidget.currentPath);
                    if (f.exists()) {
                        String path = photoWidget.currentPath;
                        // Only on Android 10 is the file read through a content Uri; a null Uri
                        // leaves bm null, and setting it clears the image.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            Uri uri = Utilities.getUriFromFilePath(photoWidget.getContext(), path);
                            if (uri != null) {
                                bm = IconHelper.decodeSampledUri(photoWidget.getContext(), uri, photoWidget.photoWidth, photoWidget.photoWidth);
                            }

                        } else {
                            bm = IconHelper.decodeSampledFile(photoWidget.photoWidth, photoWidget.photoWidth, path);
                        }

                        photoWidget.photoImage.setImageBitmap(bm);
                        long lastModified = f.lastModified();
                        // Shows the year and month of the file's last change, formatted in the
                        // default locale and time zone.
                        String name = new SimpleDateFormat("yyyy-MM").format(new Date(lastModified));
                        photoWidget.photoDate.setText(name);

                        String str = f.getName();
                        // Only a dot after the first character ends the name, so "IMG_1.jpg"
                        // becomes "IMG_1" while ".hidden" is kept whole.
                        int lastIndexof = str.lastIndexOf(".");
                        if (lastIndexof > 0) {
                            str = str.substring(0, lastIndexof);
                        }
                        photoWidget.photoName.setText(str);
                    }
                }
                // Reposted every 10000 ms whether or not a photo was shown, so the cycle continues
                // until this callback is removed from the view.
                photoWidget.postDelayed(this, 10000);
                break;
            case 8:
                minute = Calendar.getInstance().get(Calendar.MINUTE);
                ClockWidget clockWidget = (ClockWidget) target;
                if (DateFormat.is24HourFormat(clockWidget.getContext())) {
                    hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                } else {
                    hour = Calendar.getInstance().get(Calendar.HOUR);
                    if (hour == 0) hour = 12;
                }
                StringBuilder strBuf = new StringBuilder();
                // Zero padding on both parts: hour 9 and minute 5 give "09:05".
                if (hour >= 10) {
                    strBuf.append(hour);
                } else {
                    strBuf.append(0);
                    strBuf.append(hour);
                }
                clockWidget.timeText.setText(strBuf.append(":").append(minute < 10 ? "0" : "").append(minute).toString());

                String language = clockWidget.getResources().getConfiguration().locale.getLanguage().toLowerCase();
                // The Chinese month, day and weekday pattern is used when the lowercase language
                // code is "zh"; every other language gets an English "E, dd MMM" date.
                if (TextUtils.equals(language, "zh") || TextUtils.equals(language, "zh_CN")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月dd日 EEEE", Locale.CHINA);
                    clockWidget.dateText.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
                    clockWidget.dateText.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
                }
                break;
            case 9:
                SamsungWeatherClockView weatherClockView = (SamsungWeatherClockView) target;
                // Any running refresh animation is ended before updateWeather runs.
                if (weatherClockView.refreshAnimator != null) {
                    weatherClockView.refreshAnimator.end();
                }
                weatherClockView.updateWeather();
                break;
            case 10:
                PicMotionActivity picMotionActivity = (PicMotionActivity) target;
                PicMotionController controller = picMotionActivity.controller;
                PlayView playView = controller.playView;
                // Kind 10 moves the play view's progress only in mode 1; the position skips the
                // first 0.2 of progress and is clamped to 0..maxProgress. For example frameCount
                // 100 and progress 1.0 give 80, cut to 60 if maxProgress is 60, while progress 0.1
                // gives 0.
                if (playView.mode == 1) {
                    MotionParams par = controller.player.scene.params;
                    int position = (int)(par.frameCount * (Math.max(0, par.progress - 0.2f)));
                    playView.progress = Math.max(Math.min(playView.maxProgress, position), 0);
                    playView.invalidate();
                }
                // The activity's progress task is posted again every 300 ms whatever the mode.
                picMotionActivity.handler.postDelayed(picMotionActivity.progressTask, 300);
                break;
            case 11:
                WallpaperLoadCallback wpLoadCallback = (WallpaperLoadCallback) target;
                MainActivity.prepareWallpaper(wpLoadCallback.activity);
                // The flag is set only after prepareWallpaper returns without throwing.
                wpLoadCallback.activity.wallpaperPrepared = true;
                break;
            case 12:
                ClockView clockView = (ClockView) target;
                // Kind 12 posts the minute ticker only when both it and the handler exist, then
                // reposts this task every second; an exception from postDelayed is swallowed and
                // ends the cycle.
                if (clockView.minuteTicker != null && clockView.handler != null) {
                    clockView.handler.post(clockView.minuteTicker);
                }

                try {
                    clockView.postDelayed(this, 1000L);
                } catch (Exception e) {
                }
                break;
            case 13:
                // Kind 13 uses the default time zone and HOUR runs 0 to 11, so 15:30:00 gives hour
                // 3, an hour hand at 30*3 + 30/2 = 105 degrees, a minute hand at 180 and a second
                // hand at 0.
                hour = Calendar.getInstance().get(Calendar.HOUR);
                minute = Calendar.getInstance().get(Calendar.MINUTE);
                second = Calendar.getInstance().get(Calendar.SECOND);
                OsClockWidgetView clockWidgetView = (OsClockWidgetView) target;
                View hour_id = clockWidgetView.hourHand;
                View minute_id = clockWidgetView.minuteHand;
                View second_id = clockWidgetView.secondHand;
                float hour_deg = 30 * hour + minute / 2.0f + second / 120.0f;
                float minute_deg = 6 * minute + second / 10.0f;
                float second_deg = 6 * second;
                hour_id.setRotation(hour_deg);
                minute_id.setRotation(minute_deg);
                second_id.setRotation(second_deg);
                break;
            case 14:
                OsClock4x2WidgetView clock4x2WidgetView = (OsClock4x2WidgetView) target;
                // Kind 14 is the same one-second loop as kind 12, posting clockTicker instead.
                if (clock4x2WidgetView.clockTicker != null && clock4x2WidgetView.handler != null) {
                    clock4x2WidgetView.handler.post(clock4x2WidgetView.clockTicker);
                }

                try {
                    clock4x2WidgetView.postDelayed(this, 1000L);
                } catch (Exception e) {
                }
                break;
            case 15:
                OsClock4x4WidgetView clock4x4WidgetView = (OsClock4x4WidgetView) target;
                // Kind 15 sets four dials, each for a fixed GMT offset, through updateClockHands.
                updateClockHands("GMT-7:00", clock4x4WidgetView.binding.clockHour1, clock4x4WidgetView.binding.clockMinute1, clock4x4WidgetView.binding.clockSecond1);
                updateClockHands("GMT+9:00", clock4x4WidgetView.binding.clockHour2, clock4x4WidgetView.binding.clockMinute2, clock4x4WidgetView.binding.clockSecond2);
                updateClockHands("GMT+10:00", clock4x4WidgetView.binding.clockHour3, clock4x4WidgetView.binding.clockMinute3, clock4x4WidgetView.binding.clockSecond3);
                updateClockHands("GMT+2:00", clock4x4WidgetView.binding.clockHour4, clock4x4WidgetView.binding.clockMinute4, clock4x4WidgetView.binding.clockSecond4);
                break;
            case 16:
                IconShapeSettingActivity shapeSettingActivity = (IconShapeSettingActivity) target;
                // Kind 16 marks the shape as changed, empties the shared processedIcons cache, and
                // rebuilds the shared outline only when the current shape object differs from the
                // cached lastShape.
                shapeSettingActivity.shapeChanged = true;
                shapeSettingActivity.iconShaper.getClass();
                IconShaper.processedIcons.clear();
                ShapeMatcher matcher = IconShapeUtils.matcher;
                AdaptiveIconShape shape = IconHelper.getIconShape(shapeSettingActivity);
                if (IconShapeUtils.lastShape != shape) {
                    IconShapeUtils.shapeOutline = IconShapeUtils.buildOutline(shape);
                    IconShapeUtils.lastShape = shape;
                }
                if (IconShapeSettingActivity.appInfos.size() > 0) {
                    for (int index = 0; index < IconShapeSettingActivity.appInfos.size(); ++index) {
                        AppInfo2 result = (AppInfo2) IconShapeSettingActivity.appInfos.get(index);
                        // An icon from shapedIcons is used when that list reaches this index,
                        // otherwise the default icon; defaultIcons must be at least as long as
                        // appInfos.
                        Bitmap bitmap3 = ((shapeSettingActivity.shapedIcons.size() > index) ? ((Bitmap)shapeSettingActivity.shapedIcons.get(index)) : ((Bitmap)shapeSettingActivity.defaultIcons.get(index)));
                        Context applicationContext2 = null;
                        // With shaping enabled each icon is rendered with the current shape and
                        // empty package and class names.
                        if (IconHelper.isShapeEnabled(shapeSettingActivity.getApplicationContext())) {
                            applicationContext2 = shapeSettingActivity.getApplicationContext();
                            AdaptiveIconShape iconShape = IconHelper.getIconShape(applicationContext2);
                            ColorPalette palette = new ColorPalette(16);
                            shapeSettingActivity.iconShaper.getClass();
                            result.iconBitmap = shapeSettingActivity.iconShaper.render("", "", bitmap3, iconShape, palette, 1.0f, 0);
                        } else {
                            Bitmap iconBitmap = (Bitmap)shapeSettingActivity.defaultIcons.get(index);
                            String packageName = shapeSettingActivity.getPackageName();
                            Object o = "com.color.launcher";
                            String pkg = "";
                            String className = "";
                            Bitmap bitmap4 = iconBitmap;
                                // With shaping off, the icon is masked as a squircle and rendered
                                // only when this app's own package equals the literal; otherwise
                                // the default icon is used unchanged.
                                if (TextUtils.equals(packageName, (CharSequence) o)) {
                                    applicationContext2 = shapeSettingActivity.getApplicationContext();
                                    o = AdaptiveIconShape.SQUIRCLE;
                                    ColorPalette color = new ColorPalette(16);
                                    shapeSettingActivity.iconShaper.getClass();
                                    ShapeInfo[] extractedShapes = new ShapeInfo[1];
                                    IconShaper.extractShapeInfo(iconBitmap, extractedShapes);
                                    extractedShapes[0].offset = 0;
                                    int flags = -1;
                                    // pkg is empty here, so flags becomes 0 unless
                                    // excludedPackages contains the empty string.
                                    if (!TextUtils.equals(pkg, "com.android.vending") && !IconShaper.excludedPackages.contains(pkg)) {
                                        flags = 0;
                                    }

                                    if (TextUtils.equals("com.whatsapp", pkg)) {
                                        extractedShapes[0] = new ShapeInfo(extractedShapes[0].scale, extractedShapes[0].color, extractedShapes[0].backgroundColor, AdaptiveIconShape.NONE, extractedShapes[0].style);
                                    }

                                    extractedShapes[0].ratio = 1.0f;
                                    extractedShapes[0].scale *= 1.0f;
                                    extractedShapes[0].offset = 0;
                                    Bitmap corner = IconShapeUtils.applyShape((AdaptiveIconShape)o, bitmap4, IconShaper.shapeMask, extractedShapes[0], flags, color);
                                    // A null result from applyShape keeps the unmasked icon.
                                    if (corner != null) {
                                        bitmap4 = corner;
                                    }


                                    // The bitmap is recorded in the shared processedIcons map
                                    // before it is rendered.
                                    IconShaper.processedIcons.put(bitmap4, Boolean.TRUE);
                                    result.iconBitmap = shapeSettingActivity.iconShaper.render(pkg, className, bitmap4, (AdaptiveIconShape)o, color, 1.0f, 0);
                                } else {
                                    result.iconBitmap = iconBitmap;
                                }
                        }

                        // Each icon goes to the UI thread with its index; runOnUiThread runs it at
                        // once when already on that thread and otherwise queues it.
                        shapeSettingActivity.runOnUiThread(new IconUpdateTask(this, result, index));
                    }
                }
                break;
            default:
                // The default kind commits every editor in the cache, whose map must be a HashMap
                // for the cast; commit writes synchronously, one editor at a time.
                PrefsCache prefsCache = (PrefsCache)target;
                Collection<SharedPreferences.Editor> values = ((HashMap)prefsCache.editors).values();
                for (SharedPreferences.Editor editor : values) {
                    editor.commit();
                }
                break;
        }
    }

    /**
     * An empty or null zone id uses the default zone; otherwise TimeZone.getTimeZone is used,
     * which falls back to GMT for an id it cannot parse. For "GMT+9:00" at 03:00:00 UTC the local
     * time is 12:00, HOUR is 0, and the hour hand sits at 0 degrees.
     */
    public void updateClockHands(String timeZoneId, View hourHand, View minuteHand, View secondHand) {
        int hour, minute, second;
        if (TextUtils.isEmpty(timeZoneId)) {
            hour = Calendar.getInstance().get(Calendar.HOUR);
            minute = Calendar.getInstance().get(Calendar.MINUTE);
            second = Calendar.getInstance().get(Calendar.SECOND);
        } else {
            TimeZone timeZone = java.util.TimeZone.getTimeZone(timeZoneId);
            Calendar calendar = Calendar.getInstance(timeZone);
            hour = calendar.get(Calendar.HOUR);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }

        // Converted to float so every term is computed in float: the hour hand moves 30 degrees
        // per hour, 0.5 per minute and 1/120 per second, and the minute hand 6 per minute plus 0.1
        // per second.
        float ih = hour;
        float im = minute;
        float is = second;

        float hour_deg = 30 * ih + im / 2.0F + is / 120.0F;
        float minute_deg = 6 * im + is / 10.0F;
        float second_deg = 6 * is;
        hourHand.setRotation(hour_deg);
        minuteHand.setRotation(minute_deg);
        secondHand.setRotation(second_deg);
    }
}
