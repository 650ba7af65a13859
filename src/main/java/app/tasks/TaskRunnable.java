/*
 * Packs many small deferred jobs into one Runnable: the constructor stores a target and a job id,
 * and run() picks one job by that id and casts the target to the single type that job needs. Most
 * jobs are one call on the target, and ids 1, 2, 3 and 9 reach private library steps by reflection
 * through runLibraryStep. The larger jobs replay active notifications into a badge service,
 * refresh recommendation data over the network with a 12-hour limit, group notifications for a
 * notification center view, build a blurred wallpaper bitmap, and build a sidebar card once. A
 * target of the wrong type for its id fails with ClassCastException only when run() executes.
 */
package app.tasks;

import app.ads.MultiCallback;

import ads_mobile_sdk.ev1;
import ads_mobile_sdk.jl3;
import ads_mobile_sdk.sk1;

import mirevel.ActionHolder;

import analytics.AnalyticsHelper;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentDialog;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.RoomTrackingLiveData;
import java.lang.reflect.Method;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaSessionCallback;

import app.blur.BlurDrawable;
import app.blur.WallpaperBlurManager;

import blurengine.BlurEngine;

import collections.CollectionUtils;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.e;
import com.google.net.cronet.okhttptransport.CronetInterceptor;
import com.ironsource.dn;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.midelor.blur.util.BlurConstraintLayout;
import com.liveeffectlib.edit.EditActivity;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.UIUtil;
import com.model.s.launcher.views.ObservableNestedScrollView;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s.slidingmenu.BaseActivity;
import com.model.s.slidingmenu.lib.SidebarLayoutCustom;
import com.model.s10.launcher.R;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import app.decorator.ClickDispatcher;

import event.AppUtils;
import event.BackgroundExecutor;

import items.HeaderListItem;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import mixad.MixAdCache;

import app.notification.NotificationGroup;
import app.notification.ViewTask;

import notice.NotificationCenterHolder;

import payload.AdPayloadCodec;

import app.player.PlaybackSync;

import recommend.RecommendCache;

import scroll.ScrollListener;

import app.sidebar.SuggestionsLoadTask;
import app.sidebar.SuggestionsWidget;

import app.util3.LauncherUtils;

import app.task.TaskRunnable2;

