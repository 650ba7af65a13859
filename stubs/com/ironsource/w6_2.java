// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource;

import android.view.View;

public class w6_2 {
    public static final class a {
        public static void b(w6_2 owner, View view, View child) {
        }
    }
}
