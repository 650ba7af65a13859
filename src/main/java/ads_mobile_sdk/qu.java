package ads_mobile_sdk;

import android.view.View;

/** An ad's close and info buttons: a(..) the info click, b(..) the close click. No ad is shown. */
public class qu {
    public static void a(qu ad, View view) {
    }

    public static void b(qu ad, View view) {
    }
}
