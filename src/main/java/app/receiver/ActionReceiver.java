/*
 * Routes broadcasts for many unrelated screens and services through one BroadcastReceiver: the
 * constructor stores a target object and an integer type, and onReceive switches on that type,
 * casts target to the class the branch expects and updates it from the intent or from state it
 * reads itself. Sixteen numbered cases cover the control-center service, the popup helper, the
 * overlay service, the live wallpaper service, the effect editor, the package host, the switch
 * widget, the clock, the quick-setting switches and the theme and wallpaper screens, and any other
 * type treats target as a ClockView. Whoever registers an instance must pair each type with a
 * target of the matching class, or the cast throws ClassCastException. Two static helpers serve
 * the wallpaper and package branches.
 */
package app.receiver;

import android.animation.Animator;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.launcher.ui.PopupHelper;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.edit.EffectContainerView;
import com.liveeffectlib.edit.LiveEffectContainerView;
import com.liveeffectlib.image3dmesh.Image3dMeshItem;
import com.liveeffectlib.wallpaper.GlLiveWallpaperServices;
import com.model.s.notificationtoolbar.OverlayService;
import com.model.s.switchwidget.SwitchViewImageView;
import com.model.s.widget.clock.ClockView;
import com.weather.widget.LiuDigtalClock;

import iconpack.ThemeClickListener;
import app.iconpack.AppInitializer;

import render.LayerItem;
import render.BaseAnimView;

import app.ralrorel.IconHelper;
import app.ralrorel.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import effect.EffectAdapter;

import pkg.Tracker;

import services.ControlCenterService;

import utils.AppUtils;

import app.settings.quick.MobileDataSwitch;
import app.settings.quick.SystemSwitch;

import app.widget.SwitchWidgetView;

import app.widget2.ErrorLogger;

import theme.data.ThemeDataBean;

import parallax.ParallaxLayer;

import mesh.Image3dMeshLoader;

import cache.WallpaperCache;

import imageloader.config.Checks;

import pkg.PackageHost;

import com.model.s.launcher.PathUtils;

/**
 * Keeps no state beyond the target and type given at construction, so each registration needs its
 * own instance, and one class serves every branch below.
 */
