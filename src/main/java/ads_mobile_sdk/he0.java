package ads_mobile_sdk;

import android.content.DialogInterface;

/** A dialog of the ad SDK; each of its buttons (a, b, d) closes it. */
public class he0 {
    public static void a(he0 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void b(he0 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void d(he0 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void a(he0 owner, String payload, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
