// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource;

import android.app.Activity;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class hm {
    /** Would show a loaded ad on the activity; none is ever loaded, so nothing is shown. */
    public static void b(Activity activity, hm ad, String placement) {
    }

    /** Would pass a failed show to the ad's listener; the stand-in has no listener. */
    public static void r(hm ad, LevelPlayAdError error, LevelPlayAdInfo info) {
    }
}
