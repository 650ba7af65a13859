// Stand-in for Play Billing's ProductDetailsResponseListener (5.0+, not served).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface l_2 {
    void onProductDetailsResponse(g billingResult, ArrayList<k_2> details);
}
