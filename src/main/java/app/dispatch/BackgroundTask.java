/*
 * Packs many unrelated jobs into one Runnable. An integer type picks a branch in run(), and that
 * branch casts target and data to whatever it expects, so pairing a type with the wrong objects
 * fails at the cast. The branches copy picked images into app storage, show and preload ads, pass
 * on billing results, run a timeout check, update the notification panel, load media, launch
 * fireworks, set wallpapers, update weather and commit preferences. Several branches hand work
 * back by posting: the image copy ends on the UI thread, a notification update posts a type-10
 * task that carries the type-11 task itself, and weather parsing posts a view update.
 */
package app.dispatch;

import app.ads.MultiCallback;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.z_2;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.MediaView;
import com.gallery.imageselector.ImageSelectorActivity;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.model.s.launcher.DragLayer;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.PathUtils;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s.slidingmenu.lib.SidebarLayoutCustom;
import com.model.s.widget.SamsungWeatherClockView;
import com.tcg.libgdxwallpaper.MainActivity;
import com.weather.widget.WidgetWeatherActivity;

import mirevel.AdBean;
import mirevel.TaskRunnable;

import album.AdPayloadCodec;

import app.forecast.WeatherData;
import app.forecast.WeatherData2;
import app.ralrorel.Analytics;
import app.ralrorel.IconHelper;
import app.handler.SelectionListener;
import app.search.LayoutState;
import app.ticker.DelayedUpdateTask;

import engine.BackupDialogListener;
import engine.CallbackException;
import engine.CallbackList;
import engine.ContentDescriptionDelegate;

import event.Callback2;

import firework.FireworkWallpaper;
import firework.LaunchRequest;

import notice.NotificationCenterHolder;

import request.LoadRequest;

import scheduling.Priority;

import tiles.BitmapLoader;
import tiles.ImageLoader;

