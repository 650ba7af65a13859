package app.billing;

import com.android.billingclient.api.g;
import com.android.billingclient.api.l_2;

import java.util.ArrayList;

public final class ProductDetailsCacheListener implements l_2 {
  public final QueryPurchasesTask owner;

  public ProductDetailsCacheListener(QueryPurchasesTask owner) {
    this.owner = owner;
  }

  @Override
  public final void onProductDetailsResponse(g billingResult, ArrayList details) {
    int responseCode = billingResult.a;

    // Clear and refill happen under the list's lock, so code locking it never sees a half-filled
    // list; the response code does not matter.
    synchronized (owner.billing.inAppProductDetails) {
      owner.billing.inAppProductDetails.clear();
      owner.billing.inAppProductDetails.addAll(details);
    }
    // Forwarded outside the lock.
    owner.activity.onProductDetailsResponse(billingResult, details);
  }
}
