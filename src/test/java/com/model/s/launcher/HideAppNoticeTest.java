/*
 * Robolectric tests for two launcher actions: closing the hidden-apps notice through
 * HideAppNoticeClickListener, and recording a dismissed cling from a DismissClingThread. Each test
 * builds a new home-screen Launcher. The notice test checks both the view tree and the default
 * shared preferences after each click.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HideAppNoticeTest {
    /**
     * Builds the Launcher fully set up from a HOME intent, as Android starts the home screen. No
     * loader wait is done here, so only activity state and preferences are safe to check.
     */
    private static Launcher startLauncher() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        return Robolectric.buildActivity(Launcher.class, home).setup().get();
    }

    @Test
    public void closingTheHiddenAppsNoticeRemovesItAndATickedBoxStopsItForGood() {
        Launcher launcher = startLauncher();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);

        // Unticked: the notice goes, the setting is left alone.
        View notice = new View(launcher);
        Launcher.getOverlayLayer(launcher).addView(notice);
        launcher.hideAppNotice = notice;
        CheckBox box = new CheckBox(launcher);
        // The view given to onClick is the notice itself. The listener must detach
        // launcher.hideAppNotice from its parent and clear the field.
        new HideAppNoticeClickListener(launcher, box).onClick(notice);
        assertNull(notice.getParent());
        assertNull(launcher.hideAppNotice);
        // The test uses contains rather than getBoolean, because an unticked close must not write
        // the key at all, not even as true.
        assertFalse(prefs.contains("pref_is_show_hide_app_notice"));

        // Ticked: the notice is also switched off in the settings.
        notice = new View(launcher);
        Launcher.getOverlayLayer(launcher).addView(notice);
        launcher.hideAppNotice = notice;
        box.setChecked(true);
        new HideAppNoticeClickListener(launcher, box).onClick(notice);
        assertNull(notice.getParent());
        // With true as the default, this passes only if false was really written under the key.
        assertFalse(prefs.getBoolean("pref_is_show_hide_app_notice", true));
    }

    @Test
    public void dismissedClingIsRecordedInTheLauncherPreferences() throws InterruptedException {
        Launcher launcher = startLauncher();
        DismissClingThread thread = new DismissClingThread(launcher, ClingManager.CLING_FOLDER_DELETE);
        thread.start();
        // join waits until the thread's run has returned before the assertion reads the launcher's
        // own prefs from getSharedPrefs, not the default ones used in the other test.
        thread.join();
        assertTrue(Launcher.getSharedPrefs(launcher).getBoolean(ClingManager.CLING_FOLDER_DELETE, false));
    }
}
