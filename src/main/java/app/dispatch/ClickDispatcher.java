/*
 * Routes clicks from many unrelated screens, widgets, dialogs and panels through one
 * View.OnClickListener, choosing the action by an integer kind fixed at construction. Each branch
 * casts the stored target to the type that kind expects and acts on it: it finishes or backs out
 * of activities, opens weather or app-picker screens, starts intents, toggles preferences, likes
 * or downloads themes, or builds a sort dialog. The listener keeps no mutable state of its own;
 * all state it changes lives in the target or in shared preferences. A kind paired with a target
 * of another type fails with a ClassCastException on click, not at construction.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.launcher.ui.ActionPanel;
import app.weather.OsWeather4x2WidgetView;
import app.weather.WeatherWidget;
import app.notification.NotificationAdapter;
import app.notification.NotificationGroup;
import app.notification.NotificationGroupTitleViewHolder;
import app.notification.NotificationTask;
import app.multi.ObjectWrapper;
import app.ralrorel.IconHelper;
import app.freestyle.AppPickerListener;
import app.forecast.TemperatureUnitHolder;
import app.sidebar.SidebarEditAdapter;
import app.sidebar.WeatherConfig;
import app.task.PrefsCache;
import app.iconpack.BitmapEffectUtils;
import app.widget2.ErrorLogger;
import app.widget2.LaunchIntentView;
import app.widget2.OsDigitalClock4x4WidgetView;
import app.widget2.SwitchWidget;
import store.ui.ApplicationObserver;
import store.ui.MultiClickListener;
import store.ui.RewardPendingDialog;
import store.ui.SortAdapter;
import theme.data.ThemeDataBean;
import mirevel.AdBean;
import mirevel.AdManager;
import event.AppUtils;
import analytics.AnalyticsHelper;
import listeners.SortItemClickListener;
import fabmenu.MenuAnimator;
import dialog.AppDialog;

import com.da.config.activity.AppRecommendActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.sidebar.QuaveTroActivity;
import com.model.s10.launcher.R.styleable;
import com.welrovan.theme.ThemeHelper;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.material.widget.FloatingActionMenu;
import com.model.s.ad.billing.UpgradePrimeDialogActivity;
import com.model.s.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.model.s.launcher.data.DrawerResortManager;
import com.model.s.launcher.data.DrawerResortManager$SortApps;
import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.slidingmenu.custom.SidebarEditActivity;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import settings.BaseSetting;

/**
 * Shared click listener; {@code kind} selects how a click on {@code target} is handled.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 28 each have a case and any other value falls through to
     * the switch toggle of a SwitchWidget.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match what that kind's
     * branch expects.
     */
    public final Object target;

    /**
     * Pairs a target with the kind that says how a click on it is handled; neither value is
     * checked here, so a mismatch only shows up when the view is clicked.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the target once and runs exactly one branch per click, each ending in its own return;
     * the clicked view is used only by kinds 15 and 18.
     */
    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((WallpaperWallPreviewActivity) target).finish();
                return;
            case 1:
                ((ActionPanel) target).hide();
                return;
            case 2:
                {
                    // Kinds 2, 3 and 16 share one sequence: the widget's launcher is bound to
                    // WidgetWeatherActivity first, then the widget is opened, so the opened screen
                    // can reach the launcher that the widget belongs to.
                    OsWeather4x2WidgetView weatherView = (OsWeather4x2WidgetView) target;
                    WidgetWeatherActivity.bindLauncher(OsWeather4x2WidgetView.getLauncher(weatherView));
                    WidgetWeatherActivity.openWidget(weatherView);
                    return;
                }
            case 3:
                {
                    WeatherWidget weatherWidget = (WeatherWidget) target;
                    WidgetWeatherActivity.bindLauncher(WeatherWidget.launcherOf(weatherWidget));
                    WidgetWeatherActivity.openWidget(weatherWidget);
                    return;
                }
            case 4:
                ((BaseSetting) target).finish();
                return;
            case 5:
                {
                    FloatingActionMenu menu = (FloatingActionMenu) target;
                    // The flag decides between closing and opening; when opening, it is set to
                    // true before any animation starts.
                    boolean isOpen = menu.isOpen;
                    if (isOpen) {
                        menu.close();
                    } else if (!isOpen) {
                        menu.isOpen = true;
                        MenuAnimator menuAnimator = menu.animator;
                        ObjectWrapper holder = menuAnimator.valueHolder;
                        // The ValueAnimator sits two wrappers deep; it is cancelled first so a
                        // running animation does not fight the new start and end values set just
                        // below.
                        ObjectWrapper targetHolder = (ObjectWrapper) holder.target;
                        ((ValueAnimator) targetHolder.target).cancel();
                        float startValue = menuAnimator.startValue;
                        float endValue = menuAnimator.endValue;
                        ObjectWrapper animatorHolder = (ObjectWrapper) holder.target;
                        ((ValueAnimator) animatorHolder.target).setFloatValues(startValue, endValue);
                        int duration = menu.animDuration;
                        ((ValueAnimator) animatorHolder.target).setDuration(duration);
                        OvershootInterpolator interpolator = menuAnimator.interpolator;
                        ((ValueAnimator) animatorHolder.target).setInterpolator(interpolator);
                        ((ValueAnimator) animatorHolder.target).start();
                        // show the menu items one after another, skipping the center button
                        int index = menu.childCount - 1;
                        int delayIndex = 0;
                        for (; index >= 0; index--) {
                            View childAt = menu.getChildAt(index);
                            if (childAt != menu.centerButton) {
                                menu.handler.postDelayed(new com.material.widget.MenuItemTask(0, childAt), menu.itemDelay * delayIndex);
                                delayIndex++;
                            }
                        }
                        menu.requestFocus();
                    }
                    return;
                }
            case 6:
                {
                    DraggableGridViewPagerTestActivity activity = (DraggableGridViewPagerTestActivity) target;
                    // The resort manager is created lazily on the first save, and the same
                    // instance is reused on later clicks.
                    if (activity.resortManager == null) {
                        activity.resortManager = DrawerResortManager.getInstance(activity);
                    }
                    // Pending inserts are applied before updates, and each list is cleared
                    // afterwards so a repeated click does not apply the same entries twice.
                    if (activity.insertList.size() > 0) {
                        for (DrawerResortManager$SortApps apps : (ArrayList<DrawerResortManager$SortApps>) activity.insertList) {
                            activity.resortManager.insert(apps);
                        }
                        activity.insertList.clear();
                    }
                    if (activity.updateList.size() > 0) {
                        for (DrawerResortManager$SortApps apps : (ArrayList<DrawerResortManager$SortApps>) activity.updateList) {
                            activity.resortManager.update(apps);
                        }
                        activity.updateList.clear();
                    }
                    // Sort mode 3 is saved before finishing, and the caller receives
                    // Activity.RESULT_OK.
                    SettingData.setAppsSort(activity, 3);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
            case 7:
                {
                    AppRecommendActivity activity = (AppRecommendActivity) target;
                    String packageName = activity.adInfo.packageName;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=" + packageName));
                    intent.setPackage("com.android.vending");
                    ComponentName name = intent.resolveActivity(activity.getPackageManager());
                    // The labeled block lets a successful Play Store launch break out past the web
                    // fallback; if no activity resolves, or startActivity throws, control drops
                    // through to the browser link instead.
                    launch: {
                        if (name != null) {
                            intent.setComponent(name);
                            try {
                                activity.startActivity(intent);
                                break launch;
                            } catch (Exception e) {}
                        }
                        // Play Store app missing or failed: fall back to the web page
                        intent.setComponent(null);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        intent.setPackage(null);
                        AppUtils.startActivitySafely(activity, intent);
                    }
                    // Click tracking runs after either launch path, including when the fallback
                    // start fails.
                    String clickedPackage = activity.adInfo.packageName;
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                    // The stored set is copied into a new HashSet before the package is added, so
                    // the instance returned by the preferences is not changed in place; adding a
                    // package already present leaves the set unchanged.
                    Set<String> stringSet = new HashSet<>(sharedPreferences.getStringSet("pref_last_click_pkg", new HashSet<>()));
                    stringSet.add(clickedPackage);
                    // commit writes synchronously on the click thread.
                    sharedPreferences.edit().putStringSet("pref_last_click_pkg", stringSet).commit();
                    IconHelper.trackEvent(activity, "ad_ourapp_click_p", activity.adInfo.packageName);
                    return;
                }
            case 8:
                {
                    ControlCenterPanel panel;
                    Intent intent = new Intent((panel = (ControlCenterPanel) target).getContext(),
                            QuaveTroActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that may
                    // not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    panel.getContext().startActivity(intent);
                    Class serviceClass = ControlCenterPanel.musicServiceClass;
                    panel.dismiss();
                    return;
                }
            case 9:
                {
                    NotificationGroupTitleViewHolder holder = (NotificationGroupTitleViewHolder) target;
                    NotificationAdapter adapter = holder.adapter;
                    // An expandedGroup of -1 means no group is expanded, so nothing is cleared.
                    if (adapter.expandedGroup != -1) {
                        int size = adapter.groups.size();
                        NotificationAdapter adapter2 = holder.adapter;
                        int position = adapter2.expandedGroup;
                        // Guards against a stale index: with 3 groups and expandedGroup 3 the
                        // branch is skipped, so remove never gets an index out of range.
                        if (size > position) {
                            try {
                                // The group is removed from the adapter before its notifications
                                // are cancelled, so it stays removed even if a cancel throws.
                                // Cancelling happens only while the listener service instance is
                                // set; otherwise the notifications are dropped from the list but
                                // remain in the status bar.
                                for (StatusBarNotification notification : (ArrayList<StatusBarNotification>) ((NotificationGroup) adapter2.groups.remove(position)).notifications) {
                                    NotificationListenerService myService = ShowBadgeListenerService.myService;
                                    if (myService != null) {
                                        myService.cancelNotification(notification.getKey());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Reset and refresh happen after the try, so the list redraws even
                            // when a cancel failed.
                            adapter2.expandedGroup = -1;
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            case 10:
                // The task receives this dispatcher rather than the target.
                new NotificationTask(this, 0).start();
                return;
            case 11:
                ((WallpaperListActivity) target).onBackPressed();
                return;
            case 12:
                {
                    Activity activity = (ChoseAppsActivity) target;
                    // Both select screens close with Activity.RESULT_CANCELED.
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                    return;
                }
            case 13:
                {
                    Activity activity = (SelectAppsActivity) target;
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                    return;
                }
            case 14:
                ((SidebarEditActivity) target).finish();
                return;
            case 15:
                {
                    // The clicked view's tag carries the item key, which must be a String or the
                    // cast fails.
                    Object tag = view.getTag();
                    SidebarEditActivity activity = ((SidebarEditAdapter) target).activity;
                    String s = (String) tag;
                    // The key moves to the shown list only if remove actually found it in the
                    // hidden list, so a key that is absent is never added; both adapters are
                    // refreshed because both lists changed.
                    if (activity.hiddenItems.remove(s)) {
                        activity.shownItems.add(s);
                        activity.hiddenAdapter.notifyDataSetChanged();
                        activity.shownAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 16:
                {
                    WeatherConfig config = (WeatherConfig) target;
                    // Same bind-then-open order as kinds 2 and 3, here for the sidebar weather
                    // config.
                    WidgetWeatherActivity.bindLauncher(WeatherConfig.getLauncher(config));
                    WidgetWeatherActivity.openWidget(config);
                    return;
                }
            case 17:
                {
                    AppPickerListener picker = (AppPickerListener) target;
                    // A fixed 48 dp is converted to pixels with the picker's display metrics
                    // before being passed as the size to the style selector.
                    int px = AppUtils.dpToPx(48.0F, picker.getResources().getDisplayMetrics());
                    FreeStyleSelectStyleActivity.startSelect(picker.getContext(), picker.style, px);
                    return;
                }
            case 18:
                {
                    // Forwards the same clicked view to the dialog's listener; when none is set,
                    // the click does nothing.
                    DispatchClickListener listener = ((AppDialog) target).listener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    return;
                }
            case 19:
                {
                    UpgradePrimeDialogActivity activity = (UpgradePrimeDialogActivity) target;
                    // The opt-out is stored only when the box is checked, and the write is
                    // asynchronous; the activity finishes either way.
                    if (activity.noShowCheckBox.isChecked()) {
                        PrefsCache.getInstance(activity).setBooleanAsync("launcher_extra_pre_name", "no_show_popup_prime", true);
                    }
                    activity.finish();
                    return;
                }
            case 20:
                {
                    TemperatureUnitHolder holder = (TemperatureUnitHolder) target;
                    CheckedTextView checkedView = holder.checkedView;
                    // The checked state is flipped first and then read back, so checked means
                    // Celsius and unchecked means Fahrenheit.
                    checkedView.setChecked(!checkedView.isChecked());
                    if (holder.checkedView.isChecked()) {
                        // The unit is only staged in the editor here and mirrored into the
                        // listener's field; no apply or commit happens in this method.
                        holder.updateListener.prefEditor.putString("unit", "C");
                        holder.updateListener.temperatureUnit = "C";
                    } else {
                        holder.updateListener.prefEditor.putString("unit", "F");
                        holder.updateListener.temperatureUnit = "F";
                    }
                    return;
                }
            case 21:
                {
                    DownLoadButton button = (DownLoadButton) target;
                    ThemeDownloadActivity activity = button.activity;
                    // Without an attached activity the click is ignored; with no network
                    // connection an error toast is shown and the button state is not acted on.
                    if (activity != null) {
                        int state = button.state;
                        if (!BitmapEffectUtils.isNetworkConnected(activity.getApplicationContext())) {
                            AnalyticsHelper.showToast(activity, R.string.network_error, 0).show();
                        } else if (state == 0) {
                            if (!KKStoreTabHostActivity.isPrimeUser(activity.getApplicationContext()) && activity.themeData.isSelected) {
                                if (activity.likedFlag) {
                                    activity.startDownload();
                                } else {
                                    // offer a reward ad if one is ready, otherwise open the prime screen
                                    Application application = activity.getApplication();
                                    // A reward ad is offered only when the Application is an
                                    // ApplicationObserver and the ad manager returns an ad; the
                                    // dialog's later-listener gets the application, the ad and the
                                    // dialog, and the method returns without opening the prime
                                    // screen.
                                    if (application instanceof ApplicationObserver) {
                                        AdBean adBean = AdManager.getInstance(activity).getRewardInterstitial(activity, true);
                                        if (adBean != null) {
                                            RewardPendingDialog dialog = new RewardPendingDialog(activity);
                                            dialog.laterListener = new MultiClickListener(activity, application, adBean, dialog, 1);
                                            dialog.show();
                                            return;
                                        }
                                    }
                                    // The prime screen is opened by action name limited to this
                                    // app's package; failures of both attempts are swallowed, so
                                    // the click may end with nothing shown.
                                    Intent intent = new Intent("com.welrovan.PrimeActivity");
                                    intent.setPackage(activity.getPackageName());
                                    intent.setFlags(268435456);
                                    try {
                                        activity.startActivity(intent);
                                    } catch (Exception e) {
                                        Intent intent2 = new Intent("com.welrovan.PrimeActivity");
                                        intent2.setPackage(activity.getPackageName());
                                        intent2.setFlags(268435456);
                                        try {
                                            activity.startActivity(intent2);
                                        } catch (Exception e2) {}
                                    }
                                }
                            } else {
                                activity.startDownload();
                            }
                        } else if (state == 2) {
                            // State 2 applies the activity's theme and closes the download screen.
                            ArrayList previews = ThemePreviewActivity.pendingPreviews;
                            ErrorLogger.applyTheme(activity, activity.themeData);
                            activity.finish();
                        }
                    }
                    return;
                }
            case 22:
                {
                    RewardPendingDialog dialog = (RewardPendingDialog) target;
                    // The later-listener is cleared after dismissing, so the dialog no longer
                    // holds the activity and ad captured by that listener.
                    dialog.dismiss();
                    dialog.laterListener = null;
                    return;
                }
            case 23:
                {
                    ThemeDownloadActivity activity = (ThemeDownloadActivity) target;
                    ThemeDataBean themeData = activity.themeData;
                    String themeName = themeData.themeName;
                    // The count and liked state are reloaded from storage on every click, and the
                    // new value is always derived from that reload, not from the number on screen.
                    // For example, a stored count of 10 on an unliked theme shows and saves 11;
                    // clicking again reloads 11, sees it is liked and shows and saves 10.
                    activity.likeCount = ThemeHelper.getLikeCount(activity, themeData.themeLikeNum, themeName);
                    activity.liked = ThemeHelper.isLiked(activity, activity.themeData.themeName);
                    if (!activity.liked) {
                        ThemeHelper.addLikeRecord(activity, activity.themeData);
                        activity.likeNum.setText("" + (activity.likeCount + 1));
                        String name = activity.themeData.themeName;
                        ThemeHelper.saveLikeCount(activity, activity.likeCount + 1, name);
                        activity.themeData.themeLikeNum = activity.likeCount + 1;
                        activity.likeIcon.setImageResource(R.drawable.ic_love_selected);
                        ThemeHelper.setLiked(activity, activity.themeData.themeName, true);
                        activity.themeData.isLike = true;
                    } else {
                        ThemeHelper.removeLikeRecord(activity, activity.themeData);
                        activity.likeNum.setText("" + (activity.likeCount - 1));
                        String name = activity.themeData.themeName;
                        ThemeHelper.saveLikeCount(activity, activity.likeCount - 1, name);
                        activity.themeData.themeLikeNum = activity.likeCount - 1;
                        activity.likeIcon.setImageResource(R.drawable.ic_love);
                        ThemeHelper.setLiked(activity, activity.themeData.themeName, false);
                        activity.themeData.isLike = false;
                    }
                    // The like animation plays in both directions.
                    activity.likeIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.like_icon_anim));
                    return;
                }
            case 24:
                {
                    boolean largeScreen = ThemeTabActivity.largeScreen;
                    ThemeTabActivity activity = (ThemeTabActivity) target;
                    // Reads the dialog style from the activity theme; the attribute at index 2
                    // replaces the default style only when it is positive, so -1 (missing) or 0
                    // keeps the Material day-night alert style. Any exception from the read also
                    // keeps the default.
                    TypedArray array = activity.getTheme().obtainStyledAttributes(styleable.DialogStyle);
                    int themeStyle = R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
                    try {
                        int styleValue = array.getInt(2, -1);
                        if (styleValue > 0) {
                            themeStyle = styleValue;
                        }
                    } catch (Exception e) {}
                    // Recycled after the read and outside the try, so the TypedArray is returned
                    // even when the read failed.
                    array.recycle();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, themeStyle);
                    builder.setTitle(R.string.theme_sort);
                    // The four option values line up by index with the names in the string array;
                    // the saved sort index, default 0, marks which option the adapter shows as
                    // current.
                    int[] sortOptions = {0, 1, 2, 3};
                    String[] sortNames = activity.getResources().getStringArray(R.array.theme_sort_array);
                    int defaultValue = ThemeLatestView.defaultValue;
                    int sortIndex = activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("theme_latest_sort", 0);
                    SortAdapter sortAdapter = new SortAdapter(activity, sortOptions, sortIndex, sortNames, 1);
                    ListView listView = new ListView(activity);
                    listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    listView.setAdapter(sortAdapter);
                    listView.setDividerHeight(0);
                    builder.setView(listView);
                    Drawable background = builder.getBackground();
                    // Rounded corners are applied only when the builder's background is a
                    // MaterialShapeDrawable; other backgrounds are left as they are.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background)
                                .setCornerSize(activity.getResources().getDimension(R.dimen.card_round_corner));
                    }
                    AlertDialog dialog = builder.show();
                    // The item listener is attached after show because it needs the created
                    // dialog, presumably to close it once a sort option is picked.
                    listView.setOnItemClickListener(new SortItemClickListener(activity, sortOptions, dialog, 2));
                    return;
                }
            case 25:
                {
                    WallpaperCropperActivity activity = (WallpaperCropperActivity) target;
                    // Crops with whichever index the activity currently holds.
                    activity.cropper.crop(activity.cropIndex);
                    return;
                }
            case 26:
                {
                    Intent intent = new Intent();
                    int tabIndex = WallpaperTabActivity.tabIndex;
                    // The broadcast is limited to this app's package, so only receivers in the app
                    // itself get the action.
                    intent.setAction("open_wallpaper3d");
                    Context context = (WallpaperTabActivity) target;
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    return;
                }
            case 27:
                {
                    LaunchIntentView intentView = (LaunchIntentView) target;
                    // Kinds 27 and 28 start the view's stored intent only when one is set; any
                    // start failure is swallowed, so the click silently does nothing.
                    if (intentView.launchIntent != null) {
                        try {
                            intentView.getContext().startActivity(intentView.launchIntent);
                        } catch (Exception e) {}
                    }
                    return;
                }
            case 28:
                {
                    OsDigitalClock4x4WidgetView clockView = (OsDigitalClock4x4WidgetView) target;
                    if (clockView.launchIntent != null) {
                        try {
                            clockView.getContext().startActivity(clockView.launchIntent);
                        } catch (Exception e) {}
                    }
                    return;
                }
            default:
                ((SwitchWidget) target).brightnessSwitch.toggle();
                return;
        }
    }
}
