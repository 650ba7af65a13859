/*
 * Robolectric tests of the LauncherSetting screen and the screens it leads to: the grid and
 * icon-scale dialogs, backup and restore, the lock-pattern chooser and unlock, the
 * overlay-permission switches, and the rate, share and library entries. Preferences are driven by
 * calling their click and change listeners directly. Dialogs are taken from ShadowDialog and
 * confirmed with the positive button, and started activities are read from the shadows and then
 * built by the test. A change that needs a restart sets the static
 * LauncherSetting.mRestartLauncher, and closeAndRestart checks the process kill and the new home
 * screen.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s.launcher.locker.ChooseLockPattern;
import com.model.s.launcher.locker.UnlockPatternActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.LibrarySettingActivity;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LauncherSettingTest {
    private Context app;
    /**
     * Set by openSettings, so that closeAndRestart can drive the same activity's lifecycle.
     */
    private ActivityController<LauncherSetting> settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // mRestartLauncher is static and would carry over between tests, so each test starts with
        // it false.
        LauncherSetting.mRestartLauncher = false;
    }

    /** The Launcher's settings entry starts the settings screen. */
    private LauncherSetting openSettings() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The click goes to the listener with a new blank view. It must start LauncherSetting,
        // which is then built from that exact intent.
        new LauncherSettingsClickListener(launcher, new MaterialDialog(launcher)).onClick(new View(launcher));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LauncherSetting.class.getName(), started.getComponent().getClassName());
        settings = Robolectric.buildActivity(LauncherSetting.class, started).setup();
        return settings.get();
    }

    /** Closes the settings: a change that asked for it restarts the Launcher, which is made again. */
    static Launcher closeAndRestart(ActivityController<LauncherSetting> settings) throws InterruptedException {
        // finish comes before pause and stop, and the process kill is expected on the way out,
        // checked by wasKilled for this pid.
        settings.get().finish();
        settings.pause().stop();
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
        // The HOME intent started by the settings screen builds the new Launcher, and the loader
        // is waited on so its pages and items exist.
        Intent home = shadowOf(settings.get()).getNextStartedActivity();
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        HomeScreenTest.waitForLoader();
        return launcher;
    }

    private static boolean click(LauncherSetting setting, String key) {
        Preference pref = setting.findPreference(key);
        // Calls the preference's click listener directly, skipping the list UI, and returns what
        // the listener returned. A preference with no listener fails here with a
        // NullPointerException.
        return pref.getOnPreferenceClickListener().onPreferenceClick(pref);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle runs what the button click posted before the test reads any result.
        ShadowLooper.idleMainLooper();
    }

    private void unlockFeatures() {
        // commit writes the flag synchronously, so it is in place before the next step reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(UIUtil.KEY_UNLOCK_FEATURE, true).commit();
    }

    @Test
    public void gridRowStoresTheDesktopGridWhichTheRestartedHomeScreenTakesAndRestoreDefaultsResetsIt() throws Exception {
        LauncherSetting setting = openSettings();
        // Robolectric's only HOME app is this launcher, so the default-launcher row is checked
        assertTrue(((CheckBoxPreference) setting.findPreference("pref_set_default_launcher")).isChecked());

        click(setting, "pref_desktop_grid_size");
        AlertDialog dialog = latestDialog();
        Spinner rows = dialog.findViewById(R.id.grid_rows);
        Spinner columns = dialog.findViewById(R.id.grid_columns);
        assertEquals("5", rows.getSelectedItem());
        assertEquals("4", columns.getSelectedItem());
        rows.setSelection(3);    // 3..8 -> 6
        columns.setSelection(2); // 3..7 -> 5
        confirm(dialog);

        assertEquals(6, SettingData.getDesktopGridRow(setting));
        assertEquals(5, SettingData.getDesktopGridColumn(setting));
        // The summary shows rows first, then columns.
        assertEquals("6 x 5", setting.findPreference("pref_desktop_grid_size").getSummary());
        // On the restarted home screen, mCountX is the column count (5) and mCountY the row count
        // (6).
        CellLayout page = (CellLayout) closeAndRestart(settings).mWorkspace.getChildAt(0);
        assertEquals(5, page.mCountX);
        assertEquals(6, page.mCountY);

        // restore defaults puts the grid back
        click(setting, "pref_restore_default");
        confirm(latestDialog());
        // The defaults are back at 5 rows by 4 columns.
        assertEquals(5, SettingData.getDesktopGridRow(setting));
        assertEquals(4, SettingData.getDesktopGridColumn(setting));
    }

    @Test
    public void lockedRowShowsTheUnlockPromptAndAnUnlockedOneScalesIcons() {
        LauncherSetting setting = openSettings();
        // A locked row's listener returns false and only shows the prompt.
        assertFalse(click(setting, "pref_desktop_icon_scale"));
        AlertDialog prompt = latestDialog();
        assertEquals(app.getString(R.string.prime_feature_locked_msg),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        confirm(prompt);
        assertEquals("com.model.s.launcher.ABCPrimeFeaturesPrefActivity",
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // Declining to unlock anything leaves the scale at 1.0.
        assertEquals(1.0f, SettingData.getDesktopIconScale(setting), 0f);

        unlockFeatures();
        // With the unlock flag stored, the same click is handled and opens the slider dialog.
        assertTrue(click(setting, "pref_desktop_icon_scale"));
        AlertDialog dialog = latestDialog();
        SeekBar bar = dialog.findViewById(R.id.drawerIconSizeseekBar);
        assertEquals(50, bar.getProgress()); // 100 % shows at 50 of 160
        bar.setProgress(70);
        confirm(dialog);
        // Progress 70 gives 1.2: with 50 at 100 %, the 20 steps above it add 20 %.
        assertEquals(1.2f, SettingData.getDesktopIconScale(setting), 0.001f);
        assertEquals("120%", setting.findPreference("pref_desktop_icon_scale").getSummary());
    }

    @Test
    public void backupWritesTheSettingsAndRestoreBringsThemAndTheLayoutBack() throws Exception {
        org.robolectric.shadows.ShadowBackupManager backup = shadowOf(new android.app.backup.BackupManager(app));
        // The count of data-changed calls is taken before the write, so any rise comes from this
        // commit.
        int changes = backup.getDataChangedCount();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_desktop_grid_row", 7).commit();
        assertTrue(backup.getDataChangedCount() > changes); // any settings change is offered to Android's backup
        testing.TestApps.install("org.example.maps", "Maps"); // the dock's first cell
        LauncherSetting setting = openSettings();
        // Waiting for the loader makes sure the Favorites rows, Maps among them, exist before a
        // backup copies them.
        HomeScreenTest.waitForLoader();

        click(setting, "pref_more_backup");
        AlertDialog dialog = latestDialog();
        EditText name = dialog.findViewById(R.id.backupTitleId);
        // The suggested name is a timestamp shaped like yyyy-MM-dd_HH-mm-ss.
        assertTrue(name.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}"));
        name.setText("");
        confirm(dialog);
        assertEquals(app.getString(R.string.pref_file_name_not_none), ShadowToast.getTextOfLatestToast());
        String[] none = UIUtil.getBackupDir(app).list();
        // The empty name was refused with a toast, so the backup folder is either missing or holds
        // no entries.
        assertTrue(none == null || none.length == 0);

        click(setting, "pref_more_backup");
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.backupTitleId)).setText("first");
        confirm(dialog);
        // This is the default SharedPreferences file; the backup keeps the same relative path
        // under a folder named after the backup.
        File prefsFile = new File(app.getApplicationInfo().dataDir,
                "shared_prefs/" + app.getPackageName() + "_preferences.xml");
        File saved = new File(UIUtil.getBackupDir(app), "first/shared_prefs/" + prefsFile.getName());
        // Matches the XML form SharedPreferences writes for an int entry.
        assertTrue(read(saved).contains("name=\"pref_desktop_grid_row\" value=\"7\""));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_desktop_grid_row", 3).commit();
        assertFalse(read(prefsFile).contains("value=\"7\""));
        android.content.ContentValues moved = new android.content.ContentValues();
        moved.put("cellX", 3);
        // Both the setting and Maps' cell are changed after the backup, so the restore must bring
        // back row 7 and cellX 0.
        app.getContentResolver().update(LauncherSettings.Favorites.CONTENT_URI, moved, "title=?", new String[]{"Maps"});
        click(setting, "pref_more_restore");
        AlertDialog list = latestDialog();
        // Backups are listed by name, and the only one, "first", is at position 0.
        assertEquals("first", list.getListView().getAdapter().getItem(0));
        list.getListView().performItemClick(null, 0, 0);
        // Picking the entry opens a confirm dialog, and confirming it restores.
        confirm(latestDialog());
        assertTrue(read(prefsFile).contains("name=\"pref_desktop_grid_row\" value=\"7\""));
        assertEquals(app.getString(R.string.pref_more_restore_done), ShadowToast.getTextOfLatestToast());
        // the settings close, and the restarted home screen has the restored settings and layout
        assertTrue(setting.isFinishing());
        Launcher again = closeAndRestart(settings);
        // mCountY is the row count, so the restored value of 7 reaches the new Launcher.
        assertEquals(7, ((CellLayout) again.mWorkspace.getChildAt(0)).mCountY);
        assertEquals(0, HomeScreenTest.cellOf("Maps")[2]);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void lockPatternRowOpensTheChooserWhichKeepsAPatternDrawnTwiceAlike() {
        unlockFeatures();
        LauncherSetting setting = openSettings();
        click(setting, "pref_common_change_unlock_pattern");
        confirm(latestDialog());
        ShadowActivity.IntentForResult chooser = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(ChooseLockPattern.class.getName(), chooser.intent.getComponent().getClassName());
        // With features unlocked and no pattern stored yet, the row's dialog leads to
        // ChooseLockPattern for a result with request code 1102.
        assertEquals(1102, chooser.requestCode);

        ChooseLockPattern activity = Robolectric.buildActivity(ChooseLockPattern.class, chooser.intent).setup().get();
        ViewGroup grid = activity.findViewById(R.id.lock_pattern_grid);
        View next = activity.findViewById(R.id.lock_pattern_continue);
        TextView header = activity.findViewById(R.id.lock_pattern_header);
        draw(grid, 1, 2, 3);
        assertFalse(next.isEnabled()); // fewer than four cells
        draw(grid, 5);
        // Four cells enable continue. The first pass takes the pattern and asks for it again.
        next.performClick();
        assertEquals(app.getString(R.string.lockpattern_need_to_confirm), header.getText().toString());
        draw(grid, 1, 2, 3, 6);
        next.performClick();
        assertEquals(app.getString(R.string.lockpattern_need_to_confirm_wrong), header.getText().toString());
        // A second drawing that differs is rejected, and nothing is saved, so the stored pattern
        // is still the empty string.
        assertEquals("", SettingData.getCommonChangeUnlockPattern(activity));

        draw(grid, 1, 2, 3, 5);
        next.performClick();
        draw(grid, 1, 2, 3, 5);
        next.performClick();
        // A pattern drawn twice alike is stored as its cell numbers run together: 1, 2, 3, 5 gives
        // "1235".
        assertEquals("1235", SettingData.getCommonChangeUnlockPattern(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // with a pattern kept, the row asks for it first
        click(setting, "pref_common_change_unlock_pattern");
        ShadowActivity.IntentForResult unlock = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(UnlockPatternActivity.class.getName(), unlock.intent.getComponent().getClassName());
        assertEquals(1102, unlock.requestCode);
    }

    @Test
    public void lockedDesktopAsksForThePatternAndStartsTheUnlockedTimeOnlyWhenItMatches() {
        // The stored pattern uses the same digit form that ChooseLockPattern saves.
        SettingData.setCommonChangeUnlockPattern(app, "1235");
        // sLastUnlockTime is static; it is set to 0 here so that no earlier unlock from another
        // test counts.
        UIUtil.sLastUnlockTime = 0;
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        UIUtil.showDesktopLockDialog(launcher, false);
        confirm(latestDialog());
        Intent unlock = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UnlockPatternActivity.class.getName(), unlock.getComponent().getClassName());

        UnlockPatternActivity activity = Robolectric.buildActivity(UnlockPatternActivity.class, unlock).setup().get();
        ViewGroup grid = activity.findViewById(R.id.lock_pattern_grid);
        View next = activity.findViewById(R.id.lock_pattern_continue);
        TextView header = activity.findViewById(R.id.lock_pattern_header);
        assertEquals(app.getString(R.string.lockpattern_need_to_unlock), header.getText().toString());
        draw(grid, 1, 2, 3, 4);
        next.performClick();
        assertEquals(app.getString(R.string.lockpattern_need_to_unlock_wrong), header.getText().toString());
        assertEquals(0, UIUtil.sLastUnlockTime);
        // A wrong pattern shows the retry header, leaves the unlock time at 0 and keeps the screen
        // open.
        assertFalse(activity.isFinishing());

        draw(grid, 1, 2, 3, 5);
        next.performClick();
        assertTrue(UIUtil.sLastUnlockTime > 0);
        // A match stamps the unlock time, so the five-minute window has just begun and
        // isUnlockOver5Minute is false.
        assertFalse(UIUtil.isUnlockOver5Minute());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    private static void draw(ViewGroup grid, int... cells) {
        // Cells are numbered from 1, so cell n is child n - 1 of the grid.
        for (int cell : cells) grid.getChildAt(cell - 1).performClick();
    }

    @Test
    public void changeListenersAcceptOnlyKnownValuesAndStoreWhatTheRowsImply() {
        LauncherSetting setting = openSettings();
        Preference model = setting.findPreference("pref_launcher_model");
        assertFalse(model.getOnPreferenceChangeListener().onPreferenceChange(model, "launcher_model_other"));
        // An unknown value is refused: the listener returns false and no restart is asked for.
        assertFalse(LauncherSetting.mRestartLauncher);
        assertTrue(model.getOnPreferenceChangeListener().onPreferenceChange(model, "launcher_model_ios"));
        assertEquals("launcher_model_ios", SettingData.getLauncherModel(setting));
        // A model change that is accepted asks for a restart when the settings close.
        assertTrue(LauncherSetting.mRestartLauncher);

        Preference dock = setting.findPreference("pref_dock_icons");
        assertTrue(dock.getOnPreferenceChangeListener().onPreferenceChange(dock, "6"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(setting).contains("pref_dock_width_margin"));
        assertTrue(dock.getOnPreferenceChangeListener().onPreferenceChange(dock, "7"));
        // Six dock icons leave pref_dock_width_margin unset, while seven stores "0" as a string.
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(setting).getString("pref_dock_width_margin", null));

        Preference style = setting.findPreference("pref_folder_preview_style");
        Preference background = setting.findPreference("pref_folder_preview_background");
        assertTrue(style.getOnPreferenceChangeListener().onPreferenceChange(style, "clip"));
        assertFalse(background.isEnabled());
        style.getOnPreferenceChangeListener().onPreferenceChange(style, "grid");
        // The clip style disables the background row, and grid enables it again.
        assertTrue(background.isEnabled());

        Preference search = setting.findPreference("pref_desktop_search_style");
        assertFalse(search.getOnPreferenceChangeListener().onPreferenceChange(search, "native_search_style"));
        // The listener returns false, so the row keeps its old value, yet it writes
        // native_search_page to pref_desktop_search_page.
        assertEquals("native_search_page",
                PreferenceManager.getDefaultSharedPreferences(setting).getString("pref_desktop_search_page", null));
    }

    @Test
    public void controlCenterSwitchWaitsForTheOverlayPermission() {
        // Overlay permission starts denied for this test through the shadow's setting.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<LauncherSetting> controller = Robolectric.buildActivity(LauncherSetting.class).setup();
        LauncherSetting setting = controller.get();
        CheckBoxPreference panel = (CheckBoxPreference) setting.findPreference("pref_launcher_control_center");
        assertFalse(panel.getOnPreferenceChangeListener().onPreferenceChange(panel, true));
        assertFalse(panel.isChecked());
        confirm(latestDialog());
        ShadowActivity.IntentForResult ask = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        // Switching on without permission is refused and the box stays off. The dialog's OK then
        // opens the system overlay permission screen with request code 2112.
        assertEquals(2112, ask.requestCode);

        // back from the system screen with the permission: the switch comes on
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        // On resume the screen checks the permission again and turns the switch on.
        assertTrue(panel.isChecked());
        // Turning the panel off is accepted.
        assertTrue(panel.getOnPreferenceChangeListener().onPreferenceChange(panel, false));
    }

    @Test
    public void notificationToolbarSwitchWaitsForTheOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<LauncherSetting> controller = Robolectric.buildActivity(LauncherSetting.class).setup();
        LauncherSetting setting = controller.get();
        CheckBoxPreference toolbar = (CheckBoxPreference) setting.findPreference("pref_common_enable_notification_toolbar");
        assertFalse(toolbar.getOnPreferenceChangeListener().onPreferenceChange(toolbar, true));
        assertFalse(toolbar.isChecked());
        // No service is started while the permission is missing.
        assertEquals(null, shadowOf(setting).getNextStartedService());

        // back from the system screen with the permission: the switch comes on and the toolbar starts
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertTrue(toolbar.isChecked());
        // On resume the switch comes on and OverlayService is started.
        assertEquals(com.model.s.notificationtoolbar.OverlayService.class.getName(),
                shadowOf(setting).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePageShareTheShareSheetAndDrawerItsScreen() {
        LauncherSetting setting = openSettings();
        assertTrue(click(setting, "pref_drawer_settings"));
        // The drawer row is handled and opens ABCDrawerPrefActivity.
        assertEquals(ABCDrawerPrefActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // the rate row asks in a dialog: rate opens the store page, feedback the feedback form
        click(setting, "pref_rate");
        Dialog rateDialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.pref_rate_title), // its buttons show what they do
                ((TextView) rateDialog.findViewById(R.id.setting_rate_rate)).getText().toString());
        assertEquals(app.getString(R.string.feedback),
                ((TextView) rateDialog.findViewById(R.id.setting_rate_feedback)).getText().toString());
        rateDialog.findViewById(R.id.setting_rate_rate).performClick();
        // The rate button closes the dialog as well as starting the store page.
        assertFalse(rateDialog.isShowing());
        Intent rate = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store URI is built from this app's package name.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
        click(setting, "pref_rate");
        ShadowDialog.getLatestDialog().findViewById(R.id.setting_rate_feedback).performClick();
        Intent feedback = shadowOf(setting).getNextStartedActivity();
        assertEquals("com.example.feedback_client.MainActivity", feedback.getComponent().getClassName());
        // The feedback intent must resolve through the package manager, so it names an activity
        // that is installed.
        assertTrue(app.getPackageManager().resolveActivity(feedback, 0) != null);

        assertTrue(click(setting, "pref_share"));
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        // The share row starts a chooser, and the ACTION_SEND intent itself travels in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the store id of this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
    }

    @Test
    public void librarySettingsOpenTheAppLibraryScreenUnderItsOwnToolbar() {
        LibrarySettingActivity library = Robolectric.buildActivity(LibrarySettingActivity.class).setup().get();
        Toolbar toolbar = library.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.pref_library_title), toolbar.getTitle().toString());

        PreferenceScreen screen = (PreferenceScreen) library.findPreference("app_library");
        library.getListView().performItemClick(null, 0, 0);
        // Clicking position 0 of the outer list opens the nested app_library screen as a dialog.
        Dialog dialog = screen.getDialog();
        assertTrue(dialog.isShowing());
        Toolbar inner = dialog.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.pref_app_library_title), inner.getTitle().toString());

        ListView list = dialog.findViewById(android.R.id.list);
        list.performItemClick(null, 0, 0);
        // The first row of the nested list turns pref_app_library_enable on.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_app_library_enable", false));
        // A BACK key-up sent to the dialog closes the nested screen.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }
}
