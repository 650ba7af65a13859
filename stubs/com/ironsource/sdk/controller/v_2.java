// Stand-in for a controller class of the ironSource / Unity LevelPlay mediation SDK (not served on
// Maven Central). Only the member that the program calls; it starts no SDK and loads no ad.
package com.ironsource.sdk.controller;

import com.ironsource.vh;

public class v_2 {
    /** Would hand the SDK's event to its controller; the stand-in does nothing with it. */
    public static void k(v_2 controller, vh event) {
    }
}
