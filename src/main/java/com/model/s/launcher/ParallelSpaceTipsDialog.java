package com.model.s.launcher;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip about apps cloned into a parallel space; its go button hands over to the listener
 * (Launcher$16, run by Hotseat$2 mode 9), which dismisses it.
 */
public class ParallelSpaceTipsDialog extends Dialog {
    /** Told when the go button is pressed. */
    public interface OnGoButtonOnclickListener {
    }

    private OnGoButtonOnclickListener mListener;
    public final TextView mMessage;
    public final Button mGoButton;

    public ParallelSpaceTipsDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mMessage = new TextView(context);
        root.addView(mMessage);
        mGoButton = new Button(context);
        mGoButton.setText(android.R.string.ok);
        root.addView(mGoButton);
        setContentView(root);
    }

    public void setListener(OnGoButtonOnclickListener listener) {
        mListener = listener;
    }

    public static OnGoButtonOnclickListener getListener(ParallelSpaceTipsDialog dialog) {
        return dialog.mListener;
    }
}
