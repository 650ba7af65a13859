package com.welrovan.sidebar;

import static org.junit.Assert.assertEquals;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The eye protection screen (opened from the control center, ClickDispatcher 8). */
@RunWith(RobolectricTestRunner.class)
public class QuaveTroActivityTest {
    @Test
    public void aStartTimePickedInTheDialogIsShownAndStored() {
        QuaveTroActivity activity = Robolectric.buildActivity(QuaveTroActivity.class).setup().get();
        activity.startTimeItem.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(6, 45);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("6:45", activity.startTimeItem.valueText.getText().toString());
        assertEquals("6:45", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_protection_start_time", null));
    }
}
