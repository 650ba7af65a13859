/*
 * Tests that the notification toolbar's overlay service starts while its setting is on, both when
 * the Launcher starts and when the setting's row is toggled in LauncherSetting. Started-service
 * intents are read from the application shadow, and a found intent is then run through a real
 * service lifecycle to check that the edge strip gets attached. A second click on the row stops
 * the service.
 */
package com.model.s.notificationtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.model.s.launcher.HomeScreenTest;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

/** The notification toolbar runs while its setting is on: from the Launcher's start and from its row. */
@RunWith(RobolectricTestRunner.class)
public class NotificationToolbarStartTest {
    /**
     * The same key is read by the Launcher and toggled by the settings row.
     */
    private static final String KEY = "pref_common_enable_notification_toolbar";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The last start of the toolbar's service that the app asked for, or null. */
    private Intent toolbarStart() {
        Intent found = null;
        // Drains the whole started-service queue and keeps the last intent aimed at
        // OverlayService, so any earlier starts are skipped.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent() != null && OverlayService.class.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** The service as Android runs it for that start: its edge strip is on the screen. */
    private void assertToolbarShows(Intent start) {
        ShadowSettings.setCanDrawOverlays(true);
        // Runs the found intent through create and one start command with flags 0 and start id 1.
        ServiceController<OverlayService> c = Robolectric.buildService(OverlayService.class, start).create().startCommand(0, 1);
        assertTrue(c.get().floatView.isAttachedToWindow());
        // Destroying the service removes its windows before the next test.
        c.destroy();
    }

    @Test
    public void theLauncherStartsTheToolbarWhileItsSettingIsOn() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(KEY, true).commit();
        Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        // The Launcher's loader runs on a worker thread; waiting for it lets the toolbar start
        // before the queue is read.
        HomeScreenTest.waitForLoader();
        Intent start = toolbarStart();
        assertNotNull(start);
        assertToolbarShows(start);
    }

    @Test
    public void turningItsSettingsRowOnStartsTheToolbarAndOffStopsIt() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(KEY, false).commit();
        ShadowSettings.setCanDrawOverlays(true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        CheckBoxPreference row = (CheckBoxPreference) setting.findPreference(KEY);
        ListView list = setting.getListView();
        ListAdapter adapter = list.getAdapter();
        // Finds the row's adapter position by identity, so the click below goes to this
        // preference.
        int position = 0;
        while (adapter.getItem(position) != row) position++;

        // The first click turns the row on, stores true and starts the service.
        list.performItemClick(null, position, position);
        assertTrue(row.isChecked());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(KEY, false));
        Intent start = toolbarStart();
        assertNotNull(start);
        assertToolbarShows(start);

        // The second click turns it off, which should stop the service.
        list.performItemClick(null, position, position);
        assertEquals(OverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
