/*
 * Holds a target object and an integer kind, and run() switches on kind to perform one small
 * deferred action on that target: refreshing views, stepping animations, copying provider values
 * into preview entries, reloading ads, re-attaching overlay windows, parsing weather and applying
 * a theme. The caller picks the action through the kind given to the constructor, and the target
 * must have the type that kind's branch casts to, or run() throws ClassCastException. Some
 * branches post this same instance again (kind 17 and the default branch), so one object can run
 * many times. Any kind outside 0 to 28 reaches the theme-apply branch.
 */
package app.dispatch;

import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import mirevel.AdManager;
import mirevel.InterstitialAdListener;
import mirevel.RewardedInterstitialEventCallback;

import app.background.BackgroundTask;
import app.billing.BillingCallback;
import app.billing.BillingManager;
import app.iconpack.BitmapEffectUtils;
import app.decorator.IconDecoratorStore;
import folder.FolderItem;
import app.forecast.TemperatureUnitHolder;
import app.forecast.WeatherData;
import app.ralrorel.Analytics;
import app.util2.FormulaUtilsKt;
import app.freestyle2.IconPressAnimator;
import iconpack.IconPackManager;
import app.loading.BarLoadingDrawable;
import app.notification.GuideAnimatorListener;
import app.notification.WallpaperBackgroundTask;
import provider.ProviderClient;
import app.settings.quick.IconSwitchHolder;
import app.search.SearchWidgetView;
import searchtask.TopSitesLoader;
import app.handler.SelectionListener;
import app.sidebar.AnalogClockWidget;
import teaching.TeachingHelper;
import theme.data.ThemeDataBean;
import uri.ProviderUriBuilder;
import util.CollectionUtils;

import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.y_2;
import com.android.billingclient.api.z_2;
import com.bumptech.glide.o_2;
import com.example.search.SearchActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.material.widget.Switch;
import com.model.s.animation.AVLoadingIndicatorView;
import com.model.s.blurfilter.TeachingView;
import com.model.s.draggablegridviewpager.DraggableGridViewPager;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.Workspace;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s.notificationtoolbar.OverlayService;
import com.model.s.ripple.layout.RippleView;
import com.model.s10.launcher.R;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.views.SVGImageView;

import java.io.File;

