/*
 * Formats the picked start time, shows it on the start-time item, stores it in default
 * preferences, refreshes the schedule, and turns the switch on when isWithinSchedule() holds and
 * the schedule item is checked.
 */
package app.quavetro;

import android.app.TimePickerDialog;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import com.welrovan.sidebar.QuaveTroActivity;
import com.model.s10.launcher.R;

public final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  public final QuaveTroActivity activity;

  public StartTimeSetListener(QuaveTroActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTimeSet(TimePicker view, int hour, int minute) {
    QuaveTroActivity quaveTroActivity = this.activity;

    String formatted;
    // Minutes 0 to 9 are padded by hand, so 7 and 5 give "7:05"; other minutes use the
    // eye_protection_start_time format string. The hour is not padded on the hand-built path.
    if (minute >= 0 && minute <= 9) {
      formatted = hour + ":0" + minute;
    } else {
      Object[] args = {hour, minute};
      formatted = String.format(quaveTroActivity.getResources()
          .getString(R.string.eye_protection_start_time), args[0], args[1]);
    }

    quaveTroActivity.startTimeItem.valueText.setText(formatted);

    PreferenceManager.getDefaultSharedPreferences(quaveTroActivity)
      .edit()
      .putString("pref_protection_start_time", formatted)
      .commit();

    quaveTroActivity.updateSchedule();
    if (quaveTroActivity.isWithinSchedule() && quaveTroActivity.scheduleItem.checked) {
      quaveTroActivity.enableSwitch.setOn(true);
    }
  }
}
