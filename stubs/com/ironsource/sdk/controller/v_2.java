// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central): its controller's callback holder, under the shrunk name that the program uses. Only
// the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource.sdk.controller;

public final class v_2 {
    private v_2() {
    }

    /** The controller's callback for a theme/folder result; the stand-in does nothing with it. */
    public static final class r {
        public static void c(r target, boolean value, String theme, String folder) {
        }
    }
}
