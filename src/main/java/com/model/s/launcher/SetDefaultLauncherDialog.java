package com.model.s.launcher;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.model.s10.launcher.R;

/**
 * Asks to make this app the default home app. Its go button runs Hotseat$3 type 10 (dismiss,
 * then open the home settings), which reads the go listener set here for the launcher and the
 * dialog; the close button dismisses it.
 */
public class SetDefaultLauncherDialog extends Dialog {
    /** Holds what the go button needs (the launcher and this dialog); see Launcher$15. */
    public interface OnGoButtonOnclickListener {
    }

    private OnGoButtonOnclickListener mListener;

    public SetDefaultLauncherDialog(Context context) {
        super(context);
    }

    public static OnGoButtonOnclickListener getListener(SetDefaultLauncherDialog dialog) {
        return dialog.mListener;
    }

    public void setGoButtonOnclickListener(OnGoButtonOnclickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_default_launcher);
        findViewById(R.id.set_default_go).setOnClickListener(new Hotseat$3(this, 10));
        findViewById(R.id.set_default_close).setOnClickListener(v -> dismiss());
    }
}
