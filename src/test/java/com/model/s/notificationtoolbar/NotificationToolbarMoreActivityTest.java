/*
 * Tests two settings screens through their own buttons and the default shared preferences. The
 * "more" screen stores its five checkbox states as one string, each followed by ";", in a fixed
 * order, and shows them again when reopened; Back leaves the stored string as it was. The app
 * chooser, started from the host screen with a preference key, stores the picked packages under
 * that key and turns on the matching boolean key without the "_string" suffix.
 */
package com.model.s.notificationtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;

import com.model.s.launcher.hide.ABCChoseNotificationAppActivity;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The notification toolbar's "more" screen and the badge app chooser store what the user picks. */
@RunWith(RobolectricTestRunner.class)
public class NotificationToolbarMoreActivityTest {

    @Test
    public void doneStoresTheFiveTabStatesInOrderAndTheScreenShowsThemAgain() {
        ActivityController<NotificationToolbarMoreActivity> c =
                Robolectric.buildActivity(NotificationToolbarMoreActivity.class).setup();
        NotificationToolbarMoreActivity a = c.get();
        ((CheckBox) a.findViewById(R.id.toolbar_more_wifi)).setChecked(false);
        ((CheckBox) a.findViewById(R.id.toolbar_more_boost)).setChecked(false);
        // With two boxes unchecked, Done writes five entries with two of them false; the other
        // three boxes start checked.
        a.findViewById(R.id.toolbar_more_done).performClick();
        assertEquals("true;false;true;true;false;", PreferenceManager.getDefaultSharedPreferences(a)
                .getString("pref_notification_toolbar_more", null));
        // Done also finishes the screen.
        assertTrue(a.isFinishing());

        // A fresh activity reads the stored string back into its checkboxes.
        NotificationToolbarMoreActivity again = Robolectric.buildActivity(NotificationToolbarMoreActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.toolbar_more_wifi)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.toolbar_more_data)).isChecked());
        // Back leaves the stored choice alone.
        ((CheckBox) again.findViewById(R.id.toolbar_more_wifi)).setChecked(true);
        // Back finishes without writing, so the string stays as Done left it.
        again.findViewById(R.id.toolbar_more_back).performClick();
        assertEquals("true;false;true;true;false;", PreferenceManager.getDefaultSharedPreferences(a)
                .getString("pref_notification_toolbar_more", null));
    }

    @Test
    public void theCountRowChooserStoresThePickedAppsAndTurnsTheRowOn() {
        // A fake launcher entry with the label "Messages" makes it the only app the chooser lists.
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.example.sms";
        ri.activityInfo.name = "com.example.sms.Main";
        ri.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = "com.example.sms";
        ri.nonLocalizedLabel = "Messages";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);

        NotificationToolbarMoreActivity host = Robolectric.buildActivity(NotificationToolbarMoreActivity.class).setup().get();
        // The second argument is empty; the third is the preference key the chooser writes.
        ABCChoseNotificationAppActivity.startActivity(host, "", "pref_more_unread_sms_count_string");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(new ComponentName(host, ABCChoseNotificationAppActivity.class), started.getComponent());

        // Building the chooser from the started intent hands it the extras set by startActivity.
        ABCChoseNotificationAppActivity chooser = Robolectric.buildActivity(ABCChoseNotificationAppActivity.class, started).setup().get();
        ListView list = chooser.findViewById(R.id.chose_apps_list);
        assertEquals(1, list.getAdapter().getCount());
        list.setItemChecked(0, true);
        chooser.findViewById(R.id.chose_apps_done).performClick();
        // Picked packages are stored as one string, each followed by ";".
        assertEquals("com.example.sms;", PreferenceManager.getDefaultSharedPreferences(host)
                .getString("pref_more_unread_sms_count_string", null));
        // Picking apps also turns on the row's boolean setting.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(host).getBoolean("pref_more_unread_sms_count", false));
        assertTrue(chooser.isFinishing());
    }
}
