// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;

public class go {
    public static void Q(go owner, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }
}
