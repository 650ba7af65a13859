/*
 * Opens the launcher's settings screen the way the home activity does. It checks that the rows
 * start the right screens or store the sizes their dialogs show, and that a home screen built
 * afterwards uses those values. openSettings keeps the settings controller in a field, so
 * LauncherSettingTest.closeAndRestart can close it later and bring up a new home screen. Rows are
 * driven by calling each preference's click listener directly. started checks a row that starts a
 * screen, and confirm checks a size dialog.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.DesktopPrefActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.TestApps;

/** The settings rows that the numbered row listeners serve, from the Launcher's settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingRowsTest {
    /**
     * Holds the controller of the latest settings activity, set by openSettings. Any test that
     * calls closeAndRestart has to open settings through openSettings first.
     */
    private org.robolectric.android.controller.ActivityController<LauncherSetting> settings;

    /**
     * Starts the launcher, waits for its loader, and clicks the settings entry through its
     * listener. It then builds LauncherSetting from the intent that click recorded.
     */
    private LauncherSetting openSettings() throws InterruptedException {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenTest.waitForLoader();
        new LauncherSettingsClickListener(launcher, new MaterialDialog(launcher)).onClick(new android.view.View(launcher));
        settings = Robolectric.buildActivity(LauncherSetting.class, shadowOf(launcher).getNextStartedActivity()).setup();
        return settings.get();
    }

    private static void click(LauncherSetting setting, String key) {
        Preference pref = setting.findPreference(key);
        // Calls the row's listener itself instead of performing a UI click. A row with no click
        // listener fails here with a NullPointerException.
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
    }

    /** The row starts the screen of that class, and the manifest declares it. */
    private static Intent started(LauncherSetting setting, String key, String className) {
        click(setting, key);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        // The key is the assertion message, so a failure names the row. A non-null resolveActivity
        // result shows the intent matches an activity the package manager knows.
        assertEquals(key, className, intent.getComponent().getClassName());
        assertNotNull(key, setting.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    /**
     * Sets the seek bar in the newest dialog and presses the positive button. It then idles the
     * looper so the stored value and the row summary are updated before the caller checks them.
     * Each size dialog is looked up by the same drawerIconSizeseekBar id.
     */
    private static void confirm(int progress) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(com.model.s10.launcher.R.id.drawerIconSizeseekBar)).setProgress(progress);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rowsStartTheirScreens() throws Exception {
        LauncherSetting setting = openSettings();
        // The help row's intent must carry 201 under switch_webview_select; 0 would mean the extra
        // is missing.
        assertEquals(201, started(setting, "pref_help", "com.model.s.launcher.util.HelpActivity")
                .getIntExtra("switch_webview_select", 0));
        started(setting, "pref_sidebar_edit", "com.model.s.slidingmenu.custom.SidebarEditActivity");
        started(setting, "pref_control_center_buttons", "settings.ControlCenterButtonSetting");
        started(setting, "pref_control_center_controls", "settings.ControlCenterControlsSetting");
        assertEquals("MINE", started(setting, "pref_my_themes", "com.welrovan.theme.store.KKStoreTabHostActivity")
                .getStringExtra("EXTRA_TAB_STRING"));
        started(setting, "pref_dock_background", "com.model.s.launcher.setting.dock.DockBgSettingActivity");
        Intent style = started(setting, "pref_search_bar_style", SearchStyleActivity.class.getName());
        assertEquals(setting.getString(com.model.s10.launcher.R.string.pref_search_bar_style_title), // its title shows
                Robolectric.buildActivity(SearchStyleActivity.class, style).setup().get().getActionBar().getTitle());
        started(setting, "pref_prime", ABCPrimeFeaturesPrefActivity.class.getName());
        started(setting, "pref_hide_apps", ABCChoseAppsActivity.class.getName());
        started(setting, "pref_library_settings", "com.model.s.launcher.setting.pref.LibrarySettingActivity");
        started(setting, "pref_music_apps", "settings.AllSupportAudioAppActivity");
        started(setting, "pref_display", "com.model.s.launcher.setting.pref.DisplayPreActivity");
        started(setting, "pref_default_badge_apps", "com.model.s.launcher.notificationbadge.DefaultBadgeAppsActivity");

        // a checked count row opens the picker of the apps it counts, and stays off until one is picked
        CheckBoxPreference missed = (CheckBoxPreference) setting.findPreference("pref_more_missed_call_count");
        missed.setChecked(true);
        started(setting, "pref_more_missed_call_count", "com.model.s.launcher.hide.ABCChoseNotificationAppActivity");
        assertFalse(missed.isChecked());

        // The exit row sends the exit broadcast through the application and finishes the settings
        // activity. anyMatch allows other broadcasts to be in the list too.
        click(setting, "pref_exit_launcher");
        assertTrue(shadowOf(setting.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "com.model.s10.launcher.broadcast.action_exit_launcher".equals(sent.getAction())));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void desktopSettingsRowOpensTheDesktopScreenWhoseGridAndTextSizeTheHomeScreenTakes() throws Exception {
        TestApps.install("org.example.maps", "Maps");
        LauncherSetting setting = openSettings();
        Intent intent = started(setting, "pref_desktop_settings", DesktopPrefActivity.class.getName());
        DesktopPrefActivity desktop = Robolectric.buildActivity(DesktopPrefActivity.class, intent).setup().get();
        assertFalse(desktop.isFinishing());
        Preference text = desktop.findPreference("pref_desktop_text_size");
        text.getOnPreferenceClickListener().onPreferenceClick(text);
        confirm(20); // 20 + 50 = 70 %
        assertEquals(0.7f, SettingData.getDesktopTextSize(desktop), 0.001f);
        assertEquals("70%", text.getSummary());
        Preference grid = desktop.findPreference("pref_desktop_grid_size");
        grid.getOnPreferenceClickListener().onPreferenceClick(grid);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) dialog.findViewById(com.model.s10.launcher.R.id.grid_rows)).setSelection(3); // 6
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Selection index 3 gives 6 rows, and the summary shows rows by columns as "6 x 4".
        assertEquals("6 x 4", grid.getSummary());

        // The new home screen's first page must have 6 rows. The Maps dock label must be the 12sp
        // size scaled by 0.7 and cast to int.
        Launcher home = LauncherSettingTest.closeAndRestart(settings);
        assertEquals(6, ((CellLayout) home.mWorkspace.getChildAt(0)).mCountY);
        BubbleTextView maps = (BubbleTextView) DockTest.dockIcons(home).get("Maps");
        float label = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 12,
                home.getResources().getDisplayMetrics());
        assertEquals((int) (label * 0.7f), maps.getTextSize(), 0f);
    }

    @Test
    public void textAndDockSizeRowsStoreTheSizeTheirDialogsShow() throws Exception {
        LauncherSetting setting = openSettings();
        click(setting, "pref_folder_text_size");
        confirm(60);
        assertEquals(1.1f, SettingData.getFolderTextSize(setting), 0.001f);
        click(setting, "pref_desktop_text_size");
        confirm(30);
        assertEquals(0.8f, SettingData.getDesktopTextSize(setting), 0.001f);
        click(setting, "pref_dock_icon_size");
        confirm(90);
        assertEquals(1.4f, SettingData.getDockIconSize(setting), 0.001f);
        TestApps.install("org.example.maps", "Maps");
        Launcher home = LauncherSettingTest.closeAndRestart(settings);
        BubbleTextView maps = (BubbleTextView) DockTest.dockIcons(home).get("Maps");
        // The dock icon's width is the profile's icon size times 1.4, rounded. For example, an
        // iconSizePx of 48 gives Math.round(67.2) = 67.
        assertEquals(Math.round(home.getDeviceProfile().iconSizePx * 1.4f), maps.getIcon().getBounds().width());
    }

    @Test
    public void teachingRowClosesSettingsAndTheLauncherShowsTheGuideOnReturn() throws Exception {
        // Keeps its own home controller instead of using openSettings, so it can pause and resume
        // the same launcher. Settings is built without an intent.
        org.robolectric.android.controller.ActivityController<Launcher> home =
                Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenTest.waitForLoader();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        click(setting, "pref_teaching_view");
        assertTrue(setting.isFinishing());
        // The guide appears in the overlay layer only after the launcher resumes following the
        // teaching row's click.
        home.pause().resume();
        android.view.ViewGroup layer = Launcher.getOverlayLayer(home.get());
        assertEquals(1, guides(layer));
        home.pause().resume(); // shown once
        assertEquals(1, guides(layer));
        // once on the screen it shows its guide text; a tap on it takes it off
        ShadowLooper.idleMainLooper();
        // The loop keeps the last TeachingView it finds; guides(layer) has already shown there is
        // exactly one.
        com.model.s.blurfilter.TeachingView guide = null;
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof com.model.s.blurfilter.TeachingView) guide = (com.model.s.blurfilter.TeachingView) layer.getChildAt(i);
        }
        assertEquals(android.view.View.VISIBLE, guide.guideLayout.getVisibility());
        assertEquals(setting.getString(com.model.s10.launcher.R.string.desktop_user_guide), guide.guideText.getText().toString());
        // The tap removes the guide, which guides confirms by counting again.
        guide.performClick();
        assertEquals(0, guides(layer));
    }

    /**
     * Counts only direct TeachingView children of the layer; guides nested deeper are not counted.
     */
    private static int guides(android.view.ViewGroup layer) {
        int count = 0;
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof com.model.s.blurfilter.TeachingView) count++;
        }
        return count;
    }
}
