// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource;

import android.content.Context;

import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

public class ck {
    /** Would start the SDK; the stand-in starts nothing and calls back nothing. */
    public static void d(InitRequest request, Context context, InitListener listener) {
    }
}
