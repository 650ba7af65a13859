// Stand-in for Play Billing's SkuDetailsResponseListener (shrunk name of the 5.0+ client, not served).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface s {
    void onSkuDetailsResponse(g billingResult, ArrayList<r> list);
}