public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Selects the branch of onReceive; values 0 to 15 have their own cases and every other value
     * falls to the ClockView default.
     */
    public final int type;
    /**
     * The object a branch acts on; its runtime class must match what the selected type casts it
     * to.
     */
    public final Object target;

    public ActionReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Returns the first parallax layer among the given layer items, or null.
    private static ParallaxLayer getParallaxLayerBaseAnimView(ArrayList layers) {
        // Scans in list order, so when several layers hold a ParallaxLayer only the first gets the
        // new sensitivity; each element is cast to LayerItem, so the list must hold only LayerItem
        // objects.
        for (Object layer : layers) {
            BaseAnimView animView = ((LayerItem) layer).animView;
            if (animView instanceof ParallaxLayer) {
                return (ParallaxLayer) animView;
            }
        }
        return null;
    }

    // No package callback implementation exists, so any registered callback is rejected.
    private static void dispatchToCallbacks(PackageHost host) {
        // Only the first element is examined before the throw, so the call returns normally only
        // for an empty collection, and every branch of case 5 that calls it shares that outcome.
        Iterator iterator = host.getCallbacks().iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intent is used without a null check in every case except 6, while cases 8, 9, 10, 13, 15
        // and the default ignore the intent and read their state elsewhere.
        switch (type) {
            case 0: {
                String action = intent.getAction();
                ControlCenterService s = ((ControlCenterService) target);
                // The control center stays off unless this preference is set; with it off the
                // service leaves the foreground on O and newer, or stops itself on older releases,
                // and no action is handled.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(s);
                boolean enableCC = sp.getBoolean("pref_enable_control_center", false);
                if (!enableCC) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        s.stopForeground(true);
                    } else {
                        s.stopSelf();
                    }
                    return;
                }
                // Fetched once here and reused by the open, hide and close branches to remove or
                // show the floating button.
                WindowManager mWindowManager = (WindowManager) s.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                if (TextUtils.equals(action, s.getPackageName() + ".service_open_control_center")) {
                    intent.getBooleanExtra("isBottom", false);
                    WindowManager windowManager = (WindowManager) s.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    // Removing first keeps addView below from adding the panel twice when it is
                    // already attached; when it is not attached the exception is only logged.
                    try {
                        windowManager.removeView(s.controlCenterPanel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        layoutParams.type = 2038;
                    } else {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                    layoutParams.format = PixelFormat.TRANSPARENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.x = 0;
                    layoutParams.y = 0;
                    // The MATCH_PARENT values above are replaced by the real display size in
                    // pixels, which includes the system bar areas, e.g. 1080 by 2340 on such a
                    // display, so the panel covers the whole screen.
                    Display display = windowManager.getDefaultDisplay();
                    Point p = new Point();
                    display.getRealSize(p);
                    layoutParams.width = p.x;
                    layoutParams.height = p.y;
                    // Lets the window extend past screen decorations and hides the status bar
                    // while the panel is shown.
                    layoutParams.flags =
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    | WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                    // A panel is built on first open or when the service has flagged it stale, and
                    // the flag is cleared so later opens reuse the same view.
                    if (s.controlCenterPanel == null || s.needRecreatePanel) {
                        s.controlCenterPanel = new ControlCenterPanel(s, true);
                        s.needRecreatePanel = false;
                    }
                    try {
                        // Alpha starts at zero so the view stays invisible until the enter
                        // animation runs; a SecurityException means the draw-over permission is
                        // missing, and the user is told with a toast.
                        s.controlCenterPanel.setAlpha(0f);
                        windowManager.addView(s.controlCenterPanel, layoutParams);
                        s.controlCenterPanel.startEnterAnimation();
                        Analytics.logEvent(s.getApplicationContext(), "202006_enter_control_panel");
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        Toast.makeText(s, "Permission denied! Permission needed: Draw over other apps",
                                Toast.LENGTH_LONG).show();
                    } catch (WindowManager.BadTokenException e) {
                        e.printStackTrace();
                    }
                    // The floating button is removed after the panel is added, so only the panel
                    // stays on screen.
                    try {
                        mWindowManager.removeView(s.controlButton);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(action, s.getPackageName() + ".service_close_control_center")) {
                    // The button is shown again first; the panel's exit animator gets a listener
                    // built from this receiver and the window manager, and any failure, including
                    // a null panel, is logged and ignored.
                    s.showControlButton();
                    try {
                        if (s.controlCenterPanel.isShowing) {
                            Animator mExitAnimator = s.controlCenterPanel.createExitAnimator();
                            mExitAnimator.addListener(new DateTapListener(0, this, mWindowManager));
                            s.controlCenterPanel.startAnimator(mExitAnimator);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(action, s.getPackageName() + ".hide_control_center_button")) {
                    try {
                        // Errors here are dropped silently, e.g. when the button is not attached.
                        mWindowManager.removeView(s.controlButton);
                    } catch (Exception e) {
                    }
                } else if (TextUtils.equals(action, s.getPackageName() + ".show_control_center_button")) {
                    s.showControlButton();
                }
                break;
            }
            case 1: {
                final String action = intent.getAction();
                if (!"workspace_update_immediately".equals(action)) {
                    break;
                }
                // The view is looked up by the helper's cache key; when nothing is cached for it,
                // the helper is neither reapplied nor refreshed.
                View infoView = (View) PopupHelper.viewCache.get(((PopupHelper) target).cacheKey);
                if (infoView != null) {
                    PopupHelper p = ((PopupHelper) target);
                    p.applyView(infoView);
                    p.refresh(false);
                }
                break;
            }
            case 2: {
                String action = intent.getAction();
                String reason = intent.getStringExtra("reason");
                // Only a home-key or recent-apps press reaches the panels; other system-dialog
                // closes, e.g. with a null reason, leave them as they are.
                if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)
                        && ("homekey".equals(reason) || "recentapps".equals(reason))) {
                    OverlayService s = (OverlayService) target;
                    // Either panel may be null, so each is checked before animatePanel(false) is
                    // called on it.
                    if (s.controlCenterPanel != null) {
                        s.controlCenterPanel.animatePanel(false);
                    }
                    if (s.notificationCenterView != null) {
                        s.notificationCenterView.animatePanel(false);
                    }
                }
                break;
            }

            case 3: {
                String action = intent.getAction();
                // Rebuilds the wallpaper listener's content from preferences: the saved name and
                // type select the item list, sensitivities default to 0.5 when unset, and nothing
                // happens while the listener is null.
                if (TextUtils.equals(action, "action_changed_live_wallpaper_items")) {
                    GlLiveWallpaperServices s = ((GlLiveWallpaperServices) target);
                    if (s.wallpaperListener != null) {
                        Context context1 = s.getApplicationContext();
                        String wName = IconHelper.getPrefs(context1).getString("pref_live_wallpaper_name", "");
                        // This local shadows the type field, so the branch choice is unaffected;
                        // it only selects which saved items load.
                        int type = IconHelper.getPrefs(context1).getInt("pref_live_wallpaper_type", 0);

                        ArrayList glEffectDesktopItems = Analytics.getLiveWallpaperItems(context1, type, wName);
                        ParallaxLayer glLayer;
                        float sensitivityX = IconHelper.getPrefs(context1).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                        float sensitivityY = IconHelper.getPrefs(context1).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                        // Each sensitivity goes to the listener and to its first parallax layer
                        // when the listener has layers; the layer is looked up again for Y and
                        // gives the same result.
                        s.wallpaperListener.sensitivityX = sensitivityX;
                        glLayer = s.wallpaperListener.layers == null ? null : getParallaxLayerBaseAnimView(s.wallpaperListener.layers);
                        if (glLayer != null) {
                            glLayer.sensitivityX = sensitivityX;
                        }
                        s.wallpaperListener.sensitivityY = sensitivityY;
                        glLayer = s.wallpaperListener.layers == null ? null : getParallaxLayerBaseAnimView(s.wallpaperListener.layers);
                        if (glLayer != null) {
                            glLayer.sensitivityY = sensitivityY;
                        }
                        // The new list is assigned before updateItems so the update works on it.
                        s.wallpaperListener.items = glEffectDesktopItems;
                        s.wallpaperListener.updateItems();

                        // Queue a loader for every 3D mesh item whose file is present
                        ArrayList items = new ArrayList<>(s.wallpaperListener.items);
                        for (int index = 0; index < items.size(); index++) {
                            if (items.get(index) instanceof Image3dMeshItem) {
                                Image3dMeshItem meshItem = (Image3dMeshItem) items.get(index);
                                String path = meshItem.folder + File.separator + meshItem.fileName;
                                if (Checks.fileExists(path)) {
                                    Image3dMeshLoader loader = new Image3dMeshLoader(s, path);
                                    WallpaperCache cache = s.wallpaperCache;
                                    // Under the queue's lock the previous loader is recorded and
                                    // released, the new one becomes current and pending and goes
                                    // to the head of the queue; with two mesh items the second
                                    // ends as current, with the first recorded as previous and
                                    // passed to release.
                                    synchronized (cache.queue) {
                                        Image3dMeshLoader current = cache.current;
                                        if (current != null) {
                                            cache.previous = current;
                                            cache.release(current);
                                        }
                                        cache.current = loader;
                                        cache.pending = true;
                                        cache.queue.add(0, loader);
                                    }
                                }
                            }
                        }
                    }
                } else if (TextUtils.equals(action, "action_parallax_sensitivity_change")) {
                    // Only the sensitivities are reloaded here, read through the receiving context
                    // rather than the service's application context, with the same 0.5 defaults.
                    if (((GlLiveWallpaperServices) target).wallpaperListener != null) {
                        float sensitivityX = IconHelper.getPrefs(context).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                        float sensitivityY = IconHelper.getPrefs(context).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                        ((GlLiveWallpaperServices) target).wallpaperListener.sensitivityX = sensitivityX;
                        ParallaxLayer glLayer;
                        glLayer = ((GlLiveWallpaperServices) target).wallpaperListener.layers == null ? null : getParallaxLayerBaseAnimView(((GlLiveWallpaperServices) target).wallpaperListener.layers);
                        if (glLayer != null) {
                            glLayer.sensitivityX = sensitivityX;
                        }
                        ((GlLiveWallpaperServices) target).wallpaperListener.sensitivityY = sensitivityY;
                        glLayer = ((GlLiveWallpaperServices) target).wallpaperListener.layers == null ? null : getParallaxLayerBaseAnimView(((GlLiveWallpaperServices) target).wallpaperListener.layers);
                        if (glLayer != null) {
                            glLayer.sensitivityY = sensitivityY;
                        }
                    }
                }
                break;
            }

            case 4: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "action_change_live_effect_item")) {
                    // The edited item arrives as a parcelable extra; when the extra is missing the
                    // editor is left unchanged.
                    LiveEffectItem rLightItem = intent.getParcelableExtra("extra_rgb_light_item");
                    if (rLightItem != null) {
                        EffectContainerView effectContainerView = ((EditActivity) target).effectContainerView;
                        effectContainerView.setEffectItem(rLightItem, effectContainerView.currentPage);
                        // Each container's tag must hold its page index as an Integer; only the
                        // container for the current page updates its adapter, and the loop stops
                        // at the first match.
                        for (LiveEffectContainerView containerView : effectContainerView.containerViews) {
                            if ((int) containerView.getTag() == effectContainerView.currentPage) {
                                String effectName = rLightItem.getName();
                                EffectAdapter adapter = containerView.adapter;
                                // The adapter is notified only when the selected name really
                                // changes, so the same name causes no redraw.
                                if (!TextUtils.equals(adapter.selectedName, effectName)) {
                                    adapter.selectedName = effectName;
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }

            case 5: {
                String action1 = intent.getAction();
                Tracker.checkState();

                PackageHost h = ((PackageHost) target);
                if ("android.intent.action.PACKAGE_CHANGED".equals(action1)
                        || "android.intent.action.PACKAGE_REMOVED".equals(action1)
                        || "android.intent.action.PACKAGE_ADDED".equals(action1)) {
                    // For these actions the data is a package: URI whose scheme-specific part is
                    // the package name; an empty or null name ends handling.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    if ((packageName == null) || (packageName.length() == 0)) {
                        return;
                    }
                    // A change, a removal that is not part of a replace, and any add, replacing or
                    // not, reach dispatchToCallbacks; only a removal with REPLACING set skips it.
                    if ("android.intent.action.PACKAGE_CHANGED".equals(action1)) {
                        dispatchToCallbacks(h);
                    } else if ("android.intent.action.PACKAGE_REMOVED".equals(action1)) {
                        if (!replacing) {
                            dispatchToCallbacks(h);
                        }
                    } else if ("android.intent.action.PACKAGE_ADDED".equals(action1)) {
                        if (!replacing) {
                            dispatchToCallbacks(h);
                        } else {
                            dispatchToCallbacks(h);
                        }
                    }
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action1)) {
                    intent.getBooleanExtra("android.intent.extra.REPLACING", !AppUtils.isModernSdk);
                    intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    dispatchToCallbacks(h);
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action1)) {
                    intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    dispatchToCallbacks(h);
                }
                break;
            }

            case 6: {
                // Only broadcasts carrying this widget's id refresh it; a missing WidgetId reads
                // as 0, so it matches only a widget whose id is 0.
                if (intent == null) {
                    return;
                }
                final int id = intent.getIntExtra("WidgetId", 0);
                SwitchWidgetView w = (SwitchWidgetView) target;
                if (w.widgetId != id) {
                    return;
                }
                String action2 = intent.getAction();
                // bindSwitches runs only for this update action, and only after the id check
                // passes.
                if (TextUtils.equals(action2, "com.model.s..switchwidget.ACTION_SWITCH_WIDGET_UPDATE")) {
                    w.bindSwitches();
                }
                break;
            }

            case 7: {
                intent.getAction();
                // For Auto, Dark or Light exactly one flag comes out true and the three setters
                // store them; any other value, including null, keeps the stored modes, while
                // onWallpaperChange runs either way.
                String lightColor = intent.getStringExtra("extra_color");
                boolean isAutoColor = TextUtils.equals("Auto", lightColor);
                boolean isDarkColor = TextUtils.equals("Dark", lightColor);
                boolean isLightColor = TextUtils.equals("Light", lightColor);
                LiuDigtalClock l = (LiuDigtalClock) target;
                if (isAutoColor || isDarkColor || isLightColor) {
                    LiuDigtalClock.setAutoColor(l, isAutoColor);
                    LiuDigtalClock.setDarkColor(l, isDarkColor);
                    LiuDigtalClock.setLightColor(l, isLightColor);
                }
                l.onWallpaperChange();
                break;
            }

            case 8: {
                MobileDataSwitch dataSwitch = ((MobileDataSwitch) target);
                // The returned state indexes iconResIds directly, so it must lie within the
                // array's bounds.
                int state = dataSwitch.getDataState();
                dataSwitch.imageView.setImageResource(dataSwitch.iconResIds[state]);
                break;
            }

            case 9: {
                SystemSwitch systemSwitch = ((SystemSwitch) target);
                int state2 = systemSwitch.getState();
                // Only states 0 and 1 change the icon; any other state leaves the current image in
                // place.
                switch (state2) {
                    case 0:
                        SwitchViewImageView iv = ((SwitchViewImageView) systemSwitch.imageView);
                        iv.setImageResource(systemSwitch.iconResIds[0]);
                        break;

                    case 1:
                        iv = ((SwitchViewImageView) systemSwitch.imageView);
                        iv.setImageResource(systemSwitch.iconResIds[1]);
                        break;
                }

                break;
            }

            case 10: {
                SystemSwitch bluetoothSwitch = ((SystemSwitch) target);
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // A device without a Bluetooth adapter reads as disabled and shows icon 0; an
                // enabled adapter shows icon 1.
                boolean isEnabled = adapter != null && adapter.isEnabled();
                SwitchViewImageView iv = ((SwitchViewImageView) bluetoothSwitch.imageView);
                iv.setImageResource(bluetoothSwitch.iconResIds[isEnabled ? 1 : 0]);
                break;
            }
            case 11: {
                String action3 = intent.getAction();
                MineTabActivity mt = (MineTabActivity) target;
                if (TextUtils.equals(action3, "com.welrovan.themeaction_uninstalled_theme")
                        || TextUtils.equals(action3, "com.welrovan.themeaction_installed_theme")) {
                    // The flag stays true only while the existing views refresh.
                    mt.needsRefresh = true;
                    // Either view may be null, so each is refreshed only when it exists.
                    if (mt.themeView != null) {
                        mt.themeView.refresh();
                    }
                    if (mt.iconPackView != null) {
                        mt.iconPackView.refresh();
                    }
                    mt.needsRefresh = false;
                } else if (TextUtils.equals(action3, "action_download_and_apply_theme")) {
                    // A missing package name ignores the broadcast; otherwise it is saved as
                    // lastThemeName, marked applied in both views that exist, and those views are
                    // refreshed.
                    String themePkg = intent.getStringExtra("extra_theme_package_name");
                    if (themePkg != null) {
                        mt.lastThemeName = themePkg;
                        if (mt.themeView != null) {
                            mt.themeView.setAppliedTheme(themePkg);
                            mt.themeView.refresh();
                        }
                        if (mt.iconPackView != null) {
                            mt.iconPackView.setAppliedTheme(mt.lastThemeName);
                            mt.iconPackView.refresh();
                        }
                    }
                } else if (TextUtils.equals(action3, "action_mine_data_change")) {
                    // The wallpaper data extra is saved first, then the live list is reloaded when
                    // it exists.
                    IconHelper.saveMineWallpaperData(mt, intent.getStringExtra("extra_wallpaper_data"), false);
                    if (mt.liveRecycler != null) {
                        mt.liveRecycler.reload();
                    }
                } else if (TextUtils.equals(action3, "action_favorite_data_change")) {
                    // Favorites are only saved; no view is reloaded here.
                    IconHelper.saveFavoriteWallpaperData(mt, intent.getStringExtra("extra_wallpaper_data"), false);
                }
                break;
            }

            case 12: {
                String action7 = intent.getAction();
                MineThemeTabView tv = (MineThemeTabView) target;
                if (TextUtils.equals(action7, "uninstall_theme")) {
                    // The sender names the theme's package; its place in the list is looked up.
                    Integer listed = (Integer) tv.indexByPackage.get(intent.getStringExtra("uninstall_pkg"));
                    // An explicit uninstall_position extra wins; without it the looked-up index is
                    // used, or -1 when the package is not listed, e.g. an unlisted package with no
                    // position extra gives -1 and skips the file deletion below.
                    int position = intent.getIntExtra("uninstall_position", listed == null ? -1 : listed);
                    String pkg = intent.getStringExtra("uninstall_pkg");
                    intent.getStringExtra("uninstall_name");
                    // Removing the currently applied theme first calls onThemeClick(1), before the
                    // package is checked.
                    if (TextUtils.equals(tv.currentPackage, pkg)) {
                        tv.onThemeClick(1);
                    }
                    Context themeContext = tv.context;
                    boolean themeFlag = ThemeClickListener.enabled;
                    boolean installed;
                    // getPackageInfo throws when no such package is installed, and that is how
                    // installed is decided.
                    try {
                        themeContext.getPackageManager().getPackageInfo(pkg, 1);
                        installed = true;
                    } catch (Exception e) {
                        installed = false;
                    }
                    if (!installed) {
                        // Not an installed package: delete the downloaded theme files instead
                        if (position >= 0 && position < tv.themes.size()) {
                            String themePkg = ((ThemeDataBean) tv.themes.get(position)).themePackageName;
                            if (!TextUtils.equals("native", themePkg)
                                    && !TextUtils.equals("com.model.s10.launcher.androidL", themePkg)
                                    && !TextUtils.equals("com.model.s10.launcher.s8", themePkg)
                                    && !TextUtils.equals("com.model.s10.launcher.s8.unity", themePkg)
                                    && !TextUtils.equals("com.model.s10.launcher.cube_3d", themePkg)
                                    && !TextUtils.equals("com.model.s10.launcher.colortheme", themePkg)
                                    && themePkg.length() > 22) {
                                String themeName = themePkg.substring(19);
                                File themeDir = new File(PathUtils.joinPath(new StringBuilder(),
                                        ((ThemeDataBean) tv.themes.get(position)).imgFilePath, themeName));
                                File themeZip = new File(PathUtils.joinPathWithSuffix(new StringBuilder(),
                                        ((ThemeDataBean) tv.themes.get(position)).imgFilePath, themeName, ".zip"));
                                // Files are deleted and the uninstalled broadcast is sent only
                                // when either the folder or the zip exists, so a repeated request
                                // sends nothing.
                                if (themeDir.exists() || themeZip.exists()) {
                                    ErrorLogger.deleteDir(themeDir.getPath());
                                    ErrorLogger.deleteFile(themeZip.getPath());
                                    Intent uninstalled = new Intent();
                                    uninstalled.setAction("com.welrovan.themeaction_uninstalled_theme");
                                    uninstalled.setPackage("com.model.s10.launcher");
                                    themeContext.sendBroadcast(uninstalled);
                                }
                            }
                        }
                        // The view refreshes whether or not any files were found.
                        tv.refresh();
                    } else {
                        // An installed package is handed to the system uninstall screen through a
                        // DELETE intent on its package: URI; a failure to start it is ignored.
                        try {
                            Uri uri = Uri.parse("package:" + pkg);
                            themeContext.startActivity(new Intent("android.intent.action.DELETE", uri));
                        } catch (Exception e) {
                        }
                    }
                    // The event is logged on both paths, installed or not.
                    MobclickThemeReceiver.logEvent(themeContext, "uninstall");
                } else if (TextUtils.equals(action7, tv.getContext().getPackageName() + ".ACTION_APPLY_THEME")) {
                    // The file name extra is preferred, and the package extra is the fallback when
                    // it is empty.
                    String themeFileName = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
                    if (TextUtils.isEmpty(themeFileName)) {
                        themeFileName = intent.getStringExtra("EXTRA_THEME_PKG");
                    }
                    if (!TextUtils.isEmpty(themeFileName)) {
                        tv.setAppliedTheme(themeFileName);
                    }
                    if (tv.themes != null) {
                        // Each bean is marked applied when its name or its package equals
                        // currentPackage, and every other bean is cleared, so the list agrees with
                        // the newly applied theme.
                        for (ThemeDataBean bean : (ArrayList<ThemeDataBean>) tv.themes) {
                            bean.isApply = TextUtils.equals(bean.themeName, tv.currentPackage)
                                    || TextUtils.equals(bean.themePackageName, tv.currentPackage);
                        }
                    }
                    if (tv.adapter != null) {
                        tv.adapter.notifyDataSetChanged();
                    }
                }
                break;
            }

            case 13: {
                MineWallpaperView mineView = ((MineWallpaperView) target);
                // The list is reloaded and the display list rebuilt from it before the adapter is
                // notified, so the adapter sees both updated.
                mineView.wallpapers = AppInitializer.getLocalWallpapers();
                mineView.displayList = MineWallpaperView.buildDisplayList(mineView.wallpapers);
                mineView.adapter.notifyDataSetChanged();
                break;
            }

            case 14: {
                String action9 = intent.getAction();
                ThemeTabActivity tt = (ThemeTabActivity) target;
                if (TextUtils.equals(action9, "com.welrovan.themeaction_uninstalled_theme")
                        || TextUtils.equals(action9, "com.welrovan.themeaction_installed_theme")) {
                    // Unlike case 11, both views are refreshed without null checks, so both must
                    // exist when this broadcast arrives.
                    tt.pendingRefresh = true;
                    tt.latestView.refresh();
                    tt.categoryView.refresh();
                    tt.pendingRefresh = false;
                }
                break;
            }

            case 15: {
                WallpaperLocalView localView = (WallpaperLocalView) target;
                localView.wallpapers = AppInitializer.getLocalWallpapers();
                localView.adapter.notifyDataSetChanged();
                // The receiver unregisters itself after its first broadcast and clears the view's
                // reference, so this case runs once per registration.
                localView.context.unregisterReceiver(localView.receiver);
                localView.receiver = null;
                break;
            }

            default: {
                ClockView clockView = (ClockView) target;
                // Any type without its own case ends here; the hour ticker is removed and posted
                // again, so it runs once promptly and only one copy is left pending on this
                // handler.
                if (clockView.handler != null && clockView.hourTicker != null) {
                    clockView.handler.removeCallbacks(clockView.hourTicker);
                    clockView.handler.post(clockView.hourTicker);
                }
                break;
            }
        }
    }
}
