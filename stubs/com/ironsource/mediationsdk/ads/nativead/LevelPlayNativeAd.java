// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    /** Would hand a loaded ad to the ad's listener; the stand-in never loads one, so it reports nothing. */
    public static void d(LevelPlayNativeAd ad, AdInfo info) {
    }

    /** Would tell the ad's listener that loading failed; the stand-in has no listener to tell. */
    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
    }

    /** Would report a loaded ad's impression; no ad is ever shown, so nothing is reported. */
    public static void f(LevelPlayNativeAd ad, AdInfo info) {
    }

    /** Would report a click on the ad; no ad is ever shown. */
    public static void c(LevelPlayNativeAd ad) {
    }
}