/**
 * Both fields are final, so one instance repeats the same job on the same target each time run()
 * is called.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); ids 0 to 28 each have their own branch, and any other value
     * falls through to the weather refresh at the end.
     */
    public final int taskId;
    /**
     * Typed only as Object: each branch casts it to the one class it expects, so a mismatched id
     * and target pass construction and throw ClassCastException in run().
     */
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The chain below nests negated checks, so ids 5, 7, 8 and 9 are handled in the else
        // branches near the end, after the code for 6 and for 25 and 10 to 28.
        int i = this.taskId;
        boolean z = true;
        if (i == 0) {
            // The target must be a Launcher, reached by way of LauncherModel.Callbacks; the four
            // lists passed on are new and empty, so bindAppsAdded receives no items.
            Launcher launcher = (Launcher) ((LauncherModel.Callbacks) this.target);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList();
            launcher.bindAppsAdded(arrayList, arrayList2, arrayList3, arrayList4);
        } else if (i == 1) {
            // With ComponentDialog given as the parameter type, the step is invoked as a static
            // method that takes the target as its argument.
            runLibraryStep(ComponentDialog.class, "onBackPressedDispatcher$lambda$1", ComponentDialog.class, this.target);
        } else if (i == 2) {
            // No parameter type is given, so the named step is invoked on the target itself, which
            // must be a Carousel.
            runLibraryStep(Carousel.class, "lambda$updateItems$0", null, this.target);
        } else if (i == 3) {
            // Same form as the step above, invoked on a RoomTrackingLiveData target.
            runLibraryStep(RoomTrackingLiveData.class, "invalidated", null, this.target);
        } else if (i == 4) {
            ((WindowAreaSessionCallback) this.target).onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
        } else if (i != 5) {
            // Replays each active notification through the target's own onNotificationPosted, one
            // at a time in array order.
            if (i == 6) {
                ShowBadgeListenerService showBadgeListenerService = ShowBadgeListenerService.myService;
                ShowBadgeListenerService showBadgeListenerService2 = (ShowBadgeListenerService) this.target;
                try {
                    // A throw from getActiveNotifications or from any replay is swallowed by the
                    // empty catch, and notifications after the failing one are not replayed.
                    StatusBarNotification[] activeNotifications = showBadgeListenerService2.getActiveNotifications();
                    if (activeNotifications != null) {
                        for (StatusBarNotification onNotificationPosted : activeNotifications) {
                            showBadgeListenerService2.onNotificationPosted(onNotificationPosted);
                        }
                    }
                } catch (Exception e) {
                }
            } else if (i != 7) {
                if (i != 8) {
                    if (i != 9) {
                        if (i == 25) {
                            boolean isSideBar = BaseActivity.isSideBar;
                            BaseActivity baseActivity = (BaseActivity) this.target;
                            // When the wallpaper drawable is null, WallpaperColorWrap.f keeps the
                            // value it already had.
                            Drawable drawable = WallpaperManager.getInstance(baseActivity).getDrawable();
                            if (drawable != null) {
                                WallpaperColorWrap.f = WallpaperColorWrap.c(drawable);
                            }
                            // The second drawable is read only on Nougat and later; on older
                            // versions WallpaperColorWrap.g is left unchanged.
                            if (Utilities.ATLEAST_NOUGAT) {
                                Drawable f = e.f(WallpaperManager.getInstance(baseActivity));
                                if (f != null) {
                                    WallpaperColorWrap.g = WallpaperColorWrap.c(f);
                                }
                            }
                            // Runs whether or not either drawable was read, so the icon cache
                            // works with whatever values f and g hold at this point.
                            LauncherAppState.getInstance(baseActivity).getIconCache().updateColorAdapter();
                        } else if (i == 10) {
                            CarouselLayoutManager.a((CarouselLayoutManager) this.target);
                        } else if (i == 11) {
                            CronetInterceptor.a((CronetInterceptor) this.target);
                        } else if (i == 12) {
                            IronSourceThreadManager.c((CountDownLatch) this.target);
                        } else if (i == 13) {
                            ev1.a((ev1) this.target);
                        } else if (i == 14) {
                            ((HttpURLConnection) this.target).disconnect();
                        } else if (i == 15) {
                            ((jl3) this.target).d();
                        } else if (i == 16) {
                            ((sk1) this.target).b();
                        } else if (i == 17) {
                            // Replaces the callback's options with a list that holds one new
                            // HeaderListItem.
                            MultiCallback multiCallback = (MultiCallback) this.target;
                            ArrayList options = new ArrayList();
                            options.add(new HeaderListItem());
                            multiCallback.updateOptions(options);
                        } else if (i == 18) {
                            String recommendData = null;
                            HashMap hashMap = MixAdCache.entries;
                            Context context = (Application) this.target;
                            // The target must be the Application; its application context is used
                            // for the request, the background task and the final save.
                            Context applicationContext = context.getApplicationContext();
                            SharedPreferences sharedPreferences;
                            try {
                                // A throw here ends the job at once, before any file or network
                                // check.
                                sharedPreferences = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                return;
                            }
                            // With no request recorded, the default -1 makes the elapsed time
                            // larger than 43200000 ms (12 hours), so the age checks below pass.
                            long j = sharedPreferences.getLong("last_req_times", -1);
                            String cacheDirPath = LauncherUtils.getCacheDirPath(context);
                            // Skips the refresh when there is no cache directory, or when
                            // recommend_data.json exists and the last request is at most 12 hours
                            // old. Example: file present and last request 5 hours ago gives z
                            // false; file missing and 5 hours ago gives z true, yet the 12-hour
                            // check below still stops the request.
                            if (TextUtils.isEmpty(cacheDirPath) || ((new File(cacheDirPath, "recommend_data.json").exists() && System.currentTimeMillis() - j <= 43200000) || TextUtils.isEmpty("https://service.example/personal/config.php"))) {
                                z = false;
                            }
                            if (z) {
                                // Opens the same preference file through the application context
                                // and reads last_req_times again for the age check.
                                SharedPreferences sharedPreferences2 = applicationContext.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                                long currentTimeMillis = System.currentTimeMillis();
                                // Request fresh data at most every 12 hours
                                if (currentTimeMillis - sharedPreferences2.getLong("last_req_times", -1) >= 43200000) {
                                    try {
                                        // The bundle carries fixed application and placement
                                        // values plus the advertising id from AnalyticsHelper; a
                                        // non-null reply from AdPayloadCodec.fetch is turned into
                                        // a string by CollectionUtils.decode.
                                        Bundle bundle = new Bundle();
                                        String advertisingId = AnalyticsHelper.getAdvertisingId(applicationContext);
                                        bundle.putString("application", "appName");
                                        bundle.putString("app_name", "");
                                        bundle.putString("placement_id", "recommend");
                                        bundle.putString("gaid", advertisingId);
                                        // A null payload leaves recommendData null, and
                                        // TextUtils.isEmpty treats null as empty, so nothing is
                                        // parsed or stored.
                                        byte[] payload = AdPayloadCodec.fetch(bundle);
                                        if (payload != null) {
                                            recommendData = CollectionUtils.decode(payload);
                                        }
                                        // The timestamp is written only for a non-empty reply
                                        // other than "[]", so an empty reply or a throw leaves
                                        // last_req_times old and the next run passes the 12-hour
                                        // check again.
                                        if (!TextUtils.isEmpty(recommendData) && !TextUtils.equals("[]", recommendData)) {
                                            String e2 = RecommendCache.parse(applicationContext, recommendData);
                                            // commit() writes synchronously on this thread,
                                            // dropping the recents and recommend_data keys
                                            // together with storing the new time; the parsed
                                            // string is saved only after that commit.
                                            sharedPreferences2.edit().putLong("last_req_times", currentTimeMillis).remove("recents").remove("recommend_data").commit();
                                            RecommendCache.save(applicationContext, e2);
                                        }
                                        // Queued on the background executor whether or not new
                                        // data arrived, as long as nothing above has thrown.
                                        BackgroundExecutor.execute(new androidx.appcompat.app.a_2(applicationContext, 4));
                                        ArrayList arrayList6 = RecommendCache.items;
                                    } catch (IOException e3) {
                                        // An IOException or any other Exception is printed and
                                        // dropped, and last_req_times keeps its old value.
                                        e3.printStackTrace();
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                }
                            }
                        } else if (i == 19) {
                            MaterialDialog materialDialog = (MaterialDialog) this.target;
                            // Dismisses only a dialog that is showing; any exception from
                            // isShowing or dismiss is printed and not rethrown.
                            try {
                                if (materialDialog.isShowing()) {
                                    materialDialog.dismiss();
                                }
                            } catch (Exception e5) {
                                e5.printStackTrace();
                            }
                        } else if (i == 20) {
                            NotificationCenterHolder notificationCenterHolder = (NotificationCenterHolder) this.target;
                            // getClass() makes a null target throw here, before any list is built.
                            notificationCenterHolder.getClass();
                            // a collects notifications posted within the last 15 minutes in array
                            // order; arrayList7 collects one NotificationGroup per package for the
                            // older ones.
                            ArrayList a = new ArrayList();
                            ArrayList arrayList7 = new ArrayList();
                            try {
                                // If the static myService is null, this dereference throws and the
                                // catch below prints it, so no ViewTask is posted.
                                StatusBarNotification[] activeNotifications2 = ShowBadgeListenerService.myService.getActiveNotifications();
                                NotificationCenterView notificationCenterView = (NotificationCenterView) notificationCenterHolder.view;
                                if (activeNotifications2 != null) {
                                    for (StatusBarNotification statusBarNotification : activeNotifications2) {
                                        // Only notifications of type 0 are used; all others end up
                                        // in neither list.
                                        if (NotificationCenterView.getNotificationType(notificationCenterView.getContext(), statusBarNotification) == 0) {
                                            // Notifications older than 15 minutes are grouped by package
                                            if (System.currentTimeMillis() - statusBarNotification.getPostTime() > 900000) {
                                                boolean newGroup = true;
                                                int groupIndex = 0;
                                                // Linear search for a group with the same package
                                                // name. A match gets the notification appended and
                                                // latestPostTime raised to the newest post time.
                                                // Example: posts from one package 40 and 20 minutes
                                                // ago form one group whose latestPostTime is the
                                                // post from 20 minutes ago.
                                                while (true) {
                                                    if (groupIndex >= arrayList7.size()) {
                                                        break;
                                                    } else if (((NotificationGroup) arrayList7.get(groupIndex)).packageName.equals(statusBarNotification.getPackageName())) {
                                                        NotificationGroup notificationGroup = (NotificationGroup) arrayList7.get(groupIndex);
                                                        notificationGroup.notifications.add(statusBarNotification);
                                                        if (statusBarNotification.getPostTime() > notificationGroup.latestPostTime) {
                                                            notificationGroup.latestPostTime = statusBarNotification.getPostTime();
                                                        }
                                                        newGroup = false;
                                                        break;
                                                    } else {
                                                        groupIndex++;
                                                    }
                                                }
                                                // No group matched, so a new group starts with this
                                                // notification; groups keep the order in which their
                                                // package first appears.
                                                if (newGroup) {
                                                    ArrayList arrayList8 = new ArrayList();
                                                    arrayList8.add(statusBarNotification);
                                                    String packageName = statusBarNotification.getPackageName();
                                                    long postTime = statusBarNotification.getPostTime();
                                                    NotificationGroup notificationGroup2 = new NotificationGroup();
                                                    notificationGroup2.notifications = arrayList8;
                                                    notificationGroup2.packageName = packageName;
                                                    notificationGroup2.latestPostTime = postTime;
                                                    arrayList7.add(notificationGroup2);
                                                }
                                            } else {
                                                a.add(statusBarNotification);
                                            }
                                        }
                                    }
                                }
                                // Both lists are passed to the view through post, so the ViewTask
                                // runs on the view's UI thread, not on this thread.
                                notificationCenterView.post(new ViewTask(notificationCenterHolder, 0, a, arrayList7));
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        } else if (i == 21) {
                            ((PlaybackSync) this.target).syncPlayback();
                        } else if (i == 22) {
                            BannerAdLoader.b((dn) this.target);
                        } else if (i == 23) {
                            ((EditActivity) this.target).hintView.setVisibility(View.GONE);
                        } else if (i == 24) {
                            WallpaperBlurManager wallpaperBlurManager = (WallpaperBlurManager) this.target;
                            wallpaperBlurManager.getClass();
                            // Any Throwable from this job, including a failed bitmap allocation,
                            // is swallowed by the outer catch, and the manager keeps whatever
                            // fields were already set.
                            try {
                                // activity is non-null only when the context is an Activity;
                                // otherwise refreshes are posted through the manager's handler,
                                // and are skipped when that handler is null.
                                Activity activity = null;
                                Context context2 = wallpaperBlurManager.context;
                                if (context2 instanceof Activity) {
                                    activity = (Activity) context2;
                                } else {
                                    try {
                                        activity = (Activity) context2;
                                    } catch (Exception unused2) {
                                    }
                                }
                                Bitmap bitmap = null;
                                // Stays true when the blurred result must not be saved
                                boolean skipSave = true;
                                // Choosing the source, scaling it and blurring it all happen under
                                // the manager's lock, so two of these jobs on one manager never
                                // blur at the same time; the save and the last refresh run after
                                // the lock is released.
                                synchronized (wallpaperBlurManager) {
                                    // A pending bitmap, when set, is blurred in place of the
                                    // wallpaper.
                                    Bitmap source = wallpaperBlurManager.pendingBitmap;
                                    if (source == null) {
                                        // A live wallpaper is detected by getWallpaperInfo()
                                        // returning non-null.
                                        boolean isLiveWallpaper = wallpaperBlurManager.wallpaperManager != null && wallpaperBlurManager.wallpaperManager.getWallpaperInfo() != null;
                                        Bitmap loadCachedBlur = WallpaperBlurManager.loadCachedBlur(wallpaperBlurManager.context);
                                        // With a live wallpaper, AppUtils.skipBlur set, or a
                                        // bitmap from loadCachedBlur, no new blur is made. That
                                        // bitmap, or the bundled default scaled to cover the
                                        // screen, becomes blurredBitmap, and the job posts a
                                        // refresh and returns.
                                        if (isLiveWallpaper || AppUtils.skipBlur || loadCachedBlur != null) {
                                            if (loadCachedBlur == null) {
                                                loadCachedBlur = BitmapFactory.decodeResource(wallpaperBlurManager.context.getResources(), R.drawable.wallpaper_default);
                                                Display defaultDisplay = ((WindowManager) wallpaperBlurManager.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                                                if (AppUtils.useRealMetrics) {
                                                    defaultDisplay.getRealMetrics(wallpaperBlurManager.metrics);
                                                } else {
                                                    defaultDisplay.getMetrics(wallpaperBlurManager.metrics);
                                                }
                                                int screenWidth = wallpaperBlurManager.metrics.widthPixels;
                                                int screenHeight = wallpaperBlurManager.metrics.heightPixels;
                                                // A side gets a scale factor only when the screen is
                                                // larger than the bitmap on that side, else 0, and
                                                // the larger factor wins so the bitmap covers the
                                                // screen. Example: a 1000x2000 bitmap on a 1080x2400
                                                // screen gives 1.08 and 1.2, so it is scaled to
                                                // 1200x2400.
                                                float scaleX = screenWidth > loadCachedBlur.getWidth() ? ((float) screenWidth) / ((float) loadCachedBlur.getWidth()) : 0.0f;
                                                float scaleY = screenHeight > loadCachedBlur.getHeight() ? ((float) screenHeight) / ((float) loadCachedBlur.getHeight()) : 0.0f;
                                                float scale = Math.max(scaleX, scaleY);
                                                // A scale of 0 means the bitmap is at least as large
                                                // as the screen on both sides; it is then kept at
                                                // its own size and not cropped.
                                                if (scale > 0.0f) {
                                                    Bitmap scaled = Bitmap.createScaledBitmap(loadCachedBlur, (int) (((float) loadCachedBlur.getWidth()) * scale), (int) (((float) loadCachedBlur.getHeight()) * scale), false);
                                                    loadCachedBlur = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                                                    Canvas canvas = new Canvas();
                                                    canvas.setBitmap(loadCachedBlur);
                                                    // The scaled image is filtered when drawn.
                                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                                                    // The scaled bitmap is centered and cropped on the
                                                    // axis with the smaller factor. In the example
                                                    // scaleY wins, so it is drawn at x = (1080 - 1200) *
                                                    // 0.5 = -60, cutting 60 px from each side.
                                                    if (scaleX > scaleY) {
                                                        canvas.drawBitmap(scaled, 0.0f, ((float) (screenHeight - scaled.getHeight())) * 0.5f, paint);
                                                    } else {
                                                        canvas.drawBitmap(scaled, ((float) (screenWidth - scaled.getWidth())) * 0.5f, 0.0f, paint);
                                                    }
                                                }
                                            }
                                            // The return below leaves the synchronized block and
                                            // skips the blur, the save and the last refresh.
                                            wallpaperBlurManager.blurredBitmap = loadCachedBlur;
                                            try {
                                                if (activity != null) {
                                                    activity.runOnUiThread(wallpaperBlurManager.refreshTask);
                                                } else {
                                                    Handler handler = wallpaperBlurManager.handler;
                                                    if (handler != null) {
                                                        handler.post(wallpaperBlurManager.refreshTask);
                                                    }
                                                }
                                            } catch (Throwable unused3) {
                                            }
                                            return;
                                        }
                                        // Clamps the radius to the range 3 to 25 before use: 40
                                        // becomes 25 and 0 becomes 3.
                                        wallpaperBlurManager.blurRadius = Math.max(3, Math.min(wallpaperBlurManager.blurRadius, 25));
                                        try {
                                            // Reaching the next line means the real wallpaper is
                                            // used, so its blur may be saved. If reading fails,
                                            // the bundled default is used and skipSave stays
                                            // true, so that blur is never saved.
                                            source = ((BitmapDrawable) wallpaperBlurManager.wallpaperManager.getDrawable()).getBitmap();
                                            skipSave = false;
                                        } catch (Exception unused4) {
                                            source = BitmapFactory.decodeResource(wallpaperBlurManager.context.getResources(), R.drawable.wallpaper_default);
                                        }
                                    } else {
                                        // A pending bitmap is always eligible to be saved.
                                        skipSave = false;
                                    }
                                    Display defaultDisplay2 = ((WindowManager) wallpaperBlurManager.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                                    if (AppUtils.useRealMetrics) {
                                        defaultDisplay2.getRealMetrics(wallpaperBlurManager.metrics);
                                    } else {
                                        defaultDisplay2.getMetrics(wallpaperBlurManager.metrics);
                                    }
                                    int screenWidth = wallpaperBlurManager.metrics.widthPixels;
                                    int screenHeight = wallpaperBlurManager.metrics.heightPixels;
                                    // Same cover-and-center scaling as above, now applied to the
                                    // source before blurring. Example: a 2000x1000 source on a
                                    // 1080x2400 screen gets scaleX 0 and scaleY 2.4, becomes
                                    // 4800x2400, and is drawn at x = (1080 - 4800) * 0.5 = -1860.
                                    float scaleX = screenWidth > source.getWidth() ? ((float) screenWidth) / ((float) source.getWidth()) : 0.0f;
                                    float scaleY = screenHeight > source.getHeight() ? ((float) screenHeight) / ((float) source.getHeight()) : 0.0f;
                                    float scale = Math.max(scaleX, scaleY);
                                    if (scale > 0.0f) {
                                        Bitmap scaled = Bitmap.createScaledBitmap(source, (int) (((float) source.getWidth()) * scale), (int) (((float) source.getHeight()) * scale), false);
                                        source = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                                        Canvas canvas2 = new Canvas();
                                        canvas2.setBitmap(source);
                                        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                                        if (scaleX > scaleY) {
                                            canvas2.drawBitmap(scaled, 0.0f, ((float) (screenHeight - scaled.getHeight())) * 0.5f, paint2);
                                        } else {
                                            canvas2.drawBitmap(scaled, ((float) (screenWidth - scaled.getWidth())) * 0.5f, 0.0f, paint2);
                                        }
                                    }
                                    // width records the size that is actually blurred, after any
                                    // scaling.
                                    wallpaperBlurManager.width = source.getWidth();
                                    // blurredBitmap is cleared before the refresh is posted, so
                                    // that refresh is queued while the field is null, not while it
                                    // holds the previous result.
                                    wallpaperBlurManager.blurredBitmap = null;
                                    if (activity != null) {
                                        activity.runOnUiThread(wallpaperBlurManager.refreshTask);
                                    } else {
                                        Handler handler2 = wallpaperBlurManager.handler;
                                        if (handler2 != null) {
                                            handler2.post(wallpaperBlurManager.refreshTask);
                                        }
                                    }
                                    BlurEngine blurEngine = wallpaperBlurManager.blurEngine;
                                    if (blurEngine != null) {
                                        // A missing engine, or any throw from blur, leaves bitmap
                                        // null and leads to the overlay below.
                                        try {
                                            bitmap = blurEngine.blur(source, wallpaperBlurManager.blurRadius);
                                        } catch (Throwable th2) {
                                            Log.e("BlurWallpaperProvider", "Blur failed", th2);
                                        }
                                    }
                                    wallpaperBlurManager.blurredBitmap = bitmap;
                                    if (wallpaperBlurManager.blurredBitmap == null) {
                                        // Fall back to a translucent overlay when blurring is unavailable
                                        int width3 = source.getWidth();
                                        int height3 = source.getHeight();
                                        Bitmap overlay = Bitmap.createBitmap(width3, height3, Bitmap.Config.ARGB_4444);
                                        // The overlay is drawn with the manager's shared canvas,
                                        // path and paint and is kept in sourceBitmap.
                                        // blurredBitmap stays null, so bitmap is null after this
                                        // block and nothing is saved.
                                        wallpaperBlurManager.canvas.setBitmap(overlay);
                                        wallpaperBlurManager.path.moveTo(0.0f, 0.0f);
                                        wallpaperBlurManager.path.lineTo(0.0f, (float) height3);
                                        wallpaperBlurManager.path.lineTo((float) width3, (float) height3);
                                        wallpaperBlurManager.path.lineTo((float) width3, 0.0f);
                                        wallpaperBlurManager.paint.setXfermode(null);
                                        wallpaperBlurManager.paint.setColor(1174405119);
                                        wallpaperBlurManager.canvas.drawPath(wallpaperBlurManager.path, wallpaperBlurManager.paint);
                                        wallpaperBlurManager.sourceBitmap = overlay;
                                    }
                                    bitmap = wallpaperBlurManager.blurredBitmap;
                                }
                                // Both conditions must hold, so an overlay result or a blur of the
                                // bundled default source never reaches the save task.
                                if (bitmap != null && !skipSave) {
                                    try {
                                        TaskRunnable2 saveTask = new TaskRunnable2(22, wallpaperBlurManager.context, bitmap);
                                        // Never save on the main thread
                                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                                            new Thread(saveTask).start();
                                        } else {
                                            saveTask.run();
                                        }
                                        // pendingBitmap is cleared once the save task has been
                                        // started or run here without throwing; if that throws,
                                        // the pending bitmap stays for the next run.
                                        wallpaperBlurManager.pendingBitmap = null;
                                    } catch (Throwable unused5) {
                                    }
                                }
                                // This second refresh is posted after blurredBitmap holds its
                                // final value for this job.
                                try {
                                    if (activity != null) {
                                        activity.runOnUiThread(wallpaperBlurManager.refreshTask);
                                    } else {
                                        Handler handler3 = wallpaperBlurManager.handler;
                                        if (handler3 != null) {
                                            handler3.post(wallpaperBlurManager.refreshTask);
                                        }
                                    }
                                } catch (Throwable unused6) {
                                }
                            } catch (Throwable unused7) {
                            }
                        } else if (i == 26) {
                            SuggestionsWidget suggestionsWidget = (SuggestionsWidget) this.target;
                            // loaded is cleared before the load starts. The task holds the widget
                            // only through a WeakReference, so it does not stop the widget from
                            // being garbage-collected.
                            suggestionsWidget.loaded = false;
                            SuggestionsLoadTask suggestionsLoadTask = new SuggestionsLoadTask();
                            suggestionsLoadTask.widgetRef = new WeakReference(suggestionsWidget);
                            suggestionsLoadTask.execute(new Void[0]);
                        } else if (i == 27) {
                            SidebarLayoutCustom sidebarLayoutCustom = (SidebarLayoutCustom) this.target;
                            // isAttached is set before any view is built, so this setup runs at
                            // most once per sidebar, even if a step below throws.
                            if (!sidebarLayoutCustom.isAttached) {
                                sidebarLayoutCustom.isAttached = true;
                                Context context3 = sidebarLayoutCustom.getContext();
                                SettingData.getNightModeEnable(context3);
                                // Inflated with attachToRoot false, so the sidebar supplies layout
                                // parameters but the card is not added to it here.
                                sidebarLayoutCustom.cardContainer = (ConstraintLayout) LayoutInflater.from(context3).inflate(R.layout.layout_custom_content, sidebarLayoutCustom, false);
                                DisplayMetrics displayMetrics = sidebarLayoutCustom.getResources().getDisplayMetrics();
                                // The card takes no space until it is shown.
                                sidebarLayoutCustom.cardContainer.setVisibility(View.GONE);
                                sidebarLayoutCustom.widgetContainer = (ViewGroup) sidebarLayoutCustom.cardContainer.findViewById(R.id.list_widget);
                                sidebarLayoutCustom.scrollContainer = (BlurConstraintLayout) sidebarLayoutCustom.cardContainer.findViewById(R.id.search_bar);
                                sidebarLayoutCustom.titleView = (TextView) sidebarLayoutCustom.cardContainer.findViewById(R.id.ic_search);
                                sidebarLayoutCustom.nestedScrollView = (ObservableNestedScrollView) sidebarLayoutCustom.cardContainer.findViewById(R.id.scroll_view);
                                sidebarLayoutCustom.iconView = (ImageView) sidebarLayoutCustom.cardContainer.findViewById(R.id.sidebar_setting);
                                sidebarLayoutCustom.iconView.setOnClickListener(new ClickDispatcher(sidebarLayoutCustom, 15));
                                // Only a BlurDrawable background gets the sidebar as its parent
                                // and sets the text color from its darkMode; any other background
                                // leaves the text color unchanged.
                                Drawable background = sidebarLayoutCustom.scrollContainer.getBackground();
                                if (background instanceof BlurDrawable) {
                                    BlurDrawable blurDrawable = (BlurDrawable) background;
                                    blurDrawable.parent = sidebarLayoutCustom;
                                    sidebarLayoutCustom.applyTextColor(blurDrawable.darkMode);
                                }
                                int i9 = displayMetrics.widthPixels;
                                // padding is 20 dp converted with the system density: at density 3
                                // it is 60 px, the top padding is at least the status bar height,
                                // and the bottom padding is 60 * 0.25 = 15 px.
                                int padding = (int) (Resources.getSystem().getDisplayMetrics().density * 20.0f);
                                int topPadding = Math.max(padding, UIUtil.getStatusBarHeight(context3));
                                sidebarLayoutCustom.divider = sidebarLayoutCustom.cardContainer.findViewById(R.id.search_bg_container);
                                sidebarLayoutCustom.divider.setPadding(padding, topPadding, padding, (int) (((float) padding) * 0.25f));
                                View searchDivider = sidebarLayoutCustom.cardContainer.findViewById(R.id.search_divider);
                                // The divider starts fully transparent and is passed, with the 20
                                // dp value, to the ScrollListener on the scroll view.
                                searchDivider.setAlpha(0.0f);
                                float pxFromDp = Utilities.pxFromDp(20.0f, displayMetrics);
                                sidebarLayoutCustom.nestedScrollView.setScrollViewListener(new ScrollListener(pxFromDp, searchDivider));
                                // setupWidgets runs last, after every container field above has
                                // been set.
                                sidebarLayoutCustom.setupWidgets(context3);
                            }
                        } else if (i == 28) {
                            LiuDigtalClock.refresh((LiuDigtalClock) this.target);
                        } else {
                            // Reached for id 29 and for every id not matched above, negative ones
                            // included, so the target must then be a WidgetWeatherActivity.
                            WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                            // The loading view keeps its layout space while the weather refreshes.
                            widgetWeatherActivity.loadingView.setVisibility(View.INVISIBLE);
                            widgetWeatherActivity.refreshWeather();
                        }
                    } else {
                        runLibraryStep(WorkInitializer.class, "lambda$ensureContextsScheduled$1", null, this.target);
                    }
                } else {
                    TestSuiteActivity.c((TestSuiteActivity) this.target);
                }
            } else {
                ActionHolder actionHolder = (ActionHolder) this.target;
                actionHolder.getClass();
                // Registers the holder as an observer of the whole process lifecycle; the
                // getClass() call above only makes a null target fail before this point.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(actionHolder);
            }
        } else {
            LevelPlayNativeAd.c((LevelPlayNativeAd) this.target);
        }
    }
    // Runs a served library's own private step (the lambda that the library posts as a Runnable), reached
    // by its name there, as androidx/room/c_2.kt kind 0 does: with a parameter type the step is a static
    // lambda taking the target, else a method of the target itself.
    private static void runLibraryStep(Class<?> owner, String name, Class<?> paramType, Object target) {
        try {
            // getDeclaredMethod finds only methods declared on owner itself, so a renamed or
            // removed step throws NoSuchMethodException, which is rethrown below as
            // IllegalStateException.
            Method method = paramType == null ? owner.getDeclaredMethod(name) : owner.getDeclaredMethod(name, paramType);
            // setAccessible lets a private step be invoked from outside its class.
            method.setAccessible(true);
            // invoke(target) calls the step on the target, and invoke(null, target) calls a static
            // step with the target as its argument.
            if (paramType == null) {
                method.invoke(target);
            } else {
                method.invoke(null, target);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The step's own exception is unwrapped: a RuntimeException is rethrown unchanged, and
            // anything else, including an Error, is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