/**
 * Both fields are final and no other state is kept, so every re-post of an instance repeats the
 * same action on the same target.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 each have a case, and every other value falls to the
     * default theme branch.
     */
    public final int kind;
    /**
     * The object each branch casts and works on; the type it must have depends on kind.
     */
    public final Object target;

    /**
     * Nothing here checks that target fits kind; a mismatch only shows up as a cast failure when
     * run() executes.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends with its own return, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                // Ends a wallpaper preview load: hides the loading view, formats the selection
                // label with the number of selected images (3 selected puts 3 into the label
                // string), refreshes the adapter and marks the list layout ready.
                app.dispatch.BackgroundTask previewTask = (app.dispatch.BackgroundTask) this.target;
                ((WallpaperWallPreviewActivity) previewTask.target).binding.loadingView.setVisibility(View.GONE);
                ((WallpaperWallPreviewActivity) previewTask.target).binding.selectLabel.setText(((WallpaperWallPreviewActivity) previewTask.target).getResources().getString(R.string.wallpaper_select_img_label, new Object[]{Integer.valueOf(((WallpaperWallPreviewActivity) previewTask.target).selectedImages.size())}));
                ((WallpaperWallPreviewActivity) previewTask.target).adapter.notifyDataSetChanged();
                ((WallpaperWallPreviewActivity) previewTask.target).binding.previewList.layoutState.ready = true;
                return;
            // Refreshes the date text views of the search widget.
            case 1:
                ((SearchWidgetView) this.target).updateDateTextViews();
                return;
            case 2:
                String iconDecoratorName;
                // Copies the stored icon decorator name into its preview entry: reads the first
                // column of the first row of icon_decorator_name and writes it under the key name
                // to icon_decorator_name_preview.
                IconDecoratorStore store = (IconDecoratorStore) this.target;
                ProviderClient client = ProviderClient.getInstance(store.context);
                // Without a URI builder on the provider client nothing is read or written, even
                // though the URIs here come from iconParser.storage rather than from that builder.
                if (client.uriBuilder != null) {
                    Cursor query = store.resolver.query(store.iconParser.storage.buildUri("icon_decorator_name"), null, null, null, null);
                    // A null cursor ends the step with no write and nothing to close.
                    if (query != null) {
                        boolean hasRow = false;
                        // moveToFirst is tried only for a positive row count, so an empty result
                        // leaves the name null and the update is skipped.
                        if (query.getCount() > 0 && query.moveToFirst()) {
                            hasRow = true;
                        }
                        if (hasRow) {
                            iconDecoratorName = query.getString(0);
                        } else {
                            iconDecoratorName = null;
                        }
                        // Null and empty names are both skipped, so a blank stored value never
                        // overwrites the preview.
                        if (!TextUtils.isEmpty(iconDecoratorName)) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("name", iconDecoratorName);
                            store.resolver.update(store.iconParser.storage.buildUri("icon_decorator_name_preview"), contentValues, null, null);
                        }
                        // The cursor is closed here whether or not the update ran.
                        query.close();
                        return;
                    }
                    return;
                }
                return;
            // Starts another load of the interstitial held by the listener, using the application
            // stored on AdManager.
            case 3:
                ((InterstitialAdListener) this.target).adWrapper.loadAd(AdManager.application);
                return;
            // Same as kind 3 for the rewarded interstitial slot.
            case 4:
                ((RewardedInterstitialEventCallback) this.target).slot.loadAd(AdManager.application);
                return;
            // After two fields on d are reset, the same result object b0_2.m goes both into d.k,
            // wrapped by z_2.a with 24 and 6, and into the listener's own a.
            case 5:
                y_2 listener = (y_2) this.target;
                listener.d.a = 0;
                listener.d.g = null;
                com.android.billingclient.api.g result = b0_2.m;
                listener.d.k(z_2.a(24, 6, result));
                listener.a(result);
                return;
            case 6:
                String colorName;
                // Same read-then-copy steps as kind 2 for the color setting: the first value of
                // color_cfg is written to color_cfg_preview under string_value.
                com.android.customization.model.color.ColorLoader colorLoader = (com.android.customization.model.color.ColorLoader) this.target;
                ProviderUriBuilder uriBuilder = (ProviderUriBuilder) ProviderClient.getInstance(colorLoader.context).uriBuilder;
                // Here both URIs are built by the builder itself, so a null builder returns before
                // any query.
                if (uriBuilder != null) {
                    Uri colorCfgUri = uriBuilder.buildProviderUri("color_cfg");
                    Cursor query2 = colorLoader.resolver.query(colorCfgUri, null, null, null, null);
                    if (query2 != null) {
                        boolean hasRow2 = false;
                        if (query2.getCount() > 0 && query2.moveToFirst()) {
                            hasRow2 = true;
                        }
                        if (hasRow2) {
                            colorName = query2.getString(0);
                        } else {
                            colorName = null;
                        }
                        if (!TextUtils.isEmpty(colorName)) {
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("string_value", colorName);
                            colorLoader.resolver.update(uriBuilder.buildProviderUri("color_cfg_preview"), contentValues2, null, null);
                        }
                        query2.close();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                o_2 request = (o_2) this.target;
                request.c.d(request);
                return;
            case 8:
                // One frame of the switch animation; the fraction is the uptime elapsed since v
                // divided by w, capped at 1, so 80 ms against a w of 200 gives 0.4 before p
                // interpolates it.
                Switch switchR = (Switch) this.target;
                float min = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - switchR.v)) / switchR.w);
                float interpolation = switchR.p.getInterpolation(min);
                // When r is set, n comes from FormulaUtilsKt.blend of the interpolated value and
                // x; otherwise n goes from x down to 0 as the interpolation goes from 0 to 1.
                if (switchR.r) {
                    switchR.n = FormulaUtilsKt.blend(1.0f, interpolation, switchR.x, interpolation);
                } else {
                    switchR.n = (1.0f - interpolation) * switchR.x;
                }
                // f is called once the capped fraction reaches exactly 1.
                if (min == 1.0f) {
                    switchR.f();
                }
                // While d stays set, F is posted again about 16 ms later, roughly one frame;
                // getHandler() is null when the view is not attached, and f is then called at once
                // instead of leaving the loop waiting.
                if (switchR.d) {
                    if (switchR.getHandler() != null) {
                        switchR.getHandler().postAtTime(switchR.F, SystemClock.uptimeMillis() + 16);
                    } else {
                        switchR.f();
                    }
                }
                // Invalidating on every frame, the last included, makes the new n get drawn.
                switchR.invalidate();
                return;
            case 9:
                // Starts a drag after a long press; it acts only while longClickPending is still
                // set, so a press cleared before this runs does nothing.
                DraggableGridViewPager draggableGridViewPager = (DraggableGridViewPager) this.target;
                if (draggableGridViewPager.longClickPending) {
                    draggableGridViewPager.performHapticFeedback(0);
                    // The pressed index becomes the drag index before onDragStart, and
                    // pressedIndex and the pending flag are cleared afterwards, so a second run of
                    // the same press is a no-op.
                    draggableGridViewPager.dragIndex = draggableGridViewPager.pressedIndex;
                    ViewParent parent = draggableGridViewPager.getParent();
                    if (parent != null) {
                        // Stops ancestor views from intercepting the rest of the touch stream
                        // while the drag is in progress.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    // -1 means no drop target has been chosen yet.
                    draggableGridViewPager.targetIndex = -1;
                    draggableGridViewPager.onDragStart();
                    draggableGridViewPager.pressedIndex = -1;
                    draggableGridViewPager.longClickPending = false;
                    return;
                }
                return;
            case 10:
                // Makes the selected icon pack the applied one.
                IconPackManager iconPackManager = (IconPackManager) this.target;
                iconPackManager.appliedPack = iconPackManager.selectedPack;
                return;
            case 11:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
                // Moves the folder panel down by its own height before hiding it, so a 600 px tall
                // panel ends translated by 600 px and starts from there when shown again.
                imageSelectorActivity.folderPanel.setTranslationY((float) imageSelectorActivity.folderPanel.getHeight());
                imageSelectorActivity.folderPanel.setVisibility(View.GONE);
                return;
            case 12:
                SelectionListener selectionListener = (SelectionListener) this.target;
                // Only with a non-null, non-empty folder list are the folders set up and the first
                // one selected; otherwise the screen is left unchanged.
                if (selectionListener.activity.folders != null && !selectionListener.activity.folders.isEmpty()) {
                    ImageSelectorActivity.initFolders(selectionListener.activity);
                    selectionListener.activity.selectFolder((FolderItem) selectionListener.activity.folders.get(0));
                    return;
                }
                return;
            case 13:
                // Repeats kind 12's steps for a SelectionListener target.
                SelectionListener selectionListener2 = (SelectionListener) this.target;
                if (selectionListener2.activity.folders != null && !selectionListener2.activity.folders.isEmpty()) {
                    ImageSelectorActivity.initFolders(selectionListener2.activity);
                    selectionListener2.activity.selectFolder((FolderItem) selectionListener2.activity.folders.get(0));
                    return;
                }
                return;
            case 14:
                OverlayService overlayService = (OverlayService) this.target;
                // The window manager is fetched on first use, because the float view's remove and
                // add below go through it.
                if (overlayService.windowManager == null) {
                    overlayService.windowManager = (WindowManager) overlayService.getSystemService(Context.WINDOW_SERVICE);
                }
                // Each overlay view is removed and then added again with its own layout params; if
                // removal fails, for example when the view was not attached, the exception is
                // caught and the add is still tried.
                if (overlayService.floatView != null) {
                    try {
                        overlayService.windowManager.removeView(overlayService.floatView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        OverlayService service = overlayService;
                        service.windowManager.addView(service.floatView, service.floatView.getLayoutParams());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ControlCenterPanel controlPanel = overlayService.controlCenterPanel;
                // The control center panel goes through the same remove and re-add, is made
                // invisible before re-adding, and then gets BackgroundTask kind 9 posted to its
                // own queue.
                if (controlPanel != null) {
                    try {
                        controlPanel.windowManager.removeView(controlPanel);
                    } catch (Exception ignored) {
                    }
                    controlPanel.setVisibility(View.INVISIBLE);
                    try {
                        ControlCenterPanel panel2 = controlPanel;
                        panel2.windowManager.addView(panel2, panel2.getLayoutParams());
                    } catch (Exception ignored) {
                    }
                    controlPanel.post(new BackgroundTask(controlPanel, 9));
                }
                NotificationCenterView notificationCenterView = overlayService.notificationCenterView;
                // Same remove, hide, re-add order for the notification center, followed by a
                // posted WallpaperBackgroundTask of kind 1.
                if (notificationCenterView != null) {
                    try {
                        notificationCenterView.windowManager.removeView(notificationCenterView);
                    } catch (Exception ignored) {
                    }
                    notificationCenterView.setVisibility(View.INVISIBLE);
                    try {
                        notificationCenterView.windowManager.addView(notificationCenterView, notificationCenterView.getLayoutParams());
                    } catch (Exception ignored) {
                    }
                    notificationCenterView.post(new WallpaperBackgroundTask(notificationCenterView, 1));
                    return;
                }
                return;
            case 15:
                ((RippleView) this.target).invalidate();
                return;
            // Redraws the ripple view.
            case 16:
                BarLoadingDrawable loadingDrawable = (BarLoadingDrawable) this.target;
                // Frame step of the loading bar: the fraction is the time elapsed since startTime
                // divided by duration, capped at 1; at 1 the bar gets exactly 1 and running is
                // cleared, before that the interpolated fraction is applied.
                float min2 = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - loadingDrawable.startTime)) / loadingDrawable.duration);
                if (min2 == 1.0f) {
                    loadingDrawable.applyProgress(1.0f, loadingDrawable.targetLevel);
                    loadingDrawable.running = false;
                } else {
                    loadingDrawable.applyProgress(loadingDrawable.interpolator.getInterpolation(min2), loadingDrawable.targetLevel);
                }
                // animationRunnable is scheduled again about 16 ms later only while running is
                // true, so the loop stops after the final frame.
                if (loadingDrawable.running) {
                    loadingDrawable.scheduleSelf(loadingDrawable.animationRunnable, SystemClock.uptimeMillis() + 16);
                    return;
                }
                return;
            case 17:
                // Clock tick loop: posts the ticker to the widget's handler, then posts this same
                // runnable again 1000 ms later.
                AnalogClockWidget widget = (AnalogClockWidget) this.target;
                if (widget.ticker != null) {
                    // The ticker is posted only when it exists, the handler exists and the widget
                    // is attached.
                    if (!(widget.handler == null || !widget.isAttached)) {
                        widget.handler.post(widget.ticker);
                    }
                }
                try {
                    // Once isAttached is false no repeat is posted and the loop ends; an exception
                    // from postDelayed is swallowed and likewise ends it.
                    if (widget.isAttached) {
                        widget.postDelayed(this, 1000);
                    }
                } catch (Exception ignored) {
                }
                return;
            case 18:
                String str = null;
                TopSitesLoader loader = (TopSitesLoader) this.target;
                // Reads TopSites.txt from the activity's storage; when no file is returned str
                // stays null.
                File topSitesFile = CollectionUtils.getFile(loader.activity, "TopSites.txt");
                if (topSitesFile != null) {
                    str = CollectionUtils.readFile(topSitesFile);
                }
                // Null or empty contents hide the container; otherwise the parsed list is stored
                // on the activity, given to the adapter as its items and the adapter is refreshed.
                if (!TextUtils.isEmpty(str)) {
                    loader.activity.binding.topSitesContainer.setVisibility(View.VISIBLE);
                    loader.activity.siteList = Analytics.parseTopSites(str);
                    loader.activity.topSitesAdapter.items = loader.activity.siteList;
                    loader.activity.topSitesAdapter.notifyDataSetChanged();
                    return;
                }
                loader.activity.binding.topSitesContainer.setVisibility(View.GONE);
                return;
            case 19:
                BillingManager billingManager = (BillingManager) this.target;
                ((BillingCallback) billingManager.callback).onBillingClientSetupFinished();
                BackgroundTask executeAfterConnect = new BackgroundTask((Object) billingManager, 24);
                if (billingManager.isServiceConnected) {
                    executeAfterConnect.run();
                } else {
                    billingManager.startServiceConnection(executeAfterConnect);
                }
                return;
            case 20:
                ((IconPressAnimator) this.target).canPress = true;
                return;
            case 21:
                // Hides the loading indicator.
                AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) this.target;
                aVLoadingIndicatorView.setVisibility(View.GONE);
                return;
            case 22:
                Drawable drawable = ((SVGImageView) ((LiuDigtalClock7) this.target).weatherIconIv).getDrawable();
                // Only an Animatable drawable on the weather icon is stopped; any other drawable
                // is left as it is.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                    return;
                }
                return;
            case 23:
                // Parses the weather JSON of the activity's current source; when data comes back
                // and the activity has a non-empty location name, that name and its update time
                // replace the parsed ones.
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                try {
                    WeatherData weatherData = Analytics.parseWeather(WidgetWeatherActivity.getWeatherJson(widgetWeatherActivity.weatherSource));
                    if (!(weatherData == null || TextUtils.isEmpty(widgetWeatherActivity.location.location))) {
                        weatherData.location = widgetWeatherActivity.location.location;
                        weatherData.updateTime = widgetWeatherActivity.location.updateTime;
                    }
                    // Message 105 carries the data, which may be null, to the activity's handler;
                    // an exception while fetching or parsing is printed and no message is sent.
                    Message message = Message.obtain();
                    message.what = 105;
                    message.obj = weatherData;
                    widgetWeatherActivity.handler.sendMessage(message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 24:
                // Same steps as kind 23, reaching the activity through the holder.
                TemperatureUnitHolder temperatureUnitHolder = (TemperatureUnitHolder) this.target;
                try {
                    WeatherData weatherData2 = Analytics.parseWeather(WidgetWeatherActivity.getWeatherJson(temperatureUnitHolder.activity.weatherSource));
                    if (!(weatherData2 == null || TextUtils.isEmpty(temperatureUnitHolder.activity.location.location))) {
                        weatherData2.location = temperatureUnitHolder.activity.location.location;
                        weatherData2.updateTime = temperatureUnitHolder.activity.location.updateTime;
                    }
                    Message message2 = Message.obtain();
                    message2.what = 105;
                    message2.obj = weatherData2;
                    temperatureUnitHolder.activity.handler.sendMessage(message2);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 25:
                // Resets the icon to the first resource in iconResIds.
                IconSwitchHolder iconSwitchHolder = (IconSwitchHolder) this.target;
                iconSwitchHolder.iconView.setImageResource(iconSwitchHolder.iconResIds[0]);
                return;
            case 26:
                TeachingView teachingView = ((TeachingHelper) this.target).teachingView;
                // Acts only while Launcher.isShowTeachingView is set: shows the guide and hand,
                // hides skip, sets the guide text and clears pendingShow; each view is
                // null-checked on its own, so a missing one does not stop the others.
                if (Launcher.isShowTeachingView) {
                    View view = teachingView.guideLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    View view2 = teachingView.handView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    View view3 = teachingView.skipView;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    TextView textView = teachingView.guideText;
                    if (textView != null) {
                        textView.setText(R.string.desktop_user_guide);
                    }
                    teachingView.pendingShow = false;
                    return;
                }
                return;
            case 27:
                ((Workspace) this.target).exitOverviewMode(-1, true);
                return;
            case 28:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) ((GuideAnimatorListener) this.target).layout;
                // Replays the guide animation while repeatCount is not zero and lowers it once per
                // run, so a count of 2 gives two more starts before this stops.
                if (guideSetDefaultView.repeatCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.guideAnimator;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.repeatCount--;
                }
                return;
            default:
                // Applies the theme at index 1 of the list in two passes, with pendingApply
                // telling the passes apart.
                MineThemeView mineThemeView = (MineThemeView) this.target;
                ThemeDataBean themeDataBean = (ThemeDataBean) mineThemeView.themes.get(1);
                String themePackage = themeDataBean.themePackageName;
                Context context = mineThemeView.context;
                // Set the theme's wallpaper first, then run again to finish applying the theme.
                try {
                    // Flag 2 is Context.CONTEXT_IGNORE_SECURITY; the package context is used only
                    // to read the theme's resources.
                    Resources resources = context.createPackageContext(themePackage, 2).getResources();
                    // The string resource theme_wallpaper holds a drawable name; getIdentifier
                    // returns 0 when the string or the drawable is missing, and 0 skips straight
                    // to the apply step.
                    int identifier = resources.getIdentifier("theme_wallpaper", "string", themePackage);
                    if (identifier > 0) {
                        int drawableId = resources.getIdentifier(resources.getString(identifier), "drawable", themePackage);
                        // On the re-posted run pendingApply is already true, so the wallpaper is
                        // not set again and control falls through to the apply step.
                        if (drawableId > 0 && !mineThemeView.pendingApply) {
                            BitmapEffectUtils.applyWallpaper(context, resources, drawableId);
                            mineThemeView.pendingApply = true;
                            mineThemeView.postDelayed(this, 500);
                            return;
                        }
                    }
                } catch (Exception e4) {
                    // A failure here, such as the theme package not being found, is printed and
                    // the apply step still runs.
                    e4.printStackTrace();
                }
                // Cleared so the next apply starts again with the wallpaper pass.
                mineThemeView.pendingApply = false;
                try {
                    if (mineThemeView.currentPackage == null) {
                        // A null currentPackage is only reported; the block below needs it, so no
                        // broadcast is sent and no theme is marked applied.
                        MobclickThemeReceiver.b(mineThemeView.context, "applyTheme_mApplyThemePkg_is_null");
                    }
                    // Below, the previously applied entry is found through indexByPackage (none
                    // when currentPackage has no mapping). Its flag is cleared
                    // before the new one is set, so the same bean ends up applied again when the
                    // package did not change.
                    if (mineThemeView.currentPackage != null) {
                        // The apply broadcast is sent, limited to this app's own package, only
                        // when the theme's package differs from the current one.
                        if (!mineThemeView.currentPackage.equals(themeDataBean.themePackageName)) {
                            Intent intent = new Intent(mineThemeView.context.getPackageName() + "." + "ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", themeDataBean.themePackageName);
                            intent.putExtra("EXTRA_THEME_NAME", themeDataBean.themeName);
                            intent.setPackage(mineThemeView.context.getPackageName());
                            mineThemeView.context.sendBroadcast(intent);
                        }
                        Integer previous = (Integer) mineThemeView.indexByPackage.get(mineThemeView.currentPackage);
                        if (previous != null) ((ThemeDataBean) mineThemeView.themes.get(previous)).isApply = false;
                        mineThemeView.currentPackage = themeDataBean.themePackageName;
                        themeDataBean.isApply = true;
                    }
                } catch (Exception e3) {
                    // Any exception from this block is reported, and onThemeApplied still runs
                    // afterwards.
                    MobclickThemeReceiver.b(mineThemeView.context, "applyTheme_run_ex");
                }
                // Reached on the apply step whether it succeeded or failed, but not on the first
                // pass, which returns after re-posting.
                mineThemeView.onThemeApplied();
                return;
        }
    }
}
