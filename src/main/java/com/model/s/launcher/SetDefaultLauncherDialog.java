package com.model.s.launcher;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s10.launcher.R;

/**
 * Asks the user to make this app the default home app. Its go button hands over to the listener
 * (Launcher$15, run by Hotseat$3 mode 10), which dismisses the dialog and opens the system's
 * choice of home app.
 */
public class SetDefaultLauncherDialog extends Dialog {
    /** Told when the go button is pressed. */
    public interface OnGoButtonOnclickListener {
    }

    private OnGoButtonOnclickListener mListener;
    public final Button mGoButton;

    public SetDefaultLauncherDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        setTitle(R.string.pref_set_default_launcher_title);
        message.setText(R.string.pref_set_default_launcher_dialog_on_msg);
        root.addView(message);
        mGoButton = new Button(context);
        mGoButton.setText(android.R.string.ok);
        root.addView(mGoButton);
        setContentView(root);
    }

    public void setListener(OnGoButtonOnclickListener listener) {
        mListener = listener;
    }

    public static OnGoButtonOnclickListener getListener(SetDefaultLauncherDialog dialog) {
        return dialog.mListener;
    }
}
