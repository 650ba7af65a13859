/*
 * Checks QuaveTroActivity's start-time dialog and its screen tint. A time set and confirmed in the
 * TimePickerDialog must appear in the start item's text and be stored under
 * pref_protection_start_time. A tint layer attached while protection is on must be detached when a
 * later instance turns protection off.
 */
package com.welrovan.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The eye protection screen (opened from the control center, ClickDispatcher 8). */
@RunWith(RobolectricTestRunner.class)
public class QuaveTroActivityTest {
    @Test
    public void aStartTimePickedInTheDialogIsShownAndStored() {
        QuaveTroActivity activity = Robolectric.buildActivity(QuaveTroActivity.class).setup().get();
        activity.startTimeItem.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 6:45 is expected without a leading zero on the hour, both on screen and in the stored
        // string.
        dialog.updateTime(6, 45);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("6:45", activity.startTimeItem.valueText.getText().toString());
        assertEquals("6:45", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_protection_start_time", null));
    }

    @Test
    public void protectionTurnedOffOnTheReopenedScreenRemovesTheWholeScreenTint() {
        // Granting overlay permission and storing protection as on lets the first screen put up
        // its tint layer.
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_eye_protection", true).commit();
        ActivityController<QuaveTroActivity> first = Robolectric.buildActivity(QuaveTroActivity.class).setup();
        View tint = first.get().screenFilter.layer;
        // The first activity is destroyed but its layer view is kept, so the second instance must
        // remove that same view.
        first.pause().stop().destroy();

        QuaveTroActivity second = Robolectric.buildActivity(QuaveTroActivity.class).setup().get();
        second.enableSwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(tint.isAttachedToWindow());
    }
}
