package dialog;

import android.content.Context;

import app.dispatch.DispatchClickListener;

/**
 * The app dialog under the name app.dispatch.ClickDispatcher (kind 18) reads: its button hands the
 * click to listener, when one is set.
 */
public class AppDialog extends popup.AppDialog {
    public DispatchClickListener listener;

    public AppDialog(Context context) {
        super(context);
    }
}
