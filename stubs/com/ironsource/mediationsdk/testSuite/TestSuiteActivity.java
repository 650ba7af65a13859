// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

/** The SDK's integration test screen; the stand-in shows nothing. */
public class TestSuiteActivity extends Activity {
    /** Would run a step of the SDK's test page; the stand-in has no test page. */
    public static void c(TestSuiteActivity activity) {
    }

    /** Would run a step of the SDK's test page; the stand-in has no test page. */
    public static void d(TestSuiteActivity activity) {
    }
}
