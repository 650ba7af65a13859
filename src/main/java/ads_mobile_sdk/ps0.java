package ads_mobile_sdk;

import android.view.View;

/**
 * A native ad's view binder: it hears clicks on the ad's views and hands loaded assets to their
 * listeners. No ad is ever loaded, so there is nothing to open or hand on.
 */
public class ps0 {
    public static void a(ps0 binder, View view) {
    }

    public static void c(hs0 listener, Object asset) {
    }

    public static void d(is0 listener, Object asset) {
    }

    public static void e(js0 listener, Object asset) {
    }

    public static void f(ks0 listener, Object asset) {
    }
}
