/*
 * Hosts a ThemeSelectFragment and applies the picked theme when the theme_select_goto view is
 * clicked. There is one branch per launcher flavor flag from Utilities, tested in the order OS14,
 * LOVER, XDROID, then a fallback. Each flavor branch records the theme package and file name
 * through SettingData and sets the changed-theme flag; the fallback writes nothing. Every branch
 * then posts a task on the handler in PrefsCache.prefsWriter, so the rest of the switch runs after
 * the click returns. The ActivityContext view accessors return null, getDeviceProfile excepted,
 * and the activity finishes itself in onStop.
 */
package com.model.s.launcher.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.config.ColorPairUtil;

import com.android.customization.model.color.ColorCustomOption;
import com.midelor.ToolbarActivity;
import com.model.s.launcher.ActivityContext;
import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.DragController;
import com.model.s.launcher.DragLayer;
import com.model.s.launcher.IconCache;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.LauncherApplication;
import com.model.s.launcher.LauncherProvider;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.Workspace;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.FileUtil;
import com.model.s.slidingmenu.lib.SlidingMenu;
import com.model.s10.launcher.R;

import event.AppUtils;

import codec.AdPayloadCodec;

import app.task.PrefsCache;

import theme.ColorScheme;

import java.util.ArrayList;

public class QuickSettingActivity extends ToolbarActivity implements View.OnClickListener, ActivityContext {
    private LinearLayout rootView;
    /**
     * Created in onCreate and read in onClick for the current selection, so clicks rely on
     * onCreate having run.
     */
    private ThemeSelectFragment themeSelectFragment;

    public static final int defaultValue = 0;

    /**
     * Nothing is written to the bundle, not even fragment state, because super is not called. A
     * recreated activity therefore starts over with the fresh ThemeSelectFragment that onCreate
     * adds.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * This screen has no workspace, drag controller or drag layer, so callers reaching it through
     * ActivityContext get null.
     */
    @Override
    public final Workspace getWorkspace() {
        return null;
    }

    @Override
    public final SlidingMenu getSlidingMenu() {
        return null;
    }

