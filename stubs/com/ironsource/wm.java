// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class wm {
    /** Would start the SDK; the stand-in starts nothing and calls back nothing. */
    public static void d(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
    }

    public static class a {
        /** Would report the end of the SDK's start to the listener; nothing was started, so nothing is reported. */
        public static void c(LevelPlayInitListener listener, ib_2 config, ps error) {
        }
    }

    public static class b {
        /** Would report the end of the SDK's start to the listener; nothing was started, so nothing is reported. */
        public static void b(LevelPlayInitListener listener, ib_2 config, ps error) {
        }

        /** Would start the SDK for the request with its init data; the stand-in starts nothing and calls back nothing. */
        public static void c(LevelPlayInitRequest request, ns initData, Context context, ib_2 config, LevelPlayInitListener listener) {
        }
    }
}
