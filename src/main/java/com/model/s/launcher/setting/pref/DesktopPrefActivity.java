/*
 * Builds the desktop settings screen and owns the dialogs for icon scale and label text size.
 * onCreate loads one of two preference layouts by launcher model and reads the device profile. It
 * then shows current values as summaries and attaches listener classes from this package to each
 * preference. Static helpers let those listeners open the icon scale dialog, apply confirmed
 * seekbar values to SettingData and reach private fields. Both dialogs use one seekbar layout, so
 * the confirm handlers find the bar by the same view id.
 */
package com.model.s.launcher.setting.pref;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import dialogs.ConfirmClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.DynamicGrid;
import com.model.s.launcher.IconScaleSeekBar;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.sub.IconListPreference;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

public class DesktopPrefActivity extends BaseSettingActivity {

    /**
     * These are kept as fields because the static helpers compare against them or update them
     * after onCreate. Each stays null when its preference is absent from the loaded layout.
     */
    private Preference pref_desktop_grid_size = null;
    private Preference pref_desktop_text_size = null;
    private Preference pref_desktop_icon_scale = null;

    private DeviceProfile mProfile = null;
    private int mDesktopIconSize = 0;
    private int mDesktopTitleSize = 0;

    /**
     * Both are fixed at 8 and are read through getIconPart and getTitlePart.
     */
    private final int mIconPart = 8;
    private final int mTitlePart = 8;