    /**
     * Back presses are ignored because super is not called; the screen goes away through finish in
     * onStop or by the app being closed.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * The only ActivityContext accessor here that returns a real value; it is read from the
     * dynamic grid of the LauncherAppState instance.
     */
    @Override
    public final DeviceProfile getDeviceProfile() {
        LauncherAppState instance = LauncherAppState.getInstance(this);
        return instance.getDynamicGrid().getDeviceProfile();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_setting_act);
        rootView = findViewById(R.id.root_view);
        // The decor view carries the background color, and rootView is made transparent so that
        // color shows behind the content.
        getWindow()
                .getDecorView()
                .setBackgroundColor(Color.parseColor("#ebf1fd"));
        rootView.setBackgroundColor(Color.TRANSPARENT);
        // replace puts exactly one ThemeSelectFragment in quick_setting_content. commit only
        // schedules the change, so the field is set at once, but the fragment may not be attached
        // yet.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        this.themeSelectFragment = new ThemeSelectFragment();
        transaction.replace(R.id.quick_setting_content, this.themeSelectFragment);
        transaction.commit();
        AppUtils.makeTranslucent(this.getWindow());
        AppUtils.makeImmersive(getWindow());
    }

    /**
     * Leaving the screen in any way that stops it also ends it, so it is never returned to from
     * the back stack.
     */
    @Override
    public final void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the theme_select_goto view is handled. If more than one flavor flag were true, the
        // first in this order would win.
        if (view.getId() == R.id.theme_select_goto) {
            if (Utilities.IS_OS14_LAUNCHER) {
                // After the name mapping, ThemeApplyTask receives the full package computed here,
                // not the short name held in info.
                ThemeSelectFragment$ThemeInfo info = themeSelectFragment.getThemeSelected();
                String themePkg = info.themePkg;

                // The built-in package keeps its name and an empty file name. Any other name
                // becomes the file name and is prefixed to form the package, e.g. "blue" gives
                // "com.welrovan.theme.blue".
                if (TextUtils.equals(themePkg, "com.model.s10.launcher.ios")) {
                    SettingData.setThemeFileName(this, "");
                    SettingData.setThemePackageName(this, themePkg);
                    themePkg = info.themePkg;
                } else {
                    SettingData.setThemePackageName(this, "com.welrovan.theme." + themePkg);
                    SettingData.setThemeFileName(this, themePkg);
                    themePkg = "com.welrovan.theme." + themePkg;
                }
                SettingData.setPrefHadChangeTheme(this, true);
                // The task is posted to the writer, cast to WorkerHandler, so it runs after
                // onClick returns and after all the SettingData writes above.
                PrefsCache cache = PrefsCache.getInstance(this);
                ((worker.WorkerHandler) cache.prefsWriter).post(new ThemeApplyTask(this, info, themePkg));
            } else if (Utilities.IS_LOVER_LAUNCHER) {
                // This branch uses the same short-name mapping as OS14 around the androidL
                // package, but writes the file name first. When COMPOSE_WIDGET_ID is positive,
                // meaning an id was assigned, the compose widget is pointed at the resulting
                // package. It then posts WallpaperSwitchTask with 0 instead of ThemeApplyTask.
                ThemeSelectFragment$ThemeInfo info = themeSelectFragment.getThemeSelected();
                String themePkg = info.themePkg;
                if (TextUtils.equals(themePkg, "com.model.s10.launcher.androidL")) {
                    SettingData.setThemeFileName(this, "");
                    SettingData.setThemePackageName(this, themePkg);

                    if (LauncherProvider.COMPOSE_WIDGET_ID > 0) {
                        Launcher
                                .changeDefaultComposeWidget(this, themePkg, LauncherProvider.COMPOSE_WIDGET_ID, "");
                    }
                } else {
                    SettingData.setThemeFileName(this, themePkg);
                    SettingData.setThemePackageName(this, "com.welrovan.theme." + themePkg);

                    if (LauncherProvider.COMPOSE_WIDGET_ID > 0) {
                        Launcher.changeDefaultComposeWidget(this, "com.welrovan.theme." + themePkg, LauncherProvider.COMPOSE_WIDGET_ID, "");
                    }
                }
                SettingData.setPrefHadChangeTheme(this, true);
                PrefsCache cache = PrefsCache.getInstance(this);
                ((worker.WorkerHandler) cache.prefsWriter).post(new WallpaperSwitchTask(this, info, 0));
            } else if (Utilities.IS_XDROID_LAUNCHER) {
                // Every XDROID theme is turned into one color scheme, an icon shape list, widget
                // configs and an icon config file, all written before the restart task is posted.
                ThemeSelectFragment$ThemeInfo info = themeSelectFragment.getThemeSelected();
                String shape;
                StringBuilder builder = new StringBuilder();
                ColorScheme colorScheme = new ColorScheme();
                ArrayList<ColorScheme> allOptions = new ArrayList<>();
                // Each theme gets a base color, a hue-shifted variant of it and a second color
                switch (info.themePkg) {
                    case ("com.model.s10.launcher.wallpaper_adapter1"):
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11263712}));
                        float[] hsv = new float[3];
                        Color.colorToHSV(-11263712, hsv);
                        // The hue is rotated by 10 degrees and wrapped, so 355 becomes 5 and 120
                        // becomes 130. Brightness is forced to 0.8 and saturation is kept, giving
                        // the second primary color; every case repeats this with its own base
                        // color.
                        hsv[0] = (hsv[0] + 10.0f) % 360.0f;
                        hsv[2] = 0.8f;
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{Color.HSVToColor(hsv)}));

                        colorScheme.secondaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7977}));
                        // Shape names are joined with ';'. The default case appends nothing, so
                        // its shape string is empty.
                        builder.append("circle;teardrop;squircle");
                        break;
                    case ("com.model.s10.launcher.wallpaper_adapter2"):
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-12623287}));
                        float[] hsv2 = new float[3];
                        Color.colorToHSV(-12623287, hsv2);
                        hsv2[0] = (hsv2[0] + 10.0f) % 360.0f;
                        hsv2[2] = 0.8f;
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{Color.HSVToColor(hsv2)}));

                        colorScheme.secondaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3276861}));
                        builder.append("squircle");
                        break;
                    case ("com.model.s10.launcher.wallpaper_adapter3"):
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10868356}));
                        float[] hsv3 = new float[3];
                        Color.colorToHSV(-10868356, hsv3);
                        hsv3[0] = (hsv3[0] + 10.0f) % 360.0f;
                        hsv3[2] = 0.8f;
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{Color.HSVToColor(hsv3)}));

                        colorScheme.secondaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1058578}));
                        builder.append("circle;heart;four_leaf");
                        break;
                    case ("com.model.s10.launcher.wallpaper_adapter4"):
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-12558660}));
                        float[] hsv4 = new float[3];
                        Color.colorToHSV(-12558660, hsv4);
                        hsv4[0] = (hsv4[0] + 10.0f) % 360.0f;
                        hsv4[2] = 0.8f;
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{Color.HSVToColor(hsv4)}));

                        colorScheme.secondaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1906177}));
                        builder.append("circle;round_pentagon;stamp");
                        break;
                    default:
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13596896}));
                        float[] hsv5 = new float[3];
                        Color.colorToHSV(-13596896, hsv5);
                        hsv5[0] = (hsv5[0] + 10.0f) % 360.0f;
                        hsv5[2] = 0.8f;
                        colorScheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{Color.HSVToColor(hsv5)}));

                        colorScheme.secondaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7838174}));
                        break;
                }
                // The list holds a single scheme. recoveryCustomCfg turns it into the string
                // stored under theme_customization_overlay_packages, and commit writes it
                // synchronously.
                allOptions.add(colorScheme);
                SharedPreferences sharedPreferences = getSharedPreferences("com.model.s10.launcher.prefs",
                        Context.MODE_PRIVATE);
                sharedPreferences.edit().putString("theme_customization_overlay_packages", IconCache.recoveryCustomCfg(allOptions))
                        .commit();

                // No case produces "none", so use_icon_shape is stored as true for every theme
                // here. theme_icon_shape gets the list, or the empty string in the default case,
                // and internal_icon_shape is set to "none".
                shape = builder.toString();
                PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext())
                        .edit()
                        .putBoolean("use_icon_shape", !TextUtils.equals(shape, "none"))
                        .putString("theme_icon_shape", shape)
                        .putString("internal_icon_shape", "none")
                        .commit();

                // All XDROID themes record the same wallpaper_adapter package with an empty file
                // name. The variants differ only in the colors, shapes, widgets and icon config
                // written around this.
                SettingData.setThemeFileName(this, "");
                SettingData.setThemePackageName(this, "com.model.s10.launcher.wallpaper_adapter");
                // A second switch on the same key. Each of adapter2 to adapter4 sets the 4x2 and
                // 2x2 compose widgets, each only when its id is positive, and then loads its own
                // icon json. For example, adapter3 gives internal_md_widget_3_1,
                // internal_md_widget_3_2 and icon_adapter3.json, while adapter1 and unknown
                // packages get icon_adapter1.json and no widget change.
                switch (info.themePkg) {
                    case "com.model.s10.launcher.wallpaper_adapter2":
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0) {
                            AdPayloadCodec.saveWidgetConfig(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2, "internal_md_widget_2_1");
                        }
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0) {
                            AdPayloadCodec.saveWidgetConfig(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2, "internal_md_widget_2_2");
                        }
                        ColorPairUtil.applyIconConfig(this, FileUtil.readAssetFile(this, "icon_adapter2.json"));
                        break;
                    case "com.model.s10.launcher.wallpaper_adapter3":
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0) {
                            AdPayloadCodec.saveWidgetConfig(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2, "internal_md_widget_3_1");
                        }
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0) {
                            AdPayloadCodec.saveWidgetConfig(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2, "internal_md_widget_3_2");
                        }
                        ColorPairUtil.applyIconConfig(this, FileUtil.readAssetFile(this, "icon_adapter3.json"));
                        break;
                    case "com.model.s10.launcher.wallpaper_adapter4":
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0) {
                            AdPayloadCodec.saveWidgetConfig(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2, "internal_md_widget_4_1");
                        }
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0) {
                            AdPayloadCodec.saveWidgetConfig(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2, "internal_md_widget_4_2");
                        }
                        ColorPairUtil.applyIconConfig(this, FileUtil.readAssetFile(this, "icon_adapter4.json"));
                        break;
                    default:
                        ColorPairUtil.applyIconConfig(this, FileUtil.readAssetFile(this, "icon_adapter1.json"));
                        break;
                }

                SettingData.setPrefHadChangeTheme(this, true);

                // The restart task is posted last, once every preference above has been committed.
                PrefsCache cache = PrefsCache.getInstance(this);
                ((worker.WorkerHandler) cache.prefsWriter).post(new WallpaperRestartTask(this, info));
            } else {
                // With no flavor flag set, nothing goes through SettingData, and the selection is
                // passed straight to WallpaperSwitchTask with 1, where the LOVER branch passes 0.
                ThemeSelectFragment$ThemeInfo info = themeSelectFragment.getThemeSelected();
                PrefsCache cache = PrefsCache.getInstance(this);
                ((worker.WorkerHandler) cache.prefsWriter).post(new WallpaperSwitchTask(this, info, 1));
            }
        }
    }

    @Override
    public final DragController getDragController() {
        return null;
    }

    @Override
    public final DragLayer getDragLayer() {
        return null;
    }
}
