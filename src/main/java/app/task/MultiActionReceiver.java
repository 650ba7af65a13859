/*
 * Routes each broadcast to one of many UI or service objects and updates that object from the
 * intent's action and extras. The int `type` fixed at construction picks the branch in onReceive,
 * and `target` is cast to the class that branch expects. Branches cover network state, volume and
 * ringer changes, theme install, apply and uninstall, feedback messages, widget refreshes and
 * package events. State lives only on the target objects; the receiver keeps nothing between
 * broadcasts. Two static helpers serve single branches: a canonical-path containment check for
 * theme file deletion, and a ringtone seek bar refresh.
 */
package app.task;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import app.dispatch.DispatchRunnable;
import app.freestyle.AppPickerListener;
import app.iconpack.BitmapEffectUtils;
import app.launcher.ui.PickerActivityHolder;
import app.settings.quick.IconSwitcher;
import app.search.SearchWidgetView;
import app.ticker.DelayedUpdateTask;
import app.ui.UiCallbackHandler;
import app.util2.FormulaUtilsKt;
import app.util3.LauncherUtils;
import app.widget.SwitchWidgetView;
import app.widget2.ErrorLogger;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.theme.ThemeHelper;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.model.s.launcher.PathUtils;
import com.model.s.slidingmenu.BaseActivity;
import com.model.s.switchwidget.SwitchViewImageView;
import com.model.s.switchwidget.util.RingtoneSeekBar;
import com.model.s10.launcher.R;
import com.weather.widget.BatteryClockWeather4x2;
import com.weather.widget.LiuDigtalClock;
import event.BackgroundExecutor;
import feedback.FeedItem;
import livewallpaper.LiveWallpaperListener;
import manager.ConnectivityMonitor;
import manager.RequestTracker;
import packagemonitor.PackageListener;
import app.rahmen.RahmenUpdateEvent;
import request.Request2;
import store.ui.WallpaperTask;
import theme.data.ThemeDataBean;
import time.TimeUtils;
import util.RequestUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Broadcast receiver shared by several components; {@code type} selects which
 * target the broadcast is handled for.
 */
public final class MultiActionReceiver extends BroadcastReceiver {
    /**
     * Selects the switch branch in onReceive; values 0 to 18 have their own branches and any other
     * value falls to the package-event branch.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen branch casts to, or onReceive throws
     * ClassCastException on the first broadcast.
     */
    public final Object target;