    /**
     * Runs when the icon scale dialog is confirmed, storing the LauncherSetting.getIconProgress
     * value as a fraction; for example, 140 becomes 1.4f. At 1.4 or above, the iOS build also
     * hides desktop icon labels. The scale is saved only when pref is the desktop icon scale
     * preference, but the summary is updated for any pref. The dialog is dismissed even when the
     * seekbar is not found.
     */
    public static void onIconScaleConfirmed(DesktopPrefActivity prefActivity, final Preference pref, Activity activity, DialogInterface diFace) {
        Dialog dialog = (Dialog) diFace;
        Window window = dialog.getWindow();
        View customView = window.getDecorView();
        SeekBar seekBar = customView.findViewById(R.id.drawerIconSizeseekBar);
        if (seekBar != null){
            float iconProgress = (float) (LauncherSetting.getIconProgress(seekBar) / 100d);
            if (pref == prefActivity.pref_desktop_icon_scale) {
                SettingData.setDesktopIconScale(activity, iconProgress);
                if (iconProgress >= 1.4f){
                    if (Utilities.IS_IOS_LAUNCHER) SettingData.setDesktopHideIconLabel(activity, true);
                }
            }

            pref.setSummary(LauncherSetting.getIconProgress(seekBar) + "%");
        }
        diFace.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The iOS model uses its own preference XML, and every other model value gets the default
        // layout.
        switch (mModel){
            case "launcher_model_ios":
                addPreferencesFromResource(R.xml.launcher_settings_desktop_i);
                break;
            default:
                addPreferencesFromResource(R.xml.launcher_settings_desktop);
                break;
        }

        // Setup the preferences
        LauncherAppState app = LauncherAppState.getInstance(this);
        DynamicGrid dynamicGrid = app.getDynamicGrid();
        // Without a dynamic grid there is no device profile for the grid summary, so the screen
        // closes instead of building.
        if (dynamicGrid == null) {
            finish();
            return;
        }
        mProfile = dynamicGrid.getDeviceProfile();

        // Implement the UI behavior
        // pref_add_new_apps_icon_to_desktop
        CheckBoxPreference pref_add_new_apps_icon_to_desktop
                = (CheckBoxPreference) findPreference("pref_add_new_apps_icon_to_desktop");
        if (pref_add_new_apps_icon_to_desktop != null) {
            pref_add_new_apps_icon_to_desktop.setOnPreferenceClickListener(new DesktopPrefActivity$1(this, 0));
        }

        // pref_desktop_grid_size
        pref_desktop_grid_size = findPreference("pref_desktop_grid_size");
        if (pref_desktop_grid_size != null) {
            pref_desktop_grid_size.setOnPreferenceClickListener(new DesktopPrefActivity$2(0));
        }

        // horizontal margin
        String[] marginDisplayList = null;

        IconListPreference pref_desktop_horizontal_margin =
                (IconListPreference) findPreference("pref_desktop_horizontal_margin");
        if (pref_desktop_horizontal_margin != null) {
            marginDisplayList = getResources().getStringArray(R.array.pref_desktop_margin_entries);
            // The stored margin is used directly as an index into the display array, so it must
            // stay within that array's bounds.
            pref_desktop_horizontal_margin.setSummary(marginDisplayList[SettingData.getDesktopHorizontalMargin(DesktopPrefActivity.this)]);
            pref_desktop_horizontal_margin.setOnPreferenceChangeListener(
                    new DesktopPrefActivity$3(this, pref_desktop_horizontal_margin));
        }

        // vertical margin
        IconListPreference pref_desktop_vertical_margin =
                (IconListPreference) findPreference("pref_desktop_vertical_margin");
        if (pref_desktop_vertical_margin != null) {
            marginDisplayList = getResources().getStringArray(R.array.pref_desktop_margin_entries);
            pref_desktop_vertical_margin.setSummary(marginDisplayList[SettingData.getDesktopVerticalMargin(DesktopPrefActivity.this)]);
            pref_desktop_vertical_margin.setOnPreferenceChangeListener(
                    new DesktopPrefActivity$4(this, pref_desktop_vertical_margin));
        }

        // pref_desktop_icon_scale
        pref_desktop_icon_scale = findPreference("pref_desktop_icon_scale");
        if (pref_desktop_icon_scale != null) {
            // The scale is stored as a fraction, so a stored 0.9 shows as 90%.
            int iconScale = (int) (SettingData.getDesktopIconScale(this) * 100);
            pref_desktop_icon_scale.setSummary(iconScale + "%");
            pref_desktop_icon_scale.setOnPreferenceClickListener(new DesktopPrefActivity$1(this, 1));
        }

        // pref_desktop_text_size
        pref_desktop_text_size = findPreference("pref_desktop_text_size");
        if (pref_desktop_text_size != null) {
            int textSize = (int) (SettingData.getDesktopTextSize(this) * 100.0F);
            // Values just above 100, up to 105, are shown as 100%. For example, a stored 1.03
            // gives 103 and displays as 100%, while anything above 105 is shown as is.
            if (textSize > 100 && textSize <= 105) {
                textSize = 100;
            }
            pref_desktop_text_size.setSummary(textSize + "%");
            pref_desktop_text_size.setOnPreferenceClickListener(new DesktopPrefActivity$6(this, 0));
        }

        if (pref_desktop_grid_size != null) {
            // The summary reads rows x columns from the device profile, for example 5 x 4.
            pref_desktop_grid_size.setSummary((int) mProfile.numRows + " x " + (int) mProfile.numColumns);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This is paired with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Set the toolbar title
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.pref_desktop_title);
        }
    }

    /**
     * Runs when the text size dialog is confirmed and stores the LauncherSetting.getTitleTextSize
     * value as a fraction, so 110 becomes 1.1f. It also sets the flag asking for a launcher
     * restart and writes the percentage into the summary. It assumes pref_desktop_text_size was
     * found in onCreate.
     */
    public static void onTextSizeConfirmed(DesktopPrefActivity prefActivity, Activity activity, DialogInterface diFace) {
        Dialog dialog = (Dialog) diFace;
        Window window = dialog.getWindow();
        View customView = window.getDecorView();
        final SeekBar seekBar = customView.findViewById(R.id.drawerIconSizeseekBar);
        if (seekBar != null){
            SettingData.setDesktopTextSize(activity, (float) (LauncherSetting.getTitleTextSize(seekBar) / 100d));
            LauncherSetting.mRestartLauncher = true;
            prefActivity.pref_desktop_text_size.setSummary(LauncherSetting.getTitleTextSize(seekBar) + "%");
        }
        diFace.dismiss();
    }

    /**
     * Opens the icon scale dialog, where the bar runs from 0 to 160. It starts at the stored scale
     * for the desktop pref, or 0 for any other pref. Confirm goes to ConfirmClickListener kind 3
     * with the same pref and activity.
     */
    public static void showIconScaleDialog(DesktopPrefActivity prefActivity, Activity activity, Preference pref) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(prefActivity)
                .setTitle(R.string.pref_icon_scale_title)
                .setView(R.layout.pref_seekbar_drawericonsize)
                .setPositiveButton(R.string.confirm, new ConfirmClickListener(prefActivity, 3, pref, activity))
                .setNegativeButton(R.string.cancel, null).show();
        Window dialogWindow = alertDialog.getWindow();
        View customView = dialogWindow.getDecorView();
        // The lookup comes after show() because the dialog's content view is only created when it
        // is shown. The cast expects the layout to hold an IconScaleSeekBar under this id.
        IconScaleSeekBar seekBar = customView.findViewById(R.id.drawerIconSizeseekBar);
        seekBar.setMax(160);
        seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_nine_background));
        int iconScale = 0;
        if (pref == prefActivity.pref_desktop_icon_scale) {
            iconScale = (int) (SettingData.getDesktopIconScale(activity) * 100);
        }
        seekBar.setProgress(LauncherSetting.getIconProgress(seekBar, iconScale));
        int gridRow = SettingData.getDesktopGridRow(prefActivity.getApplicationContext());
        // On grids with more than 5 rows, the value passed to setProgressAvailable depends on rows
        // minus columns. For example, 6 rows by 4 columns gives 2 and so 160, 6 by 5 gives 100,
        // and 6 by 6 or more columns gives 80. Grids of 5 rows or fewer pass nothing.
        if (gridRow > 5) {
            int gridColumn = SettingData.getDesktopGridColumn(prefActivity.getApplicationContext());
            int rowsMinusColumns = gridRow - gridColumn;
            if (rowsMinusColumns >= 2) {
                seekBar.setProgressAvailable(160);
            } else if (rowsMinusColumns == 1) {
                seekBar.setProgressAvailable(100);
            } else {
                seekBar.setProgressAvailable(80);
            }
        }

        seekBar.setOnSeekBarChangeListener(new DesktopPrefActivity$8(prefActivity));
    }

    /**
     * These static accessors expose the private fields to other classes in this package.
     */
    public static int getDesktopIconSize(DesktopPrefActivity prefActivity) {
        return prefActivity.mDesktopIconSize;
    }

    public static int getDesktopTitleSize(DesktopPrefActivity prefActivity) {
        return prefActivity.mDesktopTitleSize;
    }

    public static int getIconPart(DesktopPrefActivity prefActivity) {
        return prefActivity.mIconPart;
    }

    public static int getTitlePart(DesktopPrefActivity prefActivity) {
        return prefActivity.mTitlePart;
    }

    public static Preference getIconScalePref(DesktopPrefActivity prefActivity) {
        return prefActivity.pref_desktop_icon_scale;
    }

    public static void setDesktopIconSize(DesktopPrefActivity prefActivity, int size) {
        prefActivity.mDesktopIconSize = size;
    }

    public static void setDesktopTitleSize(DesktopPrefActivity prefActivity, int size) {
        prefActivity.mDesktopTitleSize = size;
    }
}
