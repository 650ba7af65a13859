// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common, not served on Maven Central). Only the
// members that the program calls; it starts no SDK and sends nothing: the start goes to the device
// log at debug level.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + deviceType);
    }
}
