// Stand-in for the ironSource / Unity LevelPlay SDK's web controller (not served on Maven Central),
// under the shrunk name that the program uses: the SDK drives its ad web view through it. Only the
// steps that the program's dispatchers call; the stand-in has no web view, loads no ad and sends
// nothing, so each step does nothing.
package com.ironsource.sdk.controller;

import com.ironsource.vh;

public class v_2 {
    /** Handles an SDK message in the controller; nothing to handle here. */
    public static Object k(v_2 controller, vh message) {
        return null;
    }

    /** Runs a script in the controller's web view; there is none. */
    public static void i(v_2 controller, String script) {
    }

    /** The controller's bridge to the web view's page. */
    public static class r {
        /** Passes a message to the page; there is none. */
        public static void a(r bridge, String message) {
        }

        /** Reports a state change of the page; nothing listens. */
        public static void c(r bridge, boolean value, String first, String second) {
        }
    }
}
