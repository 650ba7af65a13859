package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;

import com.model.s.launcher.setting.pref.DesktopPrefActivity;

/**
 * Positive button of a settings dialog, chosen by kind. Kind 3 is the desktop icon-scale dialog
 * (DesktopPrefActivity.showIconScaleDialog): the scale on its seek bar is kept and shown as the
 * row's summary. No caller uses another kind.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;
    public final Preference pref;
    public final Activity activity;

    public ConfirmClickListener(Object target, int kind, Preference pref, Activity activity) {
        this.target = target;
        this.kind = kind;
        this.pref = pref;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3:
                DesktopPrefActivity.onIconScaleConfirmed((DesktopPrefActivity) target, pref, activity, dialog);
                break;
            default:
                break;
        }
    }
}
