package popup;

import android.app.Dialog;
import android.content.Context;

/** A plain app dialog; its close button dismisses it (DispatchClickListener kind 21). */
public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
