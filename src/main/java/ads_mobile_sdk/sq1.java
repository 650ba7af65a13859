package ads_mobile_sdk;

import android.content.DialogInterface;

/** The buttons of the ad SDK's web view prompt (vq1): a button closes the prompt. */
public final class sq1 {
    private sq1() {
    }

    public static void a(vq1 prompt, uw0 source, DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
