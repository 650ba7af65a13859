// Stand-in for the Unity LevelPlay SDK's BannerAdLoader (not served on Maven Central). Only the member
// that the program calls, under its shrunk name: the banner load step, which loads no ad here.
package com.unity3d.ironsourceads.banner;

import com.ironsource.dn;

public final class BannerAdLoader {
    private BannerAdLoader() {
    }

    /** Loads the requested banner: the stand-in loads nothing. */
    public static void b(dn request) {
    }
}
