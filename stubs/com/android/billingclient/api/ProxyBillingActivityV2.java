// Stand-in for Play Billing's ProxyBillingActivityV2 (5.0+, not served): the activity that the
// billing client opens for its in-app messages (d) and external offer dialogs (e), whose results go
// back through these receivers. The billing stand-in never opens it.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver d;
    public ResultReceiver e;
}
