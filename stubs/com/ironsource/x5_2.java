// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class x5_2 {
    /** Would add an ad's view to its container; no ad view exists, so nothing is added. */
    public static void I(x5_2 container, View view, FrameLayout.LayoutParams params) {
    }
}
