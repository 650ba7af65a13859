package app.dialog;

import android.app.Dialog;
import android.content.Context;

import app.model.AppInfo2;

/** A dialog that lists apps to choose from; a click on one hands it to the listener. */
public class SelectDialog extends Dialog {

    /** Receives the app chosen in the dialog. */
    public interface OnSelectListener {
        void onSelect(AppInfo2 app);
    }

    public OnSelectListener listener;

    public SelectDialog(Context context) {
        super(context);
    }

    public void onSelect(AppInfo2 app) {
        if (listener != null) {
            listener.onSelect(app);
        }
    }
}
