package ads_mobile_sdk;

import android.view.View;

/** The click on an ad's attribution view. No ad is shown, so nothing opens. */
public final class k00 {
    private k00() {
    }

    public static void a(hx2 scheduler, View view) {
    }
}
