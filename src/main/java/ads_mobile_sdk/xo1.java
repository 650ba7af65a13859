package ads_mobile_sdk;

import android.content.DialogInterface;

/** The button of an ad page's dialog: the dialog closes; no ad page waits for an answer. */
public final class xo1 {
    private xo1() {
    }

    public static void a(yo1 dialog, uw0 source, DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
