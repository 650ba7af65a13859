package com.model.s.slidingmenu;

import android.app.Activity;

/**
 * The base of the home screen activity, which carries the side bar (sliding menu) beside the
 * pages. The exit-launcher broadcast (MultiActionReceiver type 4) finishes it.
 */
public class BaseActivity extends Activity {
    /** True while the side bar is open; the dock then keeps the side bar from taking its swipes. */
    public static boolean isSideBar;
}
