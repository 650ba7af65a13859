// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class d5 {
    public static void b(d5 owner, ImpressionDataListener listener, ImpressionData data) {
    }
}
