/*
 * A PreferenceActivity that inflates the launcher_setting rows and attaches change and click
 * listeners to them by key. It also provides static helpers that the numbered listener classes
 * call back into: dialogs for icon scale, text and dock sizes, grid sizes, backup and restore, and
 * the overlay and lock-pattern prompts. Chosen values are written to SettingData. Changes that
 * need a new launcher set mRestartLauncher, which onStop acts on only when the activity is
 * finishing. tempPreference and mChooserKey carry state across the permission and app-picker round
 * trips.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.sub.CustomPreference;
import com.model.s.launcher.util.FileUtil;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import java.io.File;
import java.util.Arrays;

/**
 * The launcher settings screen, started from the Launcher's settings entry. Its rows are handed to
 * the listener classes by action number; the statics below are what those listeners and the rest
 * of the program call.
 */
public class LauncherSetting extends PreferenceActivity {
    public static final String ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW =
            "com.model.s10.launcher.LauncherSetting.ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW";

    /** Notification-count rows: their clicks open the notification app picker. */
    public static CheckBoxPreference mMissedCallCount;
    public static CheckBoxPreference mUnreadSMSCount;
    public static CheckBoxPreference mUnreadGmailCount;
    /** Set when a change needs the Launcher to restart once settings close. */
    public static boolean mRestartLauncher;

    /** A switch turned off while a permission is asked; turned on again when it is granted. */
    public Preference tempPreference;
    /**
     * Set when the user is sent to the home-app chooser. The next onResume then re-reads the
     * default-launcher state once and clears the flag.
     */
    boolean mWaitForResume;

    // grid dialog bounds
    static final int MIN_GRID = 3;
    /**
     * Grid pickers offer every whole number from the minimum to the maximum: desktop rows 3–8 (six
     * entries), desktop columns 3–7 (five), folder rows and columns 3–6 (four each).
     */
    static final int MAX_GRID_ROWS = 8;
    static final int MAX_GRID_COLUMNS = 7;
    static final int MIN_FOLDER_GRID = 3;
    static final int MAX_FOLDER_GRID = 6;
    /** Seek bars show 50% at progress 0. */
    static final int PROGRESS_OFFSET = 50;

