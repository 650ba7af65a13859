package ads_mobile_sdk;

import android.view.View;

/** An ad's clickable overlay. No ad is shown, so a click opens nothing. */
public class kq1 {
    public static void a(kq1 overlay, View view) {
    }
}
