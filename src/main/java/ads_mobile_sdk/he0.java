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

    /** A choice list of the SDK's dialog: the choice tapped is kept in the owner's counter. */
    public static void a(java.util.concurrent.atomic.AtomicInteger owner, DialogInterface dialog, int which) {
        owner.set(which);
    }

    public static void a(he0 owner, String payload, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