import util.CollectionUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(); because it is final, a task always does the job it was built
     * for.
     */
    public final int type;
    /**
     * Receiver or host for the branch, cast to an activity, view, listener, another BackgroundTask
     * or an editor depending on type; only branches 6 and the default check it for null.
     */
    public Object target;
    /**
     * Payload for the branch, such as a Uri list, a file, a path, a Future or a Runnable; type
     * fixes its expected class.
     */
    public Object data;

    /**
     * General form: type picks the branch, the first object becomes target and the second becomes
     * data.
     */
    public BackgroundTask(int type, Object obj, Object obj2) {
        this.type = type;
        this.target = obj;
        this.data = obj2;
    }

    /**
     * Builds the preference-commit task (type 21) with the editor as target; run() commits it.
     */
    public BackgroundTask(SharedPreferences.Editor editor, Object obj, String str) {
        this.type = 21;
        this.data = obj;
        this.target = editor;
    }

    /**
     * The order differs from the three-argument constructor: here the first object becomes data
     * and the third becomes target, and type is passed in the middle.
     */
    public BackgroundTask(Object obj, int i, Object obj2, boolean z) {
        this.type = i;
        this.data = obj;
        this.target = obj2;
    }

    /**
     * Builds a type-18 task with target and data left null; run() casts target to a Bundle and
     * data to a URL string, so both must be assigned before the task runs.
     */
    public BackgroundTask() {
        this.type = 18;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Copy the picked images into the app's wallpaper folder, then refresh on the UI thread
                WallpaperWallPreviewActivity wallpaperWallPreviewActivity = (WallpaperWallPreviewActivity) this.target;
                List list = (List) this.data;
                // With a null or empty list nothing is copied, but the UI-thread callback at the
                // end still runs.
                boolean hasImages = CollectionUtils.isNotEmpty(list);
                if (hasImages) {
                    int i = 0;
                    while (i < list.size()) {
                        Uri uri = (Uri) list.get(i);
                        if (uri != null) {
                            String path = uri.getPath();
                            // Paths that already contain wallpaper_image_ are copies this branch
                            // made earlier, so they are neither copied again nor added; other
                            // Uris, and Uris with no path, are copied.
                            if (TextUtils.isEmpty(path) || !path.contains("wallpaper_image_")) {
                                // A null external files directory leaves str empty, so that image
                                // is dropped.
                                File externalFilesDir = wallpaperWallPreviewActivity.getExternalFilesDir(null);
                                String str;
                                if (externalFilesDir != null) {
                                    // The name is the current time down to milliseconds, in the
                                    // pattern year_month_day_hour_minute_second followed by
                                    // milliseconds, with .png appended.
                                    String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ssSSS").format(new Date()) + ".png";
                                    File file2 = new File(externalFilesDir, "wallpaper_wall");
                                    if (!file2.exists()) {
                                        file2.mkdirs();
                                    }
                                    // The final name is wallpaper_image_ plus the timestamp, and
                                    // that prefix is the marker the check above uses to recognise
                                    // copies.
                                    File file = new File(file2, PathUtils.concat2("wallpaper_image_", fileName));
                                    try {
                                        InputStream openInputStream;
                                        // createNewFile returns false when a file with that name
                                        // already exists, and openInputStream can return null;
                                        // either case leaves str empty and the Uri is skipped.
                                        if (file.createNewFile() && (openInputStream = wallpaperWallPreviewActivity.getContentResolver().openInputStream(uri)) != null) {
                                            // try-with-resources closes both streams even when the
                                            // copy throws; an IOException then reaches the catch
                                            // below and nothing is recorded for that Uri.
                                            try (InputStream in = openInputStream;
                                                 BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
                                                 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                                                byte[] bArr = new byte[8192];
                                                int read;
                                                do {
                                                    // Copies in 8192-byte chunks; read returns -1 at the
                                                    // end of the stream, which ends the loop.
                                                    read = bufferedInputStream.read(bArr, 0, 8192);
                                                    if (read > 0) {
                                                        bufferedOutputStream.write(bArr, 0, read);
                                                    }
                                                } while (read > 0);
                                                bufferedOutputStream.flush();
                                            }
                                            // Only a finished copy records its absolute path, so
                                            // selectedImages holds file paths, not the original
                                            // Uris.
                                            str = file.getAbsolutePath();
                                        } else {
                                            str = "";
                                        }
                                    } catch (IOException e) {
                                        str = "";
                                    }
                                } else {
                                    str = "";
                                }
                                if (!TextUtils.isEmpty(str)) {
                                    wallpaperWallPreviewActivity.selectedImages.add(str);
                                }
                            }
                        }
                        i++;
                    }
                }
                // DispatchRunnable mode 0 is queued on the UI thread after the loop, even when
                // nothing was copied.
                wallpaperWallPreviewActivity.runOnUiThread(new DispatchRunnable(this, 0));
                return;
            }
            case 1:
                // Shows the AdBean in the target activity; any exception is swallowed, so a failed
                // show ends the task quietly.
                try {
                    ((AdBean) this.data).show((Activity) this.target);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 2:
                // Same pattern for preloading, with a ContextWrapper as target.
                try {
                    ((AdBean) this.data).preload((ContextWrapper) this.target);
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 3: {
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) this.data;
                // The fixed b0_2.m result is passed twice: to billingClient.k wrapped by z_2.a
                // with codes 24 and 9, and to the n_2 listener in target together with zzai.zzk().
                com.android.billingclient.api.g result = b0_2.m;
                billingClient.k(z_2.a(24, 9, result));
                ((com.android.billingclient.api.n_2) this.target).c(result, zzai.zzk());
                return;
            }
            case 4: {
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) this.data;
                com.android.billingclient.api.g result = b0_2.m;
                billingClient.k(z_2.a(24, 7, result));
                // The l_2 listener always receives this new empty list alongside b0_2.m; the z_2.a
                // codes here are 24 and 7.
                ArrayList productDetails = new ArrayList<>();
                ((com.android.billingclient.api.l_2) this.target).onProductDetailsResponse(result, productDetails);
                return;
            }
            case 5: {
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) this.data;
                com.android.billingclient.api.g result = (com.android.billingclient.api.g) this.target;
                // The result in target goes to d.b.f with null as its second argument; without d.b
                // the result is only logged.
                if (billingClient.d.b != null) {
                    billingClient.d.b.f(result, null);
                    return;
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            }
            case 6: {
                Future future = (Future) this.data;
                // Acts as a timeout check. A future that has already finished or been cancelled is
                // left alone; otherwise it is cancelled with interruption allowed, the event is
                // logged, and the optional Runnable in target runs.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Object callback = this.target;
                    if (callback != null) {
                        ((Runnable) callback).run();
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                LoadRequest request = (LoadRequest) this.data;
                // verify() runs before any lock is taken.
                request.verifier.verify();
                // Locks nest as request.lock, then the delegate; code that needs both must take
                // them in this order, or two threads can deadlock.
                synchronized (request.lock) {
                    synchronized ((ContentDescriptionDelegate) this.target) {
                        CallbackList callbacks = ((ContentDescriptionDelegate) this.target).callbacks;
                        LoadRequest sameRequest = (LoadRequest) this.data;
                        // A new BackupDialogListener with Priority.DEFAULT is built only to search
                        // callbacks.entries, so the match depends on that class's equality; the
                        // error goes out only while this request is still listed.
                        if (callbacks.entries.contains(new BackupDialogListener(sameRequest, Priority.DEFAULT))) {
                            ContentDescriptionDelegate delegate = (ContentDescriptionDelegate) this.target;
                            LoadRequest failedRequest = (LoadRequest) this.data;
                            try {
                                // Delivers the delegate's stored error with code 5; anything the
                                // callback throws is rethrown wrapped in CallbackException, and
                                // release() is then skipped.
                                failedRequest.deliverError(delegate.error, 5);
                            } catch (Throwable th3) {
                                throw new CallbackException(th3);
                            }
                        }
                        ((ContentDescriptionDelegate) this.target).release();
                    }
                }
                return;
            }
            case 8: {
                LayoutState layoutState = (LayoutState) this.target;
                // Nothing happens once the host activity is finishing, or when the file is null or
                // missing.
                if (!((AppRecommendActivity) layoutState.host).isFinishing()) {
                    File file3 = (File) this.data;
                    if (file3 != null && file3.exists()) {
                        String name = file3.getName();
                        // The file name's ending picks how it is shown: .png as an image, .gif as
                        // an animation, anything else as a video. The check is case-sensitive, so
                        // photo.PNG is played as a video.
                        if (name.endsWith(".png")) {
                            ((AppRecommendActivity) layoutState.host).mediaView.showImage(file3);
                        } else if (name.endsWith(".gif")) {
                            ((AppRecommendActivity) layoutState.host).mediaView.showGif(file3);
                        } else {
                            MediaView mediaView = ((AppRecommendActivity) layoutState.host).mediaView;
                            if (file3.exists()) {
                                mediaView.videoView.setVideoPath(file3.getAbsolutePath());
                                mediaView.videoView.setVisibility(View.VISIBLE);
                                mediaView.videoView.start();
                            }
                        }
                    }
                }
                return;
            }
            case 9: {
                WallpaperCropActivity wallpaperCropActivity = (WallpaperCropActivity) this.target;
                // This is a reference comparison: c is made visible only while h is still the very
                // object carried in data; otherwise the task does nothing.
                if (wallpaperCropActivity.h == this.data) {
                    wallpaperCropActivity.c.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 10: {
                // target is the type-11 task that posted this one, and that task's own target is
                // the NotificationCenterView; data is the rebuilt list. The view's list is
                // replaced whole, then the adapter redraws everything.
                BackgroundTask backgroundTask = (BackgroundTask) this.target;
                ((NotificationCenterView) backgroundTask.target).notifications.clear();
                ((NotificationCenterView) backgroundTask.target).notifications.addAll((ArrayList) this.data);
                ((NotificationCenterView) backgroundTask.target).adapter.notifyDataSetChanged();
                return;
            }
            case 11: {
                NotificationCenterView notificationCenterView = (NotificationCenterView) this.target;
                StatusBarNotification statusBarNotification = (StatusBarNotification) this.data;
                // instanceof is false here only for null, so a null notification skips the whole
                // branch.
                if (statusBarNotification instanceof StatusBarNotification) {
                    try {
                        // A non-zero result from filterNotification drops the notification.
                        if (NotificationCenterView.filterNotification(notificationCenterView.getContext(), statusBarNotification) != 0) {
                            return;
                        }
                        // Only a visible panel is updated in place; when it is hidden, control
                        // leaves the try and the NotificationCenterHolder below is started.
                        if (notificationCenterView.getVisibility() == View.VISIBLE) {
                            // Works on a copy, so notifications itself changes only inside the
                            // posted task.
                            List list2 = new ArrayList(notificationCenterView.notifications);
                            boolean replaced = false;
                            int i3 = 0;
                            // Drop every earlier copy of this notification before putting it on top
                            while (i3 < list2.size()) {
                                StatusBarNotification statusBarNotification2 = (StatusBarNotification) list2.get(i3);
                                // A match needs the same tag (TextUtils.equals treats two nulls as
                                // equal), the same id and the same package.
                                if (TextUtils.equals(statusBarNotification2.getTag(), statusBarNotification.getTag()) && statusBarNotification2.getId() == statusBarNotification.getId() && statusBarNotification2.getPackageName().equals(statusBarNotification.getPackageName())) {
                                    list2.remove(i3);
                                    replaced = true;
                                    // i3 is not advanced because remove shifts the next element
                                    // into index i3; for [A, B, C] with B matching, C is checked
                                    // next at index 1.
                                    continue;
                                }
                                i3++;
                            }
                            // The incoming notification always goes to the front, so the list runs
                            // newest first.
                            list2.add(0, statusBarNotification);
                            // If an old copy was removed, the whole list is swapped by a type-10
                            // task that receives this task as its target; a new notification
                            // instead goes through NotificationUpdater as a single item.
                            if (replaced) {
                                notificationCenterView.post(new BackgroundTask(10, this, list2));
                                return;
                            } else {
                                notificationCenterView.post(new TaskRunnable(new NotificationUpdater(notificationCenterView), 11, statusBarNotification, false));
                                return;
                            }
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                    try {
                        // Reached only when the panel is hidden; any Throwable from starting the
                        // holder is swallowed.
                        new NotificationCenterHolder(notificationCenterView, 1).start();
                    } catch (Throwable th) {
                    }
                }
                return;
            }
            case 12:
                // t(true) is called only when the loader's state equals 2; any other state leaves
                // the picker unchanged.
                if (((ImageLoader) this.data).state == 2) {
                    ((WallpaperPickerActivity) this.target).t(true);
                    return;
                }
                return;
            case 13:
                // Same check as type 12, for a BitmapLoader.
                if (((BitmapLoader) this.data).state == 2) {
                    ((WallpaperPickerActivity) this.target).t(true);
                    return;
                }
                return;
            case 14: {
                // Fire a rocket from the bottom centre towards the touch point and queue its explosion
                FireworkWallpaper fireworkWallpaper = (FireworkWallpaper) this.target;
                // Nothing is launched while paused, before the explosion texture is loaded, or
                // when there are no rocket textures.
                if (!fireworkWallpaper.paused && fireworkWallpaper.kaboomTexture != null && !fireworkWallpaper.bundleTextures.isEmpty()) {
                    // The random index runs from 1 to 5 and is clamped to size - 1, so index 0 is
                    // picked only when it is the only texture; with three textures the pick is 1
                    // or 2.
                    Texture texture = (Texture) fireworkWallpaper.bundleTextures.get(Math.min(fireworkWallpaper.bundleTextures.size() - 1, (int) (Math.random() * 5.0d + 1.0d)));
                    Actor image = new Image(texture);
                    // Both images are parked off screen until their action sequences move them.
                    image.setPosition((float) Gdx.graphics.getWidth(), -1000.0f);
                    Image image2 = new Image(fireworkWallpaper.kaboomTexture);
                    image2.setPosition(-1000.0f, -1000.0f);
                    image2.addAction(Actions.visible(false));
                    fireworkWallpaper.stage.addActor(image);
                    fireworkWallpaper.stage.addActor(image2);
                    // 17 by 90 is the rocket size; the end-point offsets below use half its width
                    // (8.5) and its full height (90).
                    image.setSize(17.0f, 90.0f);
                    image.toFront();
                    // The 800 by 800 burst is later placed 400 to the left of and 400 below the
                    // touch point, which centres it there.
                    image2.setSize(800.0f, 800.0f);
                    image2.toFront();
                    int[] touchPoint = (int[]) this.data;
                    double d = (double) touchPoint[0];
                    double d2 = (double) touchPoint[1];
                    // Flight time is the distance from the bottom centre divided by speed. On a
                    // 1080-wide screen a tap at (840, 320) is 300 across and 320 up, about 438.6
                    // units; at the speed create() sets (maxRise, 700) that takes about 0.63 s.
                    double width = (double) (Gdx.graphics.getWidth() / 2);
                    if (d >= width) {
                        d -= width;
                    } else {
                        d = width - d;
                    }
                    float flightTime = (float) Math.sqrt((d * d) + (d2 * d2)) / fireworkWallpaper.maxRise;
                    int[] touchPoint2 = (int[]) this.data;
                    double d3 = (double) touchPoint2[0];
                    d2 = (double) touchPoint2[1];
                    // The rotation uses the stage width, not the screen width used for the flight
                    // time.
                    double width2 = ((double) fireworkWallpaper.stage.getWidth()) / 2.0d;
                    // Rotation is in degrees from straight up. A tap right of centre gives 360
                    // minus the angle, a tap left of centre gives the angle itself, and dead
                    // centre gives 0. On a 1080-wide stage, a tap at (840, 320) gives atan2(300,
                    // 320) ≈ 43.2°, so 316.8°; the mirrored tap at (240, 320) gives 43.2°.
                    if (d3 > width2) {
                        d = 360.0d - ((Math.atan2(d3 - width2, d2) * 180.0d) / 3.141592653589793d);
                    } else {
                        d = d3 < width2 ? (Math.atan2(width2 - d3, d2) * 180.0d) / 3.141592653589793d : 0.0d;
                    }
                    // leftSide covers the range 0 to 90, which includes the dead-centre case of 0.
                    boolean leftSide = d <= 90.0d;
                    image.setRotation((float) d);
                    d2 = (double) touchPoint2[0];
                    double d4 = (double) touchPoint2[1];
                    // angle is measured from the horizontal: 90 - d on the left and d - 270 on the
                    // right, so both example taps give about 46.8°.
                    double angle = (d > 90.0d ? d - 270.0d : 90.0d - d) * 3.141592653589793d / 180.0d;
                    double sin = Math.sin(angle);
                    double cos = Math.cos(angle);
                    double[] end;
                    // The end point shifts the touch point by the rotated rocket's size. At dead
                    // centre d is 0, angle is 90°, sin is 1 and cos is 0, so the end is (x - 8.5,
                    // y - 90).
                    if (leftSide) {
                        end = new double[]{d2 + ((cos * 90.0d) - (8.5d * sin)), d4 - ((8.5d * cos) + (sin * 90.0d))};
                    } else {
                        end = new double[]{d2 - (cos * cos * 17.0d / 2.0d / sin + 90.0d * cos + 8.5d / sin), d4 - ((sin * 90.0d) - (8.5d * cos))};
                    }
                    // Limits stage growth: once there are more than 100 actors, removeRange(0, 50)
                    // drops the earliest entries in the actor array, whatever state they are in.
                    if (fireworkWallpaper.stage.getActors().size > 100) {
                        fireworkWallpaper.stage.getActors().removeRange(0, 50);
                    }
                    // Rocket sequence: hide, jump to the bottom centre of the stage, show, fly to
                    // the end point over flightTime, hide, then remove itself.
                    image.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.moveTo(((float) fireworkWallpaper.stage.getWidth()) / 2.0f, 0.0f), Actions.fadeIn(0.0f), Actions.moveTo((float) end[0], (float) end[1], flightTime), Actions.fadeOut(0.0f), Actions.removeActor(image)));
                    // The burst moves to its centred spot at once but stays invisible until
                    // flightTime has passed. It then shows, fades over 0.01 s and is removed, so
                    // it appears as the rocket arrives.
                    image2.addAction(Actions.sequence(Actions.moveTo(((float) touchPoint2[0]) - 400.0f, ((float) touchPoint2[1]) - 400.0f), Actions.delay(flightTime, Actions.sequence(Actions.visible(true), Actions.fadeOut(0.01f), Actions.removeActor(image2)))));
                    // Picks particle image 1 to 5. Without a dataDir the path is relative
                    // (particle/bN.png); with one it becomes dataDir/bN.png.
                    String particleNumber = String.valueOf((int) (Math.random() * 5.0d + 1.0d));
                    String particlePath = PathUtils.concat3("particle/b", particleNumber, ".png");
                    String particleDir = fireworkWallpaper.dataDir;
                    if (!TextUtils.isEmpty(particleDir)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(particleDir);
                        sb.append("/b");
                        sb.append(particleNumber);
                        sb.append(".png");
                        particlePath = sb.toString();
                    }
                    Gdx.graphics.getHeight();
                    if (!(particlePath == null || particlePath.equals(""))) {
                        // The particle effect is not started here. A LaunchRequest is queued in
                        // pendingLaunches with the same flightTime delay, a duration of 2000 and
                        // the touch-point array itself.
                        LaunchRequest launchRequest = new LaunchRequest();
                        launchRequest.path = particlePath;
                        launchRequest.duration = 2000;
                        launchRequest.delay = flightTime;
                        launchRequest.position = touchPoint2;
                        fireworkWallpaper.pendingLaunches.add(launchRequest);
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                MultiCallback multiCallback = (MultiCallback) this.target;
                String path = (String) this.data;
                // The background is applied to the running wallpaper, reached through the
                // MainActivity held by the MultiCallback, before anything is saved.
                FireworkWallpaper fireworkWallpaper2 = ((MainActivity) multiCallback.target).wallpaperListener.wallpaper;
                fireworkWallpaper2.setBackground(path, true);
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path));
                Context context = (MainActivity) multiCallback.target;
                context.sendBroadcast(intent);
                // commit writes firework_bg_url synchronously on this thread.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("firework_bg_url", path).commit();
                return;
            }
            case 16: {
                Cursor cursor = null;
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.data;
                ContentResolver contentResolver = imageSelectorActivity.getContentResolver();
                try {
                    // Rows come oldest first, sorted by date_added. A failed query leaves cursor
                    // null, and an empty list is still delivered.
                    cursor = contentResolver.query(uri, new String[]{"_data", "_display_name", "date_added", "_id"}, null, null, "date_added");
                } catch (Exception e2) {
                }
                ArrayList arrayList = new ArrayList();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // A row that throws is printed and skipped; the remaining rows still load.
                        try {
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            // The content Uri is built from _id, next to the raw _data path.
                            Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            arrayList.add(new com.gallery.imageselector.entry.Image(path, dateAdded, displayName, 1L, imageUri));
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                    cursor.close();
                }
                // Reversing makes the list newest first before buildDisplayList prepares it for
                // the listener.
                Collections.reverse(arrayList);
                ArrayList displayList = AdPayloadCodec.buildDisplayList(imageSelectorActivity, arrayList, false);
                ((SelectionListener) this.target).onImagesLoaded(displayList);
                return;
            }
            case 17: {
                Context context = (Context) this.data;
                if (context instanceof Launcher) {
                    DragLayer dragLayer = ((Launcher) context).getDragLayer();
                    // Pads only the bottom of widgetContainer, by the drag layer's bottom inset; a
                    // non-Launcher context, a missing drag layer or null insets leave the padding
                    // untouched.
                    if (!(dragLayer == null || dragLayer.getInsets() == null)) {
                        ((SidebarLayoutCustom) this.target).widgetContainer.setPadding(0, 0, 0, dragLayer.getInsets().bottom);
                        return;
                    }
                    return;
                }
                return;
            }
            case 18: {
                Bundle bundle = (Bundle) this.target;
                try {
                    // fetchUrlContent reads the URL in data into the bundle; an IOException is
                    // only printed, not rethrown.
                    IconHelper.fetchUrlContent((String) this.data, bundle);
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
                bundle.toString();
                return;
            }
            case 19: {
                String path = (String) this.data;
                Bitmap bitmap = null;
                try {
                    // A failed decode, including OutOfMemoryError, leaves bitmap null, and the
                    // task ends without changing the wallpaper.
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError e7) {
                } catch (Exception e8) {
                }
                if (bitmap != null) {
                    ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) this.target;
                    // The suggested wallpaper size comes from the resources and the window
                    // manager. The bitmap is cropped to that size and set, and the size is saved
                    // both for this path and as the general suggestion.
                    PointF wallpaperSuggest = WallpaperUtils.getWallpaperSuggest(themeApplyActivity.getResources(), (WindowManager) themeApplyActivity.getSystemService(Context.WINDOW_SERVICE));
                    WallpaperUtils.realSetWallpaper(themeApplyActivity, WallpaperUtils.cropWallpaperBitmap(bitmap, wallpaperSuggest, null), wallpaperSuggest);
                    WallpaperUtils.saveSpecialSuggestWallpaperDimension(themeApplyActivity, path, wallpaperSuggest);
                    WallpaperUtils.saveSuggestWallpaperDimension(themeApplyActivity);
                    return;
                }
                return;
            }
            case 20: {
                SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) this.target;
                WeatherData weatherData = null;
                try {
                    // A parse exception is printed and leaves weatherData null, which ends the
                    // task.
                    weatherData = Analytics.parseWeather((String) this.data, samsungWeatherClockView.weather);
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
                if (weatherData != null) {
                    WeatherData2 weatherData2 = samsungWeatherClockView.weather;
                    long currentTime = IconHelper.getCurrentTime();
                    // The view's weather holder must already exist; parsed values are copied into
                    // it rather than replacing it.
                    if (weatherData2 != null) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        // The unit preference C converts summary.canvas with toCelsius and appends
                        // °C, and a null temperature ends the task before anything is saved. Any
                        // other unit keeps the raw text and appends °F.
                        if (TextUtils.equals(samsungWeatherClockView.preferences.getString("unit", ""), "C")) {
                            String temperature = (String) weatherData.summary.canvas;
                            if (temperature != null) {
                                stringBuilder2.append(WidgetWeatherActivity.toCelsius(temperature));
                                stringBuilder2.append("°C");
                            } else {
                                return;
                            }
                        } else {
                            stringBuilder2.append((String) weatherData.summary.canvas);
                            stringBuilder2.append("°F");
                        }
                        int[] iconResIds = WeatherData.getIconResIds();
                        int[] lineIconResIds = WeatherData.getLineIconResIds();
                        // The condition code is capped at 48 and used as the index into both icon
                        // arrays; a code of 52 becomes 48.
                        int conditionCode = Math.min(48, Integer.parseInt((String) weatherData.summary.values));
                        // A zero time is read once more before it is saved.
                        long currentTime3 = currentTime == 0L ? IconHelper.getCurrentTime() : currentTime;
                        SharedPreferences.Editor edit = samsungWeatherClockView.preferences.edit();
                        WidgetWeatherActivity.saveUpdateTime(currentTime3, edit);
                        weatherData2.temperatureText = stringBuilder2.toString();
                        weatherData2.iconRes = iconResIds[conditionCode];
                        weatherData2.conditionCode = conditionCode;
                        weatherData2.lineIconRes = lineIconResIds[conditionCode];
                        weatherData2.city = weatherData.location;
                        weatherData2.region = weatherData.region;
                        // WeatherData keeps the days (DailyForecast) in dailyForecasts and the
                        // hours (HourlyItem) in hourlyForecasts.
                        ArrayList dailyList = weatherData.dailyForecasts;
                        // The forecast lists are replaced only when non-empty, so an empty
                        // response keeps the previous days and hours.
                        if (CollectionUtils.isNotEmpty(dailyList)) {
                            weatherData2.dailyList = dailyList;
                        }
                        ArrayList hourlyList = weatherData.hourlyForecasts;
                        if (CollectionUtils.isNotEmpty(hourlyList)) {
                            weatherData2.hourlyList = hourlyList;
                        }
                        // Saves through the same editor that received the update time, then posts
                        // DelayedUpdateTask mode 9 to the view.
                        WidgetWeatherActivity.saveWeather(weatherData2, edit);
                        samsungWeatherClockView.post(new DelayedUpdateTask(samsungWeatherClockView, 9));
                        return;
                    }
                    return;
                }
                return;
            }
            case 21: {
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(this.data);
                stringBuilder3.toString();
                // Commits the editor given to the editor constructor; commit writes synchronously,
                // and an exception is printed rather than rethrown.
                try {
                    ((SharedPreferences.Editor) this.target).commit();
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            }
            // Any type without a case runs data as a Runnable, then calls back("") on target when
            // it is a non-null Callback2; a null data throws before the callback is reached.
            default: {
                ((Runnable) this.data).run();
                Callback2 callback2 = (Callback2) this.target;
                if (callback2 != null) {
                    callback2.back("");
                    return;
                }
                return;
            }
        }
    }
}