    /**
     * Pairs a target with the branch number that knows how to update it; the same receiver class
     * is registered once per target.
     */
    public MultiActionReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each branch reads what it needs from the intent, mutates the target and returns, so only one
     * branch runs per broadcast.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            // Recomputes connectivity from the target's ConnectivityManager rather than from the
            // intent, so any broadcast refreshes the state.
            case 0: {
                NetworkExecutor netWork = (NetworkExecutor) this.target;
                NetworkInfo networkInfo = ((ConnectivityManager) netWork.connectivityManager).getActiveNetworkInfo();
                // 1 when an active network exists and is connected, otherwise 0, including when no
                // network is active.
                int connected = 0;
                if (networkInfo != null && networkInfo.isConnected()) {
                    connected = 1;
                }
                // Each registered holder's activity gets the new flag; the field is written only
                // when it differs.
                for (int i = 0; i < ((ArrayList) netWork.callbacks).size(); i++) {
                    CustomizationPickerActivity act = ((PickerActivityHolder) ((ArrayList) netWork.callbacks).get(i)).activity;
                    if (connected != act.connected) {
                        act.connected = connected;
                    }
                }
            }
            return;
            // Posts the date update to the view's handler, so the refresh runs on that handler's
            // thread instead of inside onReceive.
            case 1: {
                SearchWidgetView view = (SearchWidgetView) this.target;
                view.handler.post(view.dateUpdater);
            }
            return;
            // Control center panel: volume bars, Do Not Disturb box, panel closing, state toasts
            // and the blurred background.
            case 2: {
                String action = intent.getAction();
                // Read for every action but used only by CLOSE_SYSTEM_DIALOGS.
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(action, "VOLUME_CHANGE")) {
                    NotificationManager notificationManager = (NotificationManager) ((ControlCenterPanel) this.target).context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Each bar shows a level scaled by 100/255 with integer division, so a level
                    // of 128 becomes 12800/255 = 50 percent; the second argument selects which
                    // level is read.
                    AudioManager audioManager = (AudioManager) ((ControlCenterPanel) this.target).context.getSystemService(Context.AUDIO_SERVICE);
                    ((ControlCenterPanel) this.target).volumeControlBar.setPercent(AppUtils2.getVolumeLevel(((ControlCenterPanel) this.target).getContext(), 4) * 100 / 255);
                    ((ControlCenterPanel) this.target).musicPanelSeekBarVolume.setProgress(AppUtils2.getMusicVolume(((ControlCenterPanel) this.target).getContext()));
                    ((ControlCenterPanel) this.target).mediaVolume.setPercent(AppUtils2.getVolumeLevel(((ControlCenterPanel) this.target).getContext(), 4) * 100 / 255);
                    ((ControlCenterPanel) this.target).updateVolumeIcon(((ControlCenterPanel) this.target).mediaIcon, AppUtils2.getVolumeLevel(((ControlCenterPanel) this.target).getContext(), 4) * 100 / 255);
                    ((ControlCenterPanel) this.target).ringtoneVolume.setPercent(AppUtils2.getVolumeLevel(((ControlCenterPanel) this.target).getContext(), 3) * 100 / 255);
                    ((ControlCenterPanel) this.target).updateVolumeIcon(((ControlCenterPanel) this.target).ringtoneIcon, AppUtils2.getVolumeLevel(((ControlCenterPanel) this.target).getContext(), 3) * 100 / 255);
                    ((ControlCenterPanel) this.target).alarmVolume.setPercent(AppUtils2.getVolumeLevel(((ControlCenterPanel) this.target).getContext(), 5) * 100 / 255);
                    ((ControlCenterPanel) this.target).updateVolumeIcon(((ControlCenterPanel) this.target).alarmIcon, AppUtils2.getVolumeLevel(((ControlCenterPanel) this.target).getContext(), 5) * 100 / 255);
                    // The Do Not Disturb box is synced only on API 24 and later, and only with
                    // notification policy access. It is checked exactly when the ringer mode is
                    // silent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notificationManager.isNotificationPolicyAccessGranted()) {
                        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                            ((ControlCenterPanel) this.target).notDisturbBox.setChecked(false);
                        } else {
                            ((ControlCenterPanel) this.target).notDisturbBox.setChecked(true);
                        }
                    }
                } else if (TextUtils.equals(action, "android.media.RINGER_MODE_CHANGED")) {
                    // Ringer mode changes only resync the Do Not Disturb box, with the same API
                    // and policy-access conditions as the volume branch.
                    NotificationManager notificationManager = (NotificationManager) ((ControlCenterPanel) this.target).context.getSystemService(Context.NOTIFICATION_SERVICE);
                    AudioManager audioManager = (AudioManager) ((ControlCenterPanel) this.target).context.getSystemService(Context.AUDIO_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notificationManager.isNotificationPolicyAccessGranted()) {
                        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                            ((ControlCenterPanel) this.target).notDisturbBox.setChecked(false);
                        } else {
                            ((ControlCenterPanel) this.target).notDisturbBox.setChecked(true);
                        }
                    }
                } else if (TextUtils.equals(action, context.getPackageName() + ".close_control_center_panel")) {
                    // Any exception from collapsing the sub-panels is swallowed, so the broadcast
                    // never fails here.
                    try {
                        Class cs = ControlCenterPanel.musicServiceClass;
                        ((ControlCenterPanel) this.target).collapseSubPanels();
                    } catch (Exception exception1) {
                    }
                } else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)) {
                    // Only the home key and recent apps reasons dismiss the panel; other
                    // system-dialog closes leave it open.
                    if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                        Class cs = ControlCenterPanel.musicServiceClass;
                        ((ControlCenterPanel) this.target).dismiss();
                    }
                } else if (TextUtils.equals(action, context.getPackageName() + ".state_change")) {
                    // The "type" extra names the switch and "state" defaults to 0 when absent.
                    String type = intent.getStringExtra("type");
                    int state = intent.getIntExtra("state", 0);
                    // For "lock", state 0 shows the lock-on toast; for bluetooth and wifi, state 0
                    // shows the off toast, and any nonzero state shows the opposite message.
                    if (type.equals("lock")) {
                        if (state == 0) {
                            Class cs = ControlCenterPanel.musicServiceClass;
                            ((ControlCenterPanel) this.target).showToast(R.string.Portrait_Orientation_Lock_On, true);
                        } else {
                            Class cs = ControlCenterPanel.musicServiceClass;
                            ((ControlCenterPanel) this.target).showToast(R.string.Portrait_Orientation_Lock_Off, true);
                        }
                    } else if (type.equals("bluetooth")) {
                        if (state == 0) {
                            Class cs = ControlCenterPanel.musicServiceClass;
                            ((ControlCenterPanel) this.target).showToast(R.string.Bluetooth_connection_Off, true);
                        } else {
                            Class cs = ControlCenterPanel.musicServiceClass;
                            ((ControlCenterPanel) this.target).showToast(R.string.Bluetooth_connection_On, true);
                        }
                    } else if (type.equals("wifi")) {
                        if (state == 0) {
                            Class cs = ControlCenterPanel.musicServiceClass;
                            ((ControlCenterPanel) this.target).showToast(R.string.Wifi_connection_Off, true);
                        } else {
                            Class cs = ControlCenterPanel.musicServiceClass;
                            ((ControlCenterPanel) this.target).showToast(R.string.Wifi_connection_On, true);
                        }
                    }
                } else if (TextUtils.equals(action, "action_change_control_center_background")) {
                    ((ControlCenterPanel) this.target).updateBlurBackground();
                }
            }
            return;
            // Reloads the live wallpaper list only for the items-changed action; other actions are
            // ignored.
            case 3: {
                if (TextUtils.equals(intent.getAction(), "action_changed_live_wallpaper_items")) {
                    ((LiveWallpaperListener) this.target).reloadItems();
                }
            }
            return;
            // Finishes the activity on the exit-launcher broadcast; a null intent is tolerated.
            case 4: {
                if (intent != null && TextUtils.equals(intent.getAction(), "com.model.s10.launcher.broadcast.action_exit_launcher")) {
                    ((BaseActivity) this.target).finish();
                }
            }
            return;
            // Feedback data arrives as a string extra; an empty or missing string changes nothing,
            // not even the adapter.
            case 5: {
                if (TextUtils.equals(intent.getAction(), GetFeedBackService.ACTION_FEEDBACK_DATA)) {
                    String data = intent.getStringExtra("data");
                    if (!TextUtils.isEmpty(data)) {
                        MainActivity activity = (MainActivity) this.target;
                        // New messages are inserted at the front, ahead of the existing ones.
                        activity.feedbackList.addAll(0, LauncherUtils.parseMessagesWithTime(data));
                        if (!activity.feedbackList.isEmpty()) {
                            Iterator<FeedItem> it = activity.feedbackList.iterator();
                            // Starts at 0 and keeps the largest item time; for items timed 5, 9
                            // and 7 it ends at 9.
                            long latest = 0L;
                            while (it.hasNext()) {
                                long time = it.next().time;
                                if (latest < time) {
                                    latest = time;
                                }
                            }
                            // The newest time seen across the whole list is stored synchronously
                            // under "time".
                            activity.editor.putLong("time", latest).commit();
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
            return;
            // Free-style widget creation is forwarded only when the broadcast's widget id matches
            // this listener's id.
            case 6: {
                if (TextUtils.equals(intent.getAction(), "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                    AppPickerListener kk = (AppPickerListener) this.target;
                    // Defaults to the listener's own id, so a broadcast without the extra counts
                    // as a match.
                    int appWidgetId = intent.getIntExtra("appWidgetId", kk.appWidgetId);
                    if (appWidgetId == kk.appWidgetId) {
                        kk.onWidgetCreated(appWidgetId);
                    }
                }
                return;
            }
            // Recomputes connectivity and acts only on a change; going offline just updates the
            // flag.
            case 7: {
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
                // Saved before overwriting so the transition can be detected.
                boolean wasConnected = monitor.isConnected;
                boolean isConnected = ConnectivityMonitor.checkConnected(context);
                monitor.isConnected = isConnected;
                if (wasConnected != ((ConnectivityMonitor) this.target).isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        boolean boolean1 = ((ConnectivityMonitor) this.target).isConnected;
                    }
                    MultiActionCallback listener = ((ConnectivityMonitor) this.target).listener;
                    if (((ConnectivityMonitor) this.target).isConnected) {
                        // Back online: restart every request that is neither complete nor cleared
                        synchronized ((com.bumptech.glide.o_2) listener.owner) {
                            // The tracker is reached through the listener, and the block holds the
                            // owner's monitor while requests are restarted.
                            RequestTracker tracker = (RequestTracker) listener.target;
                            // Iterates a snapshot, so adding to pendingRequests or changes from
                            // request callbacks do not disturb the loop.
                            for (Request2 request : (ArrayList<Request2>) RequestUtil.getSnapshot(tracker.requests)) {
                                if (!request.isComplete() && !request.isCleared()) {
                                    request.clear();
                                    // A paused tracker queues the cleared request in
                                    // pendingRequests instead of starting it.
                                    if (!tracker.isPaused) {
                                        request.begin();
                                        continue;
                                    }
                                    tracker.pendingRequests.add(request);
                                }
                            }
                        }
                    }
                }
            }
            return;
            // Battery updates pass the level, defaulting to 100, and a charging flag that is true
            // when status equals BATTERY_STATUS_CHARGING (2), which is also the default.
            case 8: {
                if (TextUtils.equals(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
                    ((BatteryClockWeather4x2) this.target).updateBattery(
                            intent.getIntExtra("level", 100),
                            intent.getIntExtra("status", 2) == 2
                    );
                }
            }
            return;
            // Weather refresh on unlock: runs only for USER_PRESENT with an available active
            // network.
            case 9: {
                LiuDigtalClock clock = (LiuDigtalClock) this.target;
                ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connect.getActiveNetworkInfo();
                String action = intent.getAction();
                if (info != null && info.isAvailable() && "android.intent.action.USER_PRESENT".equals(action)) {
                    long currentTime = TimeUtils.currentTimeMillis();
                    long lastUpdate = 0;
                    // If reading the stored time throws, the key is removed so later reads return
                    // the default 0.
                    try {
                        lastUpdate = LiuDigtalClock.getPrefs(clock).getLong("time_stamp", 0);
                    } catch (Exception exception2) {
                        LiuDigtalClock.getPrefs(clock).edit().remove("time_stamp").commit();
                    }
                    // Whole hours elapsed must exceed 4: 5 hours gives 5 and refreshes, 4 h 59 min
                    // gives 4 and does not; a stored time of 0 never refreshes.
                    if (lastUpdate != 0 && (currentTime - lastUpdate) / 3600000L > 4) {
                        LiuDigtalClock.automaticUpdateWeather(context, clock);
                    }
                }
            }
            return;
            // Any broadcast resets the icon to the image for the switcher's current state, used as
            // an index into iconIds.
            case 10: {
                IconSwitcher switcher = (IconSwitcher) this.target;
                int j = switcher.getCurrentState();
                ((ImageView) switcher.source).setImageResource(switcher.iconIds[j]);
            }
            return;
            // Wi-Fi toggle icon: the state is read from the WifiManager held as the switcher's
            // source, not from the intent's extras.
            case 11:
                if (intent != null && TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                    IconSwitcher iconSwitcher = (IconSwitcher) this.target;
                    // Enabled shows iconIds[1]. Every other state, including enabling and
                    // disabling, shows iconIds[0].
                    boolean enabled = ((WifiManager) iconSwitcher.source).getWifiState() == WifiManager.WIFI_STATE_ENABLED;
                    if (enabled) {
                        if (enabled) {
                            ((SwitchViewImageView) iconSwitcher.iconView).setImageResource(iconSwitcher.iconIds[1]);
                        }
                    } else {
                        ((SwitchViewImageView) iconSwitcher.iconView).setImageResource(iconSwitcher.iconIds[0]);
                    }
                }
                return;
            // Any non-null broadcast refreshes the ringtone bar from the current ringer mode.
            case 12:
                if (intent != null) {
                    updateRingtoneProgress((RingtoneSeekBar) this.target);
                }
                return;
            // Theme list view: handles uninstalling a theme and applying one, both keyed on the
            // view's own package and theme list.
            case 13: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "uninstall_theme")) {
                    // The sender names the theme's package; its place in the list is looked up.
                    Integer listed = (Integer) ((MineThemeView) this.target).indexByPackage.get(intent.getStringExtra("uninstall_pkg"));
                    // An explicit extra wins; without it the looked-up index is used, and -1 when
                    // the package is not listed, which later skips file deletion.
                    int uninstall_position = intent.getIntExtra("uninstall_position", listed == null ? -1 : listed);
                    String uninstall_pkg = intent.getStringExtra("uninstall_pkg");
                    String uninstall_name = intent.getStringExtra("uninstall_name");
                    // Uninstalling the theme in use needs a replacement: themes[1] is applied,
                    // which requires at least two entries.
                    if (TextUtils.equals(((MineThemeView) this.target).currentPackage, uninstall_pkg) && (((MineThemeView) this.target).themes.size() - 1) >= 1) {
                        ThemeDataBean themeData = (ThemeDataBean) ((MineThemeView) this.target).themes.get(1);
                        // If the replacement is already applied, no dialog or broadcast is issued.
                        if (!themeData.isApply) {
                            MobclickThemeReceiver.a(((MineThemeView) this.target).getContext(), "theme_mine_click_apply_theme");
                            ((MineThemeView) this.target).progressDialog = new ProgressDialog(((MineThemeView) this.target).context);
                            ((MineThemeView) this.target).progressDialog.setMessage(((MineThemeView) this.target).context.getString(R.string.applying_theme));
                            ((MineThemeView) this.target).progressDialog.show();
                            // New-style themes are applied here by broadcast and wallpaper; other
                            // themes are handed to a DispatchRunnable posted on the view after 100
                            // ms.
                            if (themeData.isNewStyleTheme) {
                                // The current package's entry is unmarked when it has a recorded index.
                                Integer i5 = (Integer) ((MineThemeView) this.target).indexByPackage.get(((MineThemeView) this.target).currentPackage);
                                if (i5 != null) ((ThemeDataBean) ((MineThemeView) this.target).themes.get(i5)).isApply = false;
                                ((MineThemeView) this.target).currentPackage = themeData.themePackageName;
                                themeData.isApply = true;
                                // The apply action is the app's package name plus
                                // ".ACTION_APPLY_THEME", sent only to this package, and is handled
                                // by the second half of this branch.
                                Intent intent1 = new Intent(FormulaUtilsKt.appendPackageName(((MineThemeView) this.target).context, new StringBuilder(), ".ACTION_APPLY_THEME"));
                                intent1.putExtra("EXTRA_THEME_FILE_NAME", themeData.themeName);
                                intent1.putExtra("EXTRA_THEME_PKG", themeData.themePackageName);
                                intent1.putExtra("EXTRA_THEME_NAME", themeData.themeName);
                                intent1.setPackage(((MineThemeView) this.target).context.getPackageName());
                                ((MineThemeView) this.target).context.sendBroadcast(intent1);
                                // Spaces are removed from the theme name to form the folder name,
                                // so "Blue Sky" looks for BlueSky/wallpaper.jpg under the theme
                                // root.
                                String newFile = themeData.themeName.replace(" ", "").trim();
                                String img = PathUtils.buildPathWithSuffix(new StringBuilder(), ErrorLogger.themeRootPath, newFile, "/wallpaper.jpg");
                                // With a wallpaper image, WallpaperTask runs on the background
                                // executor; without one, onThemeApplied runs directly.
                                if (ErrorLogger.exists(img)) {
                                    BackgroundExecutor.execute(new WallpaperTask(0, ((MineThemeView) this.target), img));
                                } else {
                                    ((MineThemeView) this.target).onThemeApplied();
                                }
                            } else {
                                ((MineThemeView) this.target).postDelayed(new DispatchRunnable((MineThemeView) this.target, 29), 100L);
                            }
                        }
                    }
                    // Both the uninstall path and the file-deletion path below reach the final
                    // event call after the labeled block.
                    Context context1 = ((MineThemeView) this.target).context;
                    boolean flag = BitmapEffectUtils.isEnabled;
                    checkInstalled:
                    {
                        // Succeeds only if the theme exists as an installed package; an exception
                        // means it is a downloaded theme stored as files.
                        try {
                            ((MineThemeView) this.target).context.getPackageManager().getPackageInfo(uninstall_pkg, 1);
                        } catch (Exception exception3) {
                            // File deletion needs a valid list index; -1 or an index past the end
                            // skips straight to refresh.
                            if (uninstall_position >= 0 && uninstall_position < ((MineThemeView) this.target).themes.size()) {
                                String pkg_ = ((ThemeDataBean) ((MineThemeView) this.target).themes.get(uninstall_position)).themePackageName;
                                // The two named built-in packages and package names of 19
                                // characters or fewer are never deleted.
                                if (!TextUtils.equals("com.oro.launcher.Native", pkg_) && !TextUtils.equals("com.oro.launcher.color_theme", pkg_) && pkg_.length() > 19) {
                                    File themeFile = new File(PathUtils.buildPath(new StringBuilder(), ((ThemeDataBean) ((MineThemeView) this.target).themes.get(uninstall_position)).imgFilePath, uninstall_name));
                                    // The archive name encodes spaces as %20, so "Blue Sky" maps
                                    // to Blue%20Sky.zip under imgFilePath.
                                    File themeImagesFile = new File(((ThemeDataBean) ((MineThemeView) this.target).themes.get(uninstall_position)).imgFilePath + uninstall_name.replace(" ", "%20") + ".zip");
                                    String themeBase = ((ThemeDataBean) ((MineThemeView) this.target).themes.get(uninstall_position)).imgFilePath;
                                    // Both the folder and the archive must resolve inside the
                                    // theme's image directory before either is deleted.
                                    if (themeFile.exists() && isWithin(themeBase, themeFile) && isWithin(themeBase, themeImagesFile)) {
                                        ErrorLogger.deleteDirectory(themeFile.getPath());
                                        ErrorLogger.deleteFile(themeImagesFile.getPath());
                                        Intent uninstallIntent = new Intent();
                                        uninstallIntent.setAction("com.welrovan.themeaction_uninstalled_theme");
                                        uninstallIntent.setPackage(((MineThemeView) this.target).context.getPackageName());
                                        ((MineThemeView) this.target).context.sendBroadcast(uninstallIntent);
                                    }
                                }
                            }
                            ((MineThemeView) this.target).refresh();
                            // Skips startUninstall, since there is no package to uninstall.
                            break checkInstalled;
                        }
                        // The theme is still installed as a package
                        BitmapEffectUtils.startUninstall(context1, uninstall_pkg);
                    }
                    // Runs after both the package uninstall and the file-deletion path.
                    MobclickThemeReceiver.b(context1, "uninstall");
                }
                // Checked separately from uninstall, so a broadcast sent during uninstall is
                // processed by this same branch call only if its action matches.
                if (TextUtils.equals(action, ((MineThemeView) this.target).context.getPackageName() + ".ACTION_APPLY_THEME")) {
                    ThemeDataBean themeData = (ThemeDataBean) intent.getSerializableExtra("theme_data");
                    int position = intent.getIntExtra("position", 0);
                    if (((MineThemeView) this.target).adapter != null) {
                        // The received theme replaces the adapter's entry only when present and
                        // the position is below the list size.
                        if (themeData != null && position < ((MineThemeView) this.target).adapter.themes.size()) {
                            ((MineThemeView) this.target).adapter.themes.set(position, themeData);
                        }
                        int selected = ((MineThemeView) this.target).adapter.selectedPosition;
                        // A different previously selected theme is marked not applied and written
                        // back at its own index.
                        if (selected != -1 && themeData != ((MineThemeView) this.target).adapter.selectedTheme) {
                            ((MineThemeView) this.target).adapter.selectedTheme.isApply = false;
                            ((MineThemeView) this.target).adapter.themes.set(selected, ((MineThemeView) this.target).adapter.selectedTheme);
                        }
                        ((MineThemeView) this.target).adapter.notifyDataSetChanged();
                    }
                }
            }
            return;
            // New-theme tabs reload and refresh after a download-label or uninstalled-theme
            // broadcast; the adapter is notified only if it exists.
            case 14: {
                String action = intent.getAction();
                if (TextUtils.equals(action, ((NewThemeTabActivity) this.target).getPackageName() + ".action_theme_download_label")) {
                    ((NewThemeTabActivity) this.target).reloadThemes();
                    ((NewThemeTabActivity) this.target).refreshTabs();
                    if (((NewThemeTabActivity) this.target).adapter != null) {
                        ((NewThemeTabActivity) this.target).adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                // Sent by the uninstall path of the theme list view above.
                if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme")) {
                    ((NewThemeTabActivity) this.target).reloadThemes();
                    ((NewThemeTabActivity) this.target).refreshTabs();
                    if (((NewThemeTabActivity) this.target).adapter != null) {
                        ((NewThemeTabActivity) this.target).adapter.notifyDataSetChanged();
                    }
                }
            }
            return;
            // The intent's explicit package is compared with this activity's package.
            case 15: {
                String data = intent.getPackage();
                if (TextUtils.equals(data, ((ThemeDownloadActivity) this.target).getPackageName())) {
                    // Nothing is done for a broadcast from this package
                }
            }
            return;
            // Category screen reloads on theme install or uninstall broadcasts.
            case 16: {
                String data = intent.getDataString();
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) {
                    // Only when nothing has loaded yet (no dialog, no config, empty list) is a
                    // loading dialog shown, with a DelayedUpdateTask posted 10 seconds later;
                    // offline shows a toast instead.
                    if (((ThemeEachCategoryActivity) this.target).progressDialog == null && ((ThemeEachCategoryActivity) this.target).configJson == null && ((ThemeEachCategoryActivity) this.target).themes.size() == 0) {
                        if (!ThemeHelper.isNetworkAvailable((ThemeEachCategoryActivity) this.target)) {
                            Toast.makeText((ThemeEachCategoryActivity) this.target, "Network is not available, please check", Toast.LENGTH_SHORT).show();
                        } else {
                            ((ThemeEachCategoryActivity) this.target).progressDialog = new ProgressDialog((ThemeEachCategoryActivity) this.target);
                            ((ThemeEachCategoryActivity) this.target).progressDialog.setMessage("Loading...");
                            ((ThemeEachCategoryActivity) this.target).progressDialog.show();
                            ((ThemeEachCategoryActivity) this.target).handler.postDelayed(new DelayedUpdateTask((ThemeEachCategoryActivity) this.target, 3), 10000L);
                        }
                    }
                    ((ThemeEachCategoryActivity) this.target).loadThemes();
                    if (((ThemeEachCategoryActivity) this.target).adapter != null) {
                        ((ThemeEachCategoryActivity) this.target).adapter.notifyDataSetChanged();
                    }
                    // The dialog is dismissed only once the config has been loaded; otherwise it
                    // stays for the delayed task.
                    if (((ThemeEachCategoryActivity) this.target).progressDialog != null && ((ThemeEachCategoryActivity) this.target).progressDialog.isShowing() && ((ThemeEachCategoryActivity) this.target).configJson != null && ((ThemeEachCategoryActivity) this.target).progressDialog != null) {
                        ((ThemeEachCategoryActivity) this.target).progressDialog.dismiss();
                    }
                }
            }
            return;
            // Online wallpaper broadcast reloads the category and latest views if they exist.
            case 17: {
                WallpaperTabActivity wallpaperTabActivity = (WallpaperTabActivity) this.target;
                if (TextUtils.equals(intent.getAction(), "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) {
                    // isRefreshing is true only while the two reload calls run.
                    wallpaperTabActivity.isRefreshing = true;
                    if (wallpaperTabActivity.categoryView != null) {
                        wallpaperTabActivity.categoryView.reload();
                    }
                    if (wallpaperTabActivity.latestView != null) {
                        wallpaperTabActivity.latestView.reload();
                    }
                    wallpaperTabActivity.isRefreshing = false;
                }
            }
            return;
            // Frame widget: shows the update event stored for this widget's id; a null event
            // leaves the widget as it is.
            case 18: {
                if (intent != null) {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "com.model.s..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
                        RahmenUpdateEvent rahmenEvent = ((UiCallbackHandler) ((SwitchWidgetView) this.target).data).getUpdateEvent(((SwitchWidgetView) this.target).widgetId);
                        if (rahmenEvent != null) {
                            ((SwitchWidgetView) this.target).showPhoto(rahmenEvent);
                        }
                    }
                }
            }
            return;
            // Any type not listed above handles package added, removed, changed and
            // external-storage broadcasts for the package listener.
            default: {
                String action = intent.getAction();
                UserHandle user = Process.myUserHandle();
                PackageListener listener = (PackageListener) this.target;
                if ("android.intent.action.PACKAGE_CHANGED".equals(action) || "android.intent.action.PACKAGE_REMOVED".equals(action) || "android.intent.action.PACKAGE_ADDED".equals(action)) {
                    // The package is the data URI's scheme-specific part, so "package:com.example"
                    // gives "com.example"; null or empty names are ignored.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // REPLACING defaults to false, so a broadcast without the extra is treated as
                    // a fresh add or full removal.
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    if (packageName != null && packageName.length() != 0) {
                        if ("android.intent.action.PACKAGE_CHANGED".equals(action)) {
                            Iterator it = listener.getCallbacks().iterator();
                            if (it.hasNext()) {
                                it.next().getClass();
                                throw new ClassCastException();
                            }
                        } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
                            if (!replacing) {
                                Iterator it = listener.getCallbacks().iterator();
                                if (it.hasNext()) {
                                    it.next().getClass();
                                    throw new ClassCastException();
                                }
                            }
                        } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                            if (!replacing) {
                                Iterator it = listener.getCallbacks().iterator();
                                if (it.hasNext()) {
                                    it.next().getClass();
                                    throw new ClassCastException();
                                }
                            } else {
                                Iterator it = listener.getCallbacks().iterator();
                                if (it.hasNext()) {
                                    it.next().getClass();
                                    throw new ClassCastException();
                                }
                            }
                        }
                    }
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action)) {
                    // Here REPLACING defaults to the inverse of BitmapEffectUtils.isLegacyMode.
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", !BitmapEffectUtils.isLegacyMode);
                    String[] packageNames = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator it = listener.getCallbacks().iterator();
                    if (it.hasNext()) {
                        it.next().getClass();
                        throw new ClassCastException();
                    }
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action)) {
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    String[] packageNames = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator it = listener.getCallbacks().iterator();
                    if (it.hasNext()) {
                        it.next().getClass();
                        throw new ClassCastException();
                    }
                }
            }
            return;
        }
    }

    /**
     * Guards deletion: true when the file's canonical path lies under the base directory, after
     * symlinks and ".." are resolved.
     */
    private static boolean isWithin(String base, File file) {
        try {
            // A null base becomes the empty path, whose canonical form is the current working
            // directory.
            String basePath = new File(base == null ? "" : base).getCanonicalPath();
            // The trailing separator stops a sibling like /themes2/x from matching base /themes.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // Any failure to resolve either path counts as outside, so nothing is deleted.
            return false;
        }
    }

    /**
     * Sets the seek bar to the ring stream's current volume, read from the bar's AudioManager.
     */
    static void updateRingtoneProgress(RingtoneSeekBar bar) {
        int ringerMode = bar.audioManager.getRingerMode();
        // Silent, vibrate and normal all show the ring stream's volume. Any other mode leaves the
        // bar unchanged.
        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE || ringerMode == AudioManager.RINGER_MODE_SILENT) {
            bar.seekBar.setProgress(bar.audioManager.getStreamVolume(AudioManager.STREAM_RING));
        } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            bar.seekBar.setProgress(bar.audioManager.getStreamVolume(AudioManager.STREAM_RING));
        }
    }
}
