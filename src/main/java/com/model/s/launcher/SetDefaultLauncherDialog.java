package com.model.s.launcher;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.model.s10.launcher.R;

/**
 * Asks to make this app the default home app. Its go button is handled by the click listener
 * that the caller sets (Hotseat$3 type 10: dismiss, then open the home settings), which reads the
 * go listener given here for the launcher and the dialog; the close button dismisses it.
 */
public class SetDefaultLauncherDialog extends Dialog {
    /** Holds what the go button needs (the launcher and this dialog); see Launcher$15. */
    public interface OnGoButtonOnclickListener {
    }

    private final OnGoButtonOnclickListener mListener;
    private View.OnClickListener mGoClickListener;

    public SetDefaultLauncherDialog(Context context, OnGoButtonOnclickListener listener) {
        super(context);
        mListener = listener;
    }

    public static OnGoButtonOnclickListener getListener(SetDefaultLauncherDialog dialog) {
        return dialog.mListener;
    }

    public void setGoClickListener(View.OnClickListener listener) {
        mGoClickListener = listener;
        View go = findViewById(R.id.set_default_go);
        if (go != null) go.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_default_launcher);
        findViewById(R.id.set_default_go).setOnClickListener(mGoClickListener);
        findViewById(R.id.set_default_close).setOnClickListener(v -> dismiss());
    }
}
