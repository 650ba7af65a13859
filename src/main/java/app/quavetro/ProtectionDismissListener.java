/*
 * Reads changedFlags[0] only when the dialog is dismissed, so a change to that array element made
 * after the listener was built still decides whether protection is turned off.
 */
package app.quavetro;

import android.content.DialogInterface;

import analytics.AnalyticsHelper;

import com.welrovan.sidebar.QuaveTroActivity;
import com.welrovan.sidebar.view.SwitchView;

/**
 * Switches eye protection off and disables its dependent settings
 * when the dialog is dismissed while the first flag is still unset.
 */
public final class ProtectionDismissListener implements DialogInterface.OnDismissListener {
  public final QuaveTroActivity activity;
  public final boolean[] changedFlags;

  public ProtectionDismissListener(QuaveTroActivity activity, boolean[] changedFlags) {
    this.activity = activity;
    this.changedFlags = changedFlags;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    if (!changedFlags[0]) {
      QuaveTroActivity quaveTroActivity = this.activity;
      SwitchView switchView = quaveTroActivity.enableSwitch;
      // The assignment copies the switch state into protectionEnabled before testing it, so when
      // the switch is already off the field becomes false and nothing else happens.
      if (quaveTroActivity.protectionEnabled = switchView.isOn) {
        quaveTroActivity.protectionEnabled = false;
        switchView.setOn(false);
        AnalyticsHelper.putProtectionEnabled(quaveTroActivity, quaveTroActivity.protectionEnabled);

        // At this point enabled is false, so the schedule item, both time items and the intensity
        // view are all disabled.
        boolean enabled = quaveTroActivity.protectionEnabled;
        quaveTroActivity.scheduleItem.setItemEnabled(enabled);
        quaveTroActivity.startTimeItem.setItemEnabled(enabled);
        quaveTroActivity.endTimeItem.setItemEnabled(enabled);
        quaveTroActivity.intensityView.setEnabled(enabled);
        // Only the filter selected by useWindowFilter is hidden.
        if (quaveTroActivity.useWindowFilter) {
          quaveTroActivity.windowFilter.hideFilter();
        } else {
          quaveTroActivity.screenFilter.hideFilter();
        }
      }
    }
  }
}
