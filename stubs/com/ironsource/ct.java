// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource;

import android.content.Context;

public class ct {
    public static void j(Context context, vs request, ts listener) {
    }

    public static void e(Context context, vs request, ts listener) {
    }
}
