// Stand-in for Play Billing's PurchasesUpdatedListener (shrunk name of the 5.0+ client, not served).
package com.android.billingclient.api;

import java.util.List;

public interface n_2 {
    void c(g billingResult, List purchases);
}