    public static void startLauncherSetting(Context context) {
        Intent intent = new Intent(context, LauncherSetting.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.launcher_setting);
        // These static fields point at this instance's rows and are reassigned each time the
        // screen is created.
        mMissedCallCount = (CheckBoxPreference) findPreference("pref_more_missed_call_count");
        mUnreadSMSCount = (CheckBoxPreference) findPreference("pref_more_unread_sms_count");
        mUnreadGmailCount = (CheckBoxPreference) findPreference("pref_more_unread_gmail_count");
        // Null when the layout has no such row.
        pref_common_security_and_privacy = findPreference("pref_common_security_and_privacy");
        // Sets the checkbox from the real default-launcher state, not from its stored preference
        // value.
        setUpdataDefaultLauncherSummarry(this, false);

        // An action number only selects a branch inside its own listener class, so 0 in
        // LauncherSettingPrefChangeListener and 0 in LauncherSettingMultiChangeListener are
        // different actions.
        bindChange("pref_launcher_control_center", new LauncherSettingPrefChangeListener(this, 0));
        bindChange("pref_folder_preview_style", new LauncherSettingPrefChangeListener(this, 1));
        bindChange("pref_enable_control_center", new LauncherSettingMultiChangeListener(this, 0));
        bindChange("pref_folder_preview_background", new LauncherSettingMultiChangeListener(this, 1));
        bindChange("pref_dock_icons", new LauncherSettingMultiChangeListener(this, 2));
        bindChange("pref_dock_show_label", new LauncherSettingMultiChangeListener(this, 3));
        bindChange("pref_desktop_search_style", new LauncherSettingMultiChangeListener(this, 4));
        bindChange("pref_launcher_model", new LauncherSettingMultiChangeListener(this, 5));
        bindChange("pref_set_default_launcher", new LauncherSettingMultiChangeListener(this, 6));
        // The notification toolbar runs while its row is on (the Launcher starts it while it is on).
        bindChange("pref_common_enable_notification_toolbar", (p, on) -> {
            Intent toolbar = new Intent(this, com.model.s.notificationtoolbar.OverlayService.class);
            // Returning false from a change listener rejects the new value, so the switch stays
            // off while the overlay permission is missing.
            if ((Boolean) on) {
                if (showDrawOverPermissionDialogTips(this)) {
                    // Parks the row; onResume turns it on and starts the service once the
                    // permission has been granted.
                    tempPreference = p;
                    return false;
                }
                startService(toolbar);
            } else stopService(toolbar);
            return true;
        });

        Preference share = findPreference("pref_share");
        if (share != null) share.setOnPreferenceClickListener(new ShareAppPreferenceListener(this));
        Preference rate = findPreference("pref_rate");
        if (rate != null) rate.setOnPreferenceClickListener(p -> {
            rate(this);
            return true;
        });
        Preference folderGrid = findPreference("pref_folder_grid_size");
        // The folder-grid dialog opens through FeatureClickListener, which receives the dialog as
        // a lambda action.
        if (folderGrid != null) folderGrid.setOnPreferenceClickListener(new FeatureClickListener(this, p -> {
            showMaxFolderGridSizeDialog(this, this);
            return true;
        }));
        Preference desktopGrid = findPreference("pref_desktop_grid_size");
        if (desktopGrid != null) desktopGrid.setOnPreferenceClickListener(p -> {
            showDesktopGridSizeDialog(this, this);
            return true;
        });
        // The desktop row uses the same dialog as the folder icon scale row; showIconScaleDialog
        // tells them apart by comparing the Preference with the folder row.
        Preference desktopScale = getPrefDesktopIconScale(this);
        if (desktopScale != null) desktopScale.setOnPreferenceClickListener(new FeatureClickListener(this, p -> {
            showIconScaleDialog(this, p, this);
            return true;
        }));
        Preference lock = findPreference("pref_common_change_unlock_pattern");
        if (lock != null) lock.setOnPreferenceClickListener(new FeatureClickListener(this, new SettingShareClickAction(this, 2)));
        Preference drawer = findPreference("pref_drawer_settings");
        if (drawer != null) drawer.setOnPreferenceClickListener(new SettingShareClickAction(this, 1));
        Preference backup = findPreference("pref_more_backup");
        if (backup != null) backup.setOnPreferenceClickListener(p -> {
            showBackupDialog();
            return true;
        });
        Preference defaults = findPreference("pref_restore_default");
        if (defaults != null) defaults.setOnPreferenceClickListener(p -> {
            new MaterialAlertDialogBuilder(this).setTitle(R.string.restore_default_title)
                    .setMessage(R.string.restore_dialog_msg)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        SettingData.restorePrefValue(this);
                        // Only marks the restart; it happens when the settings screen closes (see
                        // onStop).
                        mRestartLauncher = true;
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, null).show();
            return true;
        });
        Preference restore = findPreference("pref_more_restore");
        if (restore != null) restore.setOnPreferenceClickListener(p -> {
            createRestoreDialog();
            return true;
        });
        // Runs last, so for a key that already had a click listener, such as pref_rate, the
        // listener from bindRows replaces the earlier one.
        bindRows();
    }

    private void bindChange(String key, Preference.OnPreferenceChangeListener listener) {
        Preference pref = findPreference(key);
        // Keys missing from the inflated layout are skipped instead of causing a
        // NullPointerException.
        if (pref != null) pref.setOnPreferenceChangeListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is used once: after the user returns from the home chooser, the checkbox is
        // refreshed a single time.
        if (mWaitForResume) {
            mWaitForResume = false;
            setUpdataDefaultLauncherSummarry(this, false);
        }
        // a switch parked while the overlay permission was asked comes back on once it is granted
        if (tempPreference instanceof CheckBoxPreference && canDrawOverlays(this)) {
            ((CheckBoxPreference) tempPreference).setChecked(true);
            // Only the toolbar row has a service to start; any other parked switch is just checked
            // again.
            if ("pref_common_enable_notification_toolbar".equals(tempPreference.getKey()))
                startService(new Intent(this, com.model.s.notificationtoolbar.OverlayService.class));
            // Cleared so the next resume does nothing. While the permission is still missing the
            // row stays parked and is checked again at each resume.
            tempPreference = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isFinishing tells closing the screen apart from merely leaving it, for example to a
        // picker or permission screen, so the launcher restarts only when the user is done with
        // settings.
        if (mRestartLauncher && isFinishing()) {
            mRestartLauncher = false;
            // Started before SettingRunnable 0 runs, so a Launcher is already on its way when the
            // process goes.
            Intent intent = new Intent(this, Launcher.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // the process ends (SettingRunnable 0): the Launcher started again takes the new settings
            new SettingRunnable(this, 0).run();
        }
    }

    // ---- default launcher ----

    /** Whether this app is the one that Android starts for HOME. */
    public static boolean isDefaultLauncher(Context context) {
        return Utilities.isDefaultLauncher(context);
    }

    /** Opens the system screen where the user picks the default home app. */
    public static void makeDefaultLauncherPre(Context context) {
        // Opens the system's home-app settings. On devices without that screen, the fallback shows
        // a chooser of every HOME activity.
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(home, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Shows on the default-launcher row whether this app is the default; checked asks to wait for resume. */
    public static void setUpdataDefaultLauncherSummarry(LauncherSetting setting, boolean waitForResume) {
        if (waitForResume) {
            // With true, only the flag is set and the checkbox waits for onResume, because the
            // user is still in the system chooser.
            setting.mWaitForResume = true;
            return;
        }
        Preference pref = setting.findPreference("pref_set_default_launcher");
        if (pref instanceof CheckBoxPreference) {
            ((CheckBoxPreference) pref).setChecked(isDefaultLauncher(setting));
        }
    }

    public static void markWaitForResume(LauncherSetting setting) {
        setting.mWaitForResume = true;
    }

    // ---- preference rows ----

    public static CheckBoxPreference getPrefDesktopTransparentStatusBarClone(LauncherSetting s) {
        // The casts in these getters assume each key names a CheckBoxPreference in
        // launcher_setting. A missing key yields null, which passes through the cast as null.
        return (CheckBoxPreference) s.findPreference("pref_desktop_transparent_status_bar");
    }

    public static Preference getPrefDesktopIconScale(LauncherSetting s) {
        return s.findPreference("pref_desktop_icon_scale");
    }

    public static Preference getPrefFolderIconScale(LauncherSetting s) {
        return s.findPreference("pref_folder_icon_scale");
    }

    public static CheckBoxPreference getPrefEnableControlCenter(LauncherSetting s) {
        return (CheckBoxPreference) s.findPreference("pref_enable_control_center");
    }

    public static CheckBoxPreference getPrefLauncherControlCenter(LauncherSetting s) {
        return (CheckBoxPreference) s.findPreference("pref_launcher_control_center");
    }

    public static Preference getPrefKeyFolderPreviewBackground(LauncherSetting s) {
        return s.findPreference("pref_folder_preview_background");
    }

    public static CheckBoxPreference getPrefDesktopHideNotificationBar(LauncherSetting s) {
        return (CheckBoxPreference) s.findPreference("pref_display_hide_status_bar");
    }

    public static CheckBoxPreference getPrefDesktopStatusDarkIcon(LauncherSetting s) {
        return (CheckBoxPreference) s.findPreference("pref_desktop_status_dark_icon");
    }

    public static CheckBoxPreference getPrefDesktopShowNotification(LauncherSetting s) {
        return (CheckBoxPreference) s.findPreference("pref_desktop_show_notifications");
    }

    public static CustomPreference getPrefIconTheme(LauncherSetting s) {
        return (CustomPreference) s.findPreference("pref_icon_theme");
    }

    /** A custom folder preview background was picked: the custom choice is cleared first. */
    public static void resetFolderPBCustomChange(LauncherSetting s) {
        Preference pref = getPrefKeyFolderPreviewBackground(s);
        // Clears the row's summary text and leaves the stored value as it is.
        if (pref != null) pref.setSummary(null);
    }

    /** A key press on a dialog shown while a switch is parked ends the wait: the switch stays off. */
    public static void finishIfTempKeySet(LauncherSetting s) {
        // Once cleared, onResume no longer restores the switch, so it stays off even if the
        // permission is granted later.
        s.tempPreference = null;
    }

    /** A folder item filter is ready: the folder rows show their current values again. */
    public static void onReady(LauncherSetting s) {
        Preference pref = s.findPreference("pref_folder_grid_size");
        if (pref != null) {
            // For example, 4 rows and 5 columns show "4 x 5".
            pref.setSummary(SettingData.getFolderGridRow(s) + " x " + SettingData.getFolderGridColumn(s));
        }
    }

    // ---- prime ----

    public static boolean isCharge(Context context) {
        return UIUtil.isPrimeUser(context);
    }

    // ---- rate ----

    /** Opens this app's store page, in the store app when there is one, else in the browser. */
    public static void rate(Context context) {
        String pkg = context.getPackageName();
        // The market: scheme opens a store app if one is installed; otherwise
        // ActivityNotFoundException leads to the web page.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        if (!(context instanceof Activity)) market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            if (!(context instanceof Activity)) web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    // ---- overlay permission ----

    static boolean canDrawOverlays(Context context) {
        return app.util.DeviceUtils.canDrawOverlays(context);
    }

    /** Without the draw-over permission, asks for it and returns true (the caller keeps its switch off). */
    public static boolean showDrawOverPermissionDialogTips(LauncherSetting setting) {
        // When the permission is already granted, it returns false and the caller goes on to start
        // its service.
        if (canDrawOverlays(setting)) return false;
        new MaterialAlertDialogBuilder(setting).setTitle(R.string.notice)
                .setMessage(R.string.pref_draw_over_permission_msg)
                .setPositiveButton(R.string.confirm, new OverlayPermissionDialogListener(setting, 0))
                .setNegativeButton(R.string.cancel, null)
                .setOnKeyListener(new LauncherSettingKeyListener(setting))
                .show();
        return true;
    }

    public static void openOverlayPermissionSettings(Activity activity, DialogInterface dialog) {
        try {
            // The package: uri opens the overlay permission page for this app only.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
            Toast.makeText(activity, R.string.go_to_overlay_permission_fail, Toast.LENGTH_LONG).show();
        }
        // Dismissed whether or not the settings page could be opened.
        dialog.dismiss();
    }

    // ---- lock pattern ----

    /** Asks to set an unlock pattern; confirming opens the chooser (code 101 or 102). */
    public static void showNoticesPrefDialog(LauncherSetting setting, int code) {
        // The request code goes to LockPatternDialogListener, which starts the pattern chooser
        // with it.
        new MaterialAlertDialogBuilder(setting).setTitle(R.string.notice)
                .setMessage(R.string.pref_lock_pattern_notice)
                .setPositiveButton(R.string.confirm, new LockPatternDialogListener(setting, code))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // ---- seek bars: progress p shows p + 50 percent ----

    public static int getIconProgress(SeekBar seekBar, int percent) {
        // Turns a percentage into seek-bar progress, clamped to 0..max. With max 160, 100% gives
        // 50, 30% gives -20 and is clamped to 0, and 250% is clamped to 160 (shown as 210%).
        return Math.max(0, Math.min(seekBar.getMax(), percent - PROGRESS_OFFSET));
    }

    public static int getIconProgress(SeekBar seekBar) {
        // The reverse of the mapping: progress 70 reads as 70 + 50 = 120 percent.
        return seekBar.getProgress() + PROGRESS_OFFSET;
    }

    /**
     * Same mapping as for icons: text at 100% starts at progress 50.
     */
    public static int getTitleProgress(SeekBar seekBar, int percent) {
        return Math.max(0, Math.min(seekBar.getMax(), percent - PROGRESS_OFFSET));
    }

    public static int getTitleTextSize(SeekBar seekBar) {
        return seekBar.getProgress() + PROGRESS_OFFSET;
    }

    private static SeekBar seekBarOf(DialogInterface dialog) {
        // Every dialog passed here must contain a seek bar with this id, or the caller gets null.
        View decor = ((Dialog) dialog).getWindow().getDecorView();
        return decor.findViewById(R.id.drawerIconSizeseekBar);
    }

    // ---- icon scale ----

    public static void showIconScaleDialog(Activity activity, Preference pref, LauncherSetting setting) {
        // The dialog is shown before the seek bar is looked up, because an AlertDialog inflates
        // its setView layout only when it is shown.
        Dialog dialog = new MaterialAlertDialogBuilder(activity).setTitle(R.string.pref_icon_scale_title)
                .setView(R.layout.pref_seekbar_drawericonsize)
                .setPositiveButton(R.string.confirm, new LauncherSettingDialogClickListener(activity, pref, setting))
                .setNegativeButton(R.string.cancel, null).show();
        SeekBar seekBar = seekBarOf(dialog);
        // A maximum of 160 gives a range from 50% to 210%.
        seekBar.setMax(160);
        seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_nine_background));
        // Compared by identity with the folder row. Any other Preference, including null, reads
        // and writes the desktop scale.
        float scale = pref == getPrefFolderIconScale(setting)
                ? SettingData.getFolderIconScale(activity) : SettingData.getDesktopIconScale(activity);
        // A stored scale of 1.2 gives 120 percent, which gives progress 70.
        seekBar.setProgress(getIconProgress(seekBar, (int) (scale * 100f)));
    }

    public static void applyIconScale(LauncherSetting setting, Preference pref, Activity activity, DialogInterface dialog) {
        SeekBar seekBar = seekBarOf(dialog);
        // Progress 70 reads as 120 percent, so the stored scale is 1.2f.
        float scale = getIconProgress(seekBar) / 100f;
        if (pref == getPrefFolderIconScale(setting)) {
            SettingData.setFolderIconScale(activity, scale);
        } else {
            SettingData.setDesktopIconScale(activity, scale);
        }
        // The summary shows the percentage, for example "120%".
        if (pref != null) pref.setSummary(getIconProgress(seekBar) + "%");
        dialog.dismiss();
    }

    // ---- text sizes (dialogs opened by the row listeners) ----

    public static void applyFolderTextSize(LauncherSetting setting, Activity activity, DialogInterface dialog) {
        // The folder text size is saved without a launcher restart, unlike the desktop text size
        // and the dock icon size below.
        SettingData.setFolderTextSize(activity, getTitleTextSize(seekBarOf(dialog)) / 100f);
        dialog.dismiss();
    }

    public static void applyDesktopTextSize(LauncherSetting setting, Activity activity, DialogInterface dialog) {
        SettingData.setDesktopTextSize(activity, getTitleTextSize(seekBarOf(dialog)) / 100f);
        mRestartLauncher = true;
        dialog.dismiss();
    }

    public static void applyDockIconSize(LauncherSetting setting, Activity activity, DialogInterface dialog) {
        SettingData.setDockIconSize(activity, getIconProgress(seekBarOf(dialog)) / 100f);
        mRestartLauncher = true;
        dialog.dismiss();
    }

    // ---- grid sizes ----

    private static String[] gridEntries(int min, int max) {
        // For min 3 and max 8 this gives "3", "4", …, "8", six entries whose index i means min +
        // i.
        String[] entries = new String[max - min + 1];
        for (int i = 0; i < entries.length; i++) entries[i] = String.valueOf(min + i);
        return entries;
    }

    /** A dialog of two number pickers (rows, columns), as spinners of whole numbers. */
    private static void showGridDialog(Activity activity, int title, int rows, int columns,
                                       int min, int maxRows, int maxColumns,
                                       DialogInterface.OnClickListener onConfirm) {
        AlertGrid grid = new AlertGrid(activity, gridEntries(min, maxRows), gridEntries(min, maxColumns));
        // The selected index is value minus minimum, after capping the value at the maximum. Rows
        // 10 gives min(8, 10) − 3 = 5, the last entry. Rows 2 gives −1, which is raised to 0.
        grid.rows.setSelection(Math.max(0, Math.min(maxRows, rows) - min));
        grid.columns.setSelection(Math.max(0, Math.min(maxColumns, columns) - min));
        new MaterialAlertDialogBuilder(activity).setTitle(title).setView(grid.view)
                .setPositiveButton(R.string.confirm, onConfirm)
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** The number picked in a spinner of a grid dialog. */
    private static int selected(DialogInterface dialog, int spinner) {
        // Looks the spinner up in the shown dialog by the ids of pref_grid_size_dialog.
        android.widget.Spinner picker = ((Dialog) dialog).findViewById(spinner);
        // Reads back the decimal string that gridEntries put in, so the number matches the label
        // the user saw.
        return Integer.parseInt((String) picker.getSelectedItem());
    }

    public static void showDesktopGridSizeDialog(Activity activity, LauncherSetting setting) {
        // The confirm button goes to LauncherSettingCancelListener with action 0, which is given
        // the activity as well as the settings screen.
        showGridDialog(activity, R.string.pref_desktop_grid_size_title,
                SettingData.getDesktopGridRow(activity), SettingData.getDesktopGridColumn(activity),
                MIN_GRID, MAX_GRID_ROWS, MAX_GRID_COLUMNS,
                new LauncherSettingCancelListener(setting, activity, 0));
    }

    /** Also the desktop settings screen's row (setting null): the summary is on the screen that asked. */
    public static void applyDesktopGridSize(LauncherSetting setting, Activity activity, DialogInterface dialog) {
        int rows = selected(dialog, R.id.grid_rows), columns = selected(dialog, R.id.grid_columns);
        SettingData.setDesktopGridRow(activity, rows);
        SettingData.setDesktopGridColumn(activity, columns);
        // The cast assumes that whichever screen opened the dialog is a PreferenceActivity. If
        // that screen has no such row, only the values are saved.
        Preference pref = ((PreferenceActivity) activity).findPreference("pref_desktop_grid_size");
        if (pref != null) pref.setSummary(rows + " x " + columns);
        // The desktop grid needs a restart. The folder grid below only refreshes its summary
        // through onReady.
        mRestartLauncher = true;
        dialog.dismiss();
    }

    public static void showMaxFolderGridSizeDialog(Activity activity, LauncherSetting setting) {
        showGridDialog(activity, R.string.pref_folder_grid_size_title,
                SettingData.getFolderGridRow(activity), SettingData.getFolderGridColumn(activity),
                MIN_FOLDER_GRID, MAX_FOLDER_GRID, MAX_FOLDER_GRID,
                new LauncherSettingDialogListener(setting, 1));
    }

    public static void applyMaxFolderGridSize(LauncherSetting setting, DialogInterface dialog) {
        SettingData.setFolderGridRow(setting, selected(dialog, R.id.grid_rows));
        SettingData.setFolderGridColumn(setting, selected(dialog, R.id.grid_columns));
        onReady(setting);
        dialog.dismiss();
    }

    /** The two pickers of a grid dialog. */
    static final class AlertGrid {
        final View view;
        final android.widget.Spinner rows;
        final android.widget.Spinner columns;

        AlertGrid(Context context, String[] rowEntries, String[] columnEntries) {
            // Inflated without a parent; the dialog gives the view its layout when it is shown.
            view = View.inflate(context, R.layout.pref_grid_size_dialog, null);
            rows = view.findViewById(R.id.grid_rows);
            columns = view.findViewById(R.id.grid_columns);
            rows.setAdapter(new android.widget.ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_item, Arrays.asList(rowEntries)));
            columns.setAdapter(new android.widget.ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_item, Arrays.asList(columnEntries)));
        }
    }

    // ---- backup and restore ----

    /** The backup dialog: a name (the current time by default), then BackupDialogClickListener. */
    void showBackupDialog() {
        Dialog dialog = new MaterialAlertDialogBuilder(this).setTitle(R.string.pref_more_backup_title)
                .setView(R.layout.dialog_create_backup)
                .setPositiveButton(R.string.confirm, new BackupDialogClickListener(this, 1))
                .setNegativeButton(R.string.cancel, null).show();
        android.widget.EditText name = dialog.getWindow().getDecorView().findViewById(R.id.backupTitleId);
        // The name is fixed-width with the year first and a 1–24 hour, so names made this way sort
        // by time as plain text, which listBackups relies on to put the newest last.
        name.setText(android.text.format.DateFormat.format("yyyy-MM-dd_kk-mm-ss", java.util.Calendar.getInstance()));
    }

    /** The saved backups, newest name last. */
    static String[] listBackups() {
        File base = new File(FileUtil.getBaseBackupPath());
        // File.list returns null when the backup folder is missing or cannot be read; that case
        // becomes an empty list.
        String[] names = base.list();
        if (names == null) return new String[0];
        // Sorted as strings, so the order is the same on every call.
        Arrays.sort(names);
        return names;
    }

    /** Lists the saved backups; picking one asks to confirm the restore. */
    public void createRestoreDialog() {
        // With no backups there is nothing to pick, so a toast is shown instead of an empty list.
        String[] names = listBackups();
        if (names.length == 0) {
            Toast.makeText(this, R.string.pref_more_restore_none, Toast.LENGTH_SHORT).show();
            return;
        }
        new MaterialAlertDialogBuilder(this).setTitle(R.string.pref_more_restore_title)
                .setItems(names, new LauncherSettingDialogListener(this, 2))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** Restores the backup at index which of the list and restarts the launcher with it. */
    public static void restoreBackup(LauncherSetting setting, int which, DialogInterface dialog) {
        // The folder is listed again here and sorted the same way, so which is looked up in a
        // fresh list. An index outside that list just closes the dialog.
        String[] names = listBackups();
        if (which < 0 || which >= names.length) {
            dialog.dismiss();
            return;
        }
        boolean restored = UIUtil.restoreData(setting, names[which]);
        Toast.makeText(setting, restored ? R.string.pref_more_restore_done : R.string.pref_error,
                Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        if (restored) { // the settings close and the Launcher restarts with what was restored
            mRestartLauncher = true;
            // finish makes onStop see isFinishing, so the restart path runs.
            setting.finish();
        }
    }

    // ---- app chooser rows ----

    /** The gesture/dock rows that start an app: the system app picker, answered in onActivityResult. */
    public static void showAppChooserAcivity(LauncherSetting setting, Preference preference) {
        // ACTION_PICK_ACTIVITY with this EXTRA_INTENT asks the system to list every launchable
        // activity. The chosen one comes back as the result intent's component.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Intent pick = new Intent(Intent.ACTION_PICK_ACTIVITY).putExtra(Intent.EXTRA_INTENT, main)
                .putExtra(Intent.EXTRA_TITLE, setting.getString(R.string.pref_common_select_application_title));
        // The key is kept because the answer arrives later in onActivityResult. A second pick
        // before the first answers replaces it.
        setting.mChooserKey = preference.getKey();
        try {
            // Without a picker on the device, the tap does nothing.
            setting.startActivityForResult(pick, REQUEST_PICK_APP);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    static final int REQUEST_PICK_APP = 1110;
    String mChooserKey;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_APP && resultCode == RESULT_OK && data != null
                && data.getComponent() != null && mChooserKey != null) {
            String component = data.getComponent().flattenToString();
            // Saved under the row key plus "_string" as a flattened component. Row "pref_x" saves
            // "pref_x_string" = "pkg/.Main".
            getPreferenceManager().getSharedPreferences().edit().putString(mChooserKey + "_string", component).apply();
            Preference pref = findPreference(mChooserKey);
            // The summary shows only the package of the chosen app.
            if (pref != null) pref.setSummary(data.getComponent().getPackageName());
        }
        // Hidden apps (row 26): the picked apps become the hidden list; a correct pattern opens them.
        if (requestCode == 33 && resultCode == RESULT_OK && data != null) {
            // Request 33 returns the picked apps as JSON under
            // ABCChoseAppsActivity.RESULT_APPS_JSON, and that string replaces the stored hidden
            // list.
            SettingData.setHideAppsJson(this, data.getStringExtra(ABCChoseAppsActivity.RESULT_APPS_JSON));
        } else if (requestCode == 1101 && resultCode == RESULT_OK) {
            // Request 1101 succeeded, so the hidden-apps screen opens with code 1001.
            com.model.s.launcher.hide.HideAppsShowActivity.startActivity(this, 1001);
        }
    }

    /** The security and privacy row (null where the screen has none); TaskRunnable 1 animates it. */
    public Preference pref_common_security_and_privacy;

    /**
     * A nested screen opens as a dialog: its action bar shows the screen's title with an up
     * arrow, and the up arrow closes the dialog.
     */
    public void initDialogActionBar(android.preference.PreferenceScreen screen) {
        // The nested screen has no dialog until it has been opened, so there is nothing to set up
        // yet.
        final Dialog dialog = screen.getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setTitle(screen.getTitle());
        // A dialog theme without an action bar returns null here; only the dialog title is set
        // then.
        android.app.ActionBar bar = dialog.getActionBar();
        if (bar == null) {
            return;
        }
        bar.setTitle(screen.getTitle());
        bar.setDisplayHomeAsUpEnabled(true);
        View home = dialog.findViewById(android.R.id.home);
        if (home != null) {
            // The up arrow's click area is the home icon's parent view. Without a parent, the
            // listener goes on the icon itself.
            View up = (View) home.getParent();
            (up != null ? up : home).setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * The rows served by the numbered row listeners (LauncherSettingClickListener,
     * SettingClickAction), and the desktop settings screen. The rate row takes row listener 27, the
     * rate dialog (rate and feedback), whose rate button opens the store page as rate() does.
     */
    private void bindRows() {
        // Parallel arrays: key i gets action rowActions[i], so both must keep the same length (20)
        // and order. For example, "pref_hide_apps" gets 26 and "pref_rate" gets 27.
        String[] rowKeys = {"pref_help", "pref_sidebar_edit", "pref_exit_launcher", "pref_more_unread_sms_count",
                "pref_control_center_buttons", "pref_control_center_controls", "pref_my_themes",
                "pref_theme_scan_font", "pref_folder_icon_scale", "pref_dock_background", "pref_dock_icon_size",
                "pref_search_bar_style", "pref_desktop_how_to_add", "pref_help_faq", "pref_more_apps", "pref_prime",
                "pref_hide_apps", "pref_rate", "pref_teaching_view", "pref_library_settings"};
        int[] rowActions = {0, 1, 4, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 24, 25, 26, 27, 28, 29};
        for (int i = 0; i < rowKeys.length; i++) {
            bindClick(rowKeys[i], new LauncherSettingClickListener(this, rowActions[i]));
        }
        // The same pairing for SettingClickAction, 13 keys and 13 numbers. For example,
        // "pref_desktop_text_size" gets 18 and "pref_display" gets 21.
        String[] actionKeys = {"pref_feedback", "pref_restart_launcher", "pref_more_missed_call_count",
                "pref_more_unread_gmail_count", "pref_music_apps", "pref_theme_store", "pref_folder_text_size",
                "pref_display_hide_status_bar", "pref_desktop_status_dark_icon", "pref_desktop_show_notifications",
                "pref_desktop_text_size", "pref_display", "pref_default_badge_apps"};
        int[] actions = {1, 2, 8, 9, 10, 11, 13, 15, 16, 17, 18, 21, 22};
        for (int i = 0; i < actionKeys.length; i++) {
            bindClick(actionKeys[i], new SettingClickAction(this, actions[i]));
        }
        bindClick("pref_desktop_settings", p -> {
            // Opens the desktop settings screen, which can also apply the desktop grid dialog to
            // its own row.
            startActivity(new Intent(this, com.model.s.launcher.setting.pref.DesktopPrefActivity.class));
            return true;
        });
    }

    private void bindClick(String key, Preference.OnPreferenceClickListener listener) {
        Preference pref = findPreference(key);
        // As in bindChange, a key missing from the layout is skipped.
        if (pref != null) pref.setOnPreferenceClickListener(listener);
    }
}
